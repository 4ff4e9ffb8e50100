// Stand-in for the engine's Animation under its real name: the frame shown at a time, held on the
// last frame (mode 0) or looping (mode 2). Own code written from the project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation {

    private static final int LOOP = 2;

    private final float frameDuration;
    private final TextureRegion[] frames;
    private int playMode;

    public Animation(float frameDuration, TextureRegion... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    public Animation(float frameDuration, Array<? extends TextureRegion> frames) {
        this(frameDuration, frames.a(TextureRegion.class));
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public TextureRegion getKeyFrame(float stateTime) {
        int index = (int) (stateTime / frameDuration);
        return frames[playMode == LOOP ? index % frames.length : Math.min(index, frames.length - 1)];
    }
}
