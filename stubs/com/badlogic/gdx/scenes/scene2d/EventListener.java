// Stand-in for the engine's EventListener under its real name: a listener `d` whose handle method
// has the real name. Own code written from the project's calls.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;

public interface EventListener extends d {

    boolean handle(Event event);

    @Override
    default boolean a(c_2 event) {
        return handle(event);
    }
}
