// Stand-in for the engine's ShapeRenderer.ShapeType (obfuscated name `p`).
package com.badlogic.gdx.graphics.glutils;

public enum p {
    FilledRectangle
}
