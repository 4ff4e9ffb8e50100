// Stand-in for the engine's GL: a renderer that draws nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
    public void glClear(int mask) {
    }

    public void glEnable(int cap) {
    }

    public void glDisable(int cap) {
    }

    public void glBlendFunc(int sfactor, int dfactor) {
    }
}
