// Stand-in for the engine's TextureRegion under its real name; it extends the obfuscated `s`, whose
// members it shares. Own code written from the project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends s {

    public TextureRegion() {
    }

    public TextureRegion(Texture texture, int width, int height) {
        super(texture, width, height);
    }

    public void setRegion(TextureRegion src, int x, int y, int width, int height) {
        a(src, x, y, width, height);
    }

    public void setTexture(Texture texture) {
        this.texture = texture;
    }
}
