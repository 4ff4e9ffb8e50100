// Stand-in for the engine's Sound (obfuscated name `b`): silent, so no sound file is needed.
package com.badlogic.gdx.b;

public class b {

    /** play: silent; the id of this play */
    public long a() {
        return 0L;
    }
}
