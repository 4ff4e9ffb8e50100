// Stand-in part of the engine's actions: once, runs a Runnable, sets the actor's visibility or adds
// an action to another actor. Own code written from the project's calls.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.b_2;

class Instant extends com.badlogic.gdx.e.a.a_2 {

    private final Runnable runnable;
    private final Boolean visible;
    private final b_2 target;
    private final com.badlogic.gdx.e.a.a_2 action;
    private boolean done;

    Instant(Runnable runnable, Boolean visible, b_2 target, com.badlogic.gdx.e.a.a_2 action) {
        this.runnable = runnable;
        this.visible = visible;
        this.target = target;
        this.action = action;
    }

    @Override
    public boolean a(float delta) {
        if (!done) {
            done = true;
            if (runnable != null) {
                runnable.run();
            } else if (visible != null) {
                a.a(visible.booleanValue());
            } else {
                target.a(action);
            }
        }
        return true;
    }

    /** restart */
    @Override
    public void a() {
        done = false;
    }
}
