// Stand-in part of the engine's listeners: hands a touch event to touchDown, touchDragged and touchUp
// in the listener actor's coordinates (shared by the click and drag listeners). Own code written from
// the project's calls.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.math.ah;

abstract class TouchListener implements d {

    private final ah point = new ah();

    @Override
    public boolean a(c_2 event) {
        if (!(event instanceof f)) {
            return false;
        }
        f input = (f) event;
        input.toListenerCoordinates(point);
        switch (input.n()) {
        case touchDown:
            return a(input, point.g, point.h, input.o(), input.p());
        case touchDragged:
            dragged(input, point.g, point.h, input.o());
            return true;
        case touchUp:
            b(input, point.g, point.h, input.o(), input.p());
            return true;
        default:
            return false;
        }
    }

    /** touchDown */
    public abstract boolean a(f event, float x, float y, int pointer, int button);

    /** touchDragged */
    abstract void dragged(f event, float x, float y, int pointer);

    /** touchUp */
    public abstract void b(f event, float x, float y, int pointer, int button);
}
