// Stand-in for the engine's FloatAction (obfuscated name `f`): a value going from start to end. Own
// code written from the project's calls.
package com.badlogic.gdx.e.a.a;

public class f extends TemporalAction {

    public f(float start, float end) {
        this.start = start;
        this.end = end;
    }

    /** getValue */
    public float e() {
        return value;
    }
}
