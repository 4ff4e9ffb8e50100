// Stand-in for the engine's Event (obfuscated name `c_2`; the real-named Event is its supertype):
// the target it was fired at, the phase it is in, and whether it was handled or stopped. Own code
// written from the project's calls.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.scenes.scene2d.Event;

public class c_2 extends Event {

    b_2 target;
    b_2 listenerActor;
    boolean capture;
    boolean handled;
    boolean stopped;

    public c_2() {
    }

    /** getTarget */
    public b_2 d() {
        return target;
    }

    /** isCapture */
    public boolean j() {
        return capture;
    }

    /** stop: no further listeners are notified */
    public void b() {
        stopped = true;
    }
}
