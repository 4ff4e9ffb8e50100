// Stand-in for an engine start-up hook the game calls once in create; nothing to set up here.
package com.badlogic.gdx.utils;

public class ar {
    public static void a() {
    }
}
