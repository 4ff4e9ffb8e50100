// Stand-in for the engine's InputEvent (obfuscated name `f`; the real-named InputEvent extends it):
// a touch or key event with its stage coordinates. Own code written from the project's calls.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.math.ah;

public class f extends c_2 {

    g type;
    float stageX, stageY;
    int pointer, button, keyCode;

    /** getListenerActor: the actor whose listener is being notified */
    public b_2 e() {
        return listenerActor;
    }

    /** getStageX */
    public float l() {
        return stageX;
    }

    /** getStageY */
    public float m() {
        return stageY;
    }

    /** getType */
    public g n() {
        return type;
    }

    /** getPointer */
    public int o() {
        return pointer;
    }

    /** getButton */
    public int p() {
        return button;
    }

    /** getKeyCode */
    public int q() {
        return keyCode;
    }

    /** the stage point in the listener actor's coordinates (for the engine's listeners) */
    public ah toListenerCoordinates(ah point) {
        point.a(stageX, stageY);
        listenerActor.stageToLocal(point);
        return point;
    }
}
