// Stand-in for the engine's ClickListener (obfuscated name `e`): pressed while a touch that went
// down on its actor stays over it; clicked when that touch comes up over it. Own code written from
// the project's calls.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.math.ah;

public class e implements d {

    private final ah point = new ah();
    private boolean pressed;
    private int pressedPointer = -1;

    /** isPressed */
    public boolean a() {
        return pressed;
    }

    /** clicked */
    public void b(f event, float x, float y) {
    }

    @Override
    public boolean a(c_2 event) {
        if (!(event instanceof f)) {
            return false;
        }
        f input = (f) event;
        input.toListenerCoordinates(point);
        switch (input.n()) {
        case touchDown:
            if (pressed) {
                return false;
            }
            pressed = true;
            pressedPointer = input.o();
            return true;
        case touchDragged:
            if (input.o() == pressedPointer) {
                pressed = isOver(input.e(), point.g, point.h);
            }
            return true;
        case touchUp:
            if (input.o() == pressedPointer) {
                boolean over = isOver(input.e(), point.g, point.h);
                pressed = false;
                pressedPointer = -1;
                if (over) {
                    b(input, point.g, point.h);
                }
            }
            return true;
        default:
            return false;
        }
    }

    /** over the actor or one of its children (a hit test from the actor finds only those) */
    private static boolean isOver(b_2 actor, float x, float y) {
        return actor.a(x, y, true) != null;
    }
}
