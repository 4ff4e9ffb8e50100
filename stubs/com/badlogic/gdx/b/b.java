// Stand-in for the engine's Sound (obfuscated name `b`): silent, so no sound file is needed; each
// play is written to the log (tag Audio), so a run shows what would be heard.
package com.badlogic.gdx.b;

public class b {

    private final String fileName;

    public b(String fileName) {
        this.fileName = fileName;
    }

    /** play: silent; the id of this play */
    public long a() {
        android.util.Log.i("Audio", "sound " + fileName);
        return 0L;
    }
}
