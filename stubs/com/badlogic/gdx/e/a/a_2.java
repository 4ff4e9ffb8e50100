// Stand-in for the engine's Action (obfuscated name `a_2`; the real-named Action extends it): acts
// each frame on its actor until it reports itself finished. Own code written from the project's calls.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.ak;

public abstract class a_2 implements aj {

    /** the actor; null when not attached */
    protected b_2 a;
    private boolean pooled;

    /** act: true when finished */
    public abstract boolean a(float delta);

    /** restart */
    public void a() {
    }

    /** getActor */
    public b_2 b() {
        return a;
    }

    /** setActor; an action from the actions' pool goes back to it when let go of */
    public void b(b_2 actor) {
        a = actor;
        if (actor == null && pooled) {
            pooled = false;
            ak.a(this);
        }
    }

    /** marks an action obtained from the pool, so it is freed when let go of */
    public void setPooled(boolean pooled) {
        this.pooled = pooled;
    }

    /** reset (Poolable) */
    @Override
    public void c() {
        b(null);
        a();
    }
}
