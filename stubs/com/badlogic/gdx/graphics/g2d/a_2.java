// Stand-in for the engine's Animation under its obfuscated name: the frame shown at a time, held
// on the last frame (mode 0) or looping (mode 2). Own code written from the project's calls.
package com.badlogic.gdx.graphics.g2d;

public class a_2 {

    private static final int LOOP = 2;

    private final float frameDuration;
    private final s[] frames;
    int playMode;

    public a_2(float frameDuration, com.badlogic.gdx.utils.a_2 frames) {
        this(frameDuration, frames, 0);
    }

    public a_2(float frameDuration, com.badlogic.gdx.utils.a_2 frames, int playMode) {
        this(frameDuration, (s[]) frames.a(s.class));
        this.playMode = playMode;
    }

    a_2(float frameDuration, s[] frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    /** getKeyFrame */
    public s a(float stateTime) {
        int index = (int) (stateTime / frameDuration);
        return frames[playMode == LOOP ? index % frames.length : Math.min(index, frames.length - 1)];
    }
}
