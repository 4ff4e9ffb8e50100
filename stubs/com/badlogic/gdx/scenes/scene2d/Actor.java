// Stand-in for the engine's Actor under its real name: an actor `b_2` whose draw has the real name.
// Own code written from the project's calls.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.i;

public class Actor extends b_2 {

    @Override
    public void a(i batch, float parentAlpha) {
        draw(batch, parentAlpha);
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
    }
}
