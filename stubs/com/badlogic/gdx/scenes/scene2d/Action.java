// Stand-in for the engine's Action under its real name: an action `a_2` whose act has the real name.
// Own code written from the project's calls.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.e.a.a_2;

public abstract class Action extends a_2 {

    public abstract boolean act(float delta);

    @Override
    public boolean a(float delta) {
        return act(delta);
    }
}
