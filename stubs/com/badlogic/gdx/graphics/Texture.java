// Stand-in for the engine's Texture (real name; the obfuscated `p` extends it). Nothing is drawn,
// so a texture holds nothing. Own code written from the project's calls.
package com.badlogic.gdx.graphics;

public class Texture {
}
