// Stand-in for the engine's EventListener (obfuscated name `d`). Own code written from the
// project's calls.
package com.badlogic.gdx.e.a;

public interface d {

    /** handle: true marks the event handled */
    boolean a(c_2 event);
}
