// Stand-in part of the engine's actions: an action that runs over a duration, eased by an
// interpolation (shared by the float, int and actor-property actions); by default it eases a value
// from start to end. Own code written from the project's calls.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.math.b;

abstract class TemporalAction extends com.badlogic.gdx.e.a.a_2 {

    private float duration, time;
    private b interpolation;
    private boolean began, complete;
    float start, end, value;

    @Override
    public boolean a(float delta) {
        if (complete) {
            return true;
        }
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (!complete && interpolation != null) {
            percent = interpolation.a(percent);
        }
        update(percent);
        return complete;
    }

    /** restart */
    @Override
    public void a() {
        time = 0;
        began = false;
        complete = false;
    }

    /** reset */
    @Override
    public void c() {
        super.c();
        interpolation = null;
    }

    /** setDuration */
    public void e(float duration) {
        this.duration = duration;
    }

    /** setTime */
    public void c(float time) {
        this.time = time;
    }

    /** setInterpolation */
    public void a(b interpolation) {
        this.interpolation = interpolation;
    }

    void begin() {
        value = start;
    }

    void update(float percent) {
        value = start + (end - start) * percent;
    }
}
