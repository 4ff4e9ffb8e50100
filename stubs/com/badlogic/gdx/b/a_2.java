// Stand-in for the engine's Music (obfuscated name `a_2`): silent, so the file is never read; keeps
// its playing state and writes each start to the log (tag Audio). Callers may come from any thread.
package com.badlogic.gdx.b;

import com.badlogic.gdx.files.FileHandle;

public class a_2 {

    private boolean playing;
    private final FileHandle file;

    public a_2(FileHandle file) {
        this.file = file;
    }

    /** play */
    public synchronized void a() {
        android.util.Log.i("Audio", "music " + file.path());
        playing = true;
    }

    /** setLooping: a silent track never ends, so there is nothing to repeat */
    public void a(boolean looping) {
    }

    /** isPlaying: a silent track never ends, so it plays until stopped */
    public synchronized boolean b() {
        return playing;
    }

    /** stop and dispose */
    public synchronized void c() {
        playing = false;
    }
}
