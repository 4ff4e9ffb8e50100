// Stand-in for the engine's platform type under its short name (twin of
// Application.ApplicationType), written for this project's callers.
package com.badlogic.gdx;

public enum b_2 {
    Android, Desktop, WebGL, Applet
}
