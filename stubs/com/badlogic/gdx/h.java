// Stand-in for the engine's globals under their short name (application, graphics, audio, files,
// GL), written for this project's callers. The Android backend assigns them with those of Gdx.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class h {
    public static Application a;
    public static Graphics b;
    public static Audio c;
    public static Files e;
    public static GL20 g;
}
