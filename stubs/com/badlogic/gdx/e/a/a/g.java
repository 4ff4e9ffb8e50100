// Stand-in for the engine's IntAction (obfuscated name `g`): a whole number going from start to end.
// Own code written from the project's calls.
package com.badlogic.gdx.e.a.a;

public class g extends TemporalAction {

    /** setStart */
    public void a(int start) {
        this.start = start;
    }

    /** setEnd */
    public void b(int end) {
        this.end = end;
    }

    /** getValue */
    public int e() {
        return (int) value;
    }
}
