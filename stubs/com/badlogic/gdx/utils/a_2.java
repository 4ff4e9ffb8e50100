// Stand-in for the engine's Array under its obfuscated name; it is the real-named Array with the
// constructors the project calls. Own code written from the project's calls.
package com.badlogic.gdx.utils;

public class a_2<T> extends Array<T> {

    public a_2() {
        super();
    }

    public a_2(int capacity) {
        super(capacity);
    }

    /** ordered flag: removal here always keeps the order */
    public a_2(boolean ordered, int capacity) {
        super(capacity);
    }
}
