// Stand-in for the engine's TextureRegion under its obfuscated name: a part of a texture, of which
// the texture and the size in texels are kept (nothing is drawn). Own code written from the project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.p;

public class s {

    Texture texture;
    int width, height;

    public s() {
    }

    /** the region (0, 0, width, height) of the texture */
    public s(Texture texture, int width, int height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    /** setRegion: a part of src, in src-relative texels */
    public void a(s src, int x, int y, int width, int height) {
        this.texture = src.texture;
        this.width = width;
        this.height = height;
    }

    /** setTexture */
    public void a(p texture) {
        this.texture = texture;
    }

    /** getTexture */
    public p k() {
        return (p) texture;
    }

    /** region width */
    public int r() {
        return width;
    }

    /** region height */
    public int s() {
        return height;
    }
}
