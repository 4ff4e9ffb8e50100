// Stand-in for the engine's Texture (real name; the obfuscated `p` extends it). Nothing is drawn,
// so a texture only knows its size. Own code written from the project's calls.
package com.badlogic.gdx.graphics;

public class Texture {

    /** size in pixels, read from the image file */
    int width, height;
}
