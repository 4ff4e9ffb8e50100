// Stand-in for the engine's Music (obfuscated name `a_2`): silent, so the file is never read; keeps
// its playing and looping state. Callers may come from any thread.
package com.badlogic.gdx.b;

import com.badlogic.gdx.files.FileHandle;

public class a_2 {

    private boolean playing, looping;

    public a_2(FileHandle file) {
    }

    /** play */
    public synchronized void a() {
        playing = true;
    }

    /** setLooping */
    public synchronized void a(boolean looping) {
        this.looping = looping;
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
