// Stand-in for the engine's audio access: makes music for a file (silent music, see b.a_2).
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Audio {
    /** New music for the file. */
    public com.badlogic.gdx.b.a_2 b(FileHandle file) {
        return new com.badlogic.gdx.b.a_2(file);
    }
}
