// Stand-in for the engine's global access points (application, input, GL), written for this
// project's callers. The Android backend assigns every field; h holds the same objects.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application a;
    public static Application app;
    public static Input d;
    public static Input input;
    public static GL20 gl;
}
