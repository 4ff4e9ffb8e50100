// Stand-in for the engine's Stage under its real name: the supertype of the obfuscated stage `j`,
// which does the work; an input processor with act and draw. Own code written from the project's calls.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;

public abstract class Stage implements InputProcessor {

    /** draw */
    public abstract void a();

    /** act */
    public abstract void a(float delta);
}
