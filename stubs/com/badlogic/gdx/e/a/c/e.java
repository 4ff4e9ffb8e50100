// Stand-in for the engine's ClickListener (obfuscated name `e`): pressed while a touch that went
// down on its actor stays over it; clicked when that touch comes up over it. Own code written from
// the project's calls.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.f;

public class e extends TouchListener {

    private boolean pressed;
    private int pressedPointer = -1;

    /** isPressed */
    public boolean a() {
        return pressed;
    }

    /** clicked */
    public void b(f event, float x, float y) {
    }

    /** touchDown */
    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (pressed) {
            return false;
        }
        pressed = true;
        pressedPointer = pointer;
        return true;
    }

    @Override
    void dragged(f event, float x, float y, int pointer) {
        if (pointer == pressedPointer) {
            pressed = isOver(event.e(), x, y);
        }
    }

    /** touchUp */
    @Override
    public void b(f event, float x, float y, int pointer, int button) {
        if (pointer == pressedPointer) {
            boolean over = isOver(event.e(), x, y);
            pressed = false;
            pressedPointer = -1;
            if (over) {
                b(event, x, y);
            }
        }
    }

    /** over the actor or one of its children (a hit test from the actor finds only those) */
    private static boolean isOver(b_2 actor, float x, float y) {
        return actor.a(x, y, true) != null;
    }
}
