// Stand-in for the engine's Animation under its real name; the obfuscated twin a_2 picks the
// frame. Own code written from the project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation extends a_2 {

    public Animation(float frameDuration, TextureRegion... frames) {
        super(frameDuration, frames);
    }

    public Animation(float frameDuration, Array<? extends TextureRegion> frames) {
        this(frameDuration, frames.a(TextureRegion.class));
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public TextureRegion getKeyFrame(float stateTime) {
        return (TextureRegion) a(stateTime);
    }
}
