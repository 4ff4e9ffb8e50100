// Stand-in for the engine's Stage (obfuscated name `j`; the real-named Stage is its supertype): a
// root group in a virtual world of the given size, stretched over the view; touches come in view
// pixels with y down. Holds the touch focus of listeners that handled a touch down. Own code written
// from the project's calls.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.ah;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class j extends Stage {

    private final float width, height;
    private final i batch;
    private final OrthographicCamera camera = new OrthographicCamera();
    private final e root = new e();
    private final com.badlogic.gdx.utils.a_2<TouchFocus> touchFocuses = new com.badlogic.gdx.utils.a_2<TouchFocus>();

    private static class TouchFocus {
        d listener;
        b_2 listenerActor, target;
        int pointer, button;
    }

    /** the batch is shared, not owned; the view is stretched, so keepAspectRatio is not used */
    public j(float width, float height, boolean keepAspectRatio, i batch) {
        this.width = width;
        this.height = height;
        this.batch = batch;
        camera.setToOrtho(false, width, height);
        root.stage = this;
    }

    /** getCamera */
    public OrthographicCamera e() {
        return camera;
    }

    /** getRoot */
    public e f() {
        return root;
    }

    /** addActor */
    public void a(b_2 actor) {
        root.b(actor);
    }

    /** addAction, to the root */
    public void a(a_2 action) {
        root.a(action);
    }

    public void addAction(a_2 action) {
        a(action);
    }

    /** addListener, on the root */
    public void a(d listener) {
        root.a(listener);
    }

    /** addCaptureListener, on the root */
    public void b(d listener) {
        root.captureListeners.a(listener);
    }

    /** dispose: the batch belongs to the game, so nothing is released */
    public void c() {
    }

    /** act */
    @Override
    public void a(float delta) {
        root.a(delta);
    }

    /** draw */
    @Override
    public void a() {
        if (!root.h()) {
            return;
        }
        batch.setProjectionMatrix(camera.f);
        batch.b();
        root.a(batch, 1f);
        batch.d();
    }

    /** touchDown: fired at the actor hit, or at the root when none is */
    @Override
    public boolean a_(int screenX, int screenY, int pointer, int button) {
        f event = event(g.touchDown, screenX, screenY, pointer, button);
        ah point = new ah().a(event.stageX, event.stageY);
        root.b(point);
        b_2 target = root.a(point.g, point.h, true);
        (target != null ? target : root).a(event);
        return event.handled;
    }

    /** touchDragged: to the listeners holding this pointer's focus */
    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        f event = event(g.touchDragged, screenX, screenY, pointer, 0);
        for (TouchFocus focus : touchFocuses.a(TouchFocus.class)) {
            if (focus.pointer == pointer && touchFocuses.a(focus, true)) {
                notifyFocus(focus, event);
            }
        }
        return event.handled;
    }

    /** touchUp: to the listeners holding this pointer's focus, which ends */
    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        f event = event(g.touchUp, screenX, screenY, pointer, button);
        for (TouchFocus focus : touchFocuses.a(TouchFocus.class)) {
            if (focus.pointer == pointer && focus.button == button && touchFocuses.c(focus, true)) {
                notifyFocus(focus, event);
            }
        }
        return event.handled;
    }

    /** keyDown, to the root */
    @Override
    public boolean a(int keycode) {
        return key(g.keyDown, keycode);
    }

    /** keyUp, to the root */
    @Override
    public boolean b(int keycode) {
        return key(g.keyUp, keycode);
    }

    /** keyTyped, to the root */
    @Override
    public boolean a(char character) {
        return key(g.keyTyped, 0);
    }

    /**
     * Ends every touch focus but the given listener's; the others get a touch up far outside, so
     * e.g. a press being dragged does not click.
     */
    public void cancelTouchFocus(d except) {
        for (TouchFocus focus : touchFocuses.a(TouchFocus.class)) {
            if (focus.listener != except && touchFocuses.c(focus, true)) {
                f event = new InputEvent();
                event.type = g.touchUp;
                event.stageX = event.stageY = Integer.MIN_VALUE;
                event.pointer = focus.pointer;
                event.button = focus.button;
                notifyFocus(focus, event);
            }
        }
    }

    void addTouchFocus(d listener, b_2 listenerActor, b_2 target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.a(focus);
    }

    private void notifyFocus(TouchFocus focus, f event) {
        event.target = focus.target;
        event.listenerActor = focus.listenerActor;
        event.capture = false;
        if (focus.listener.a(event)) {
            event.handled = true;
        }
    }

    private boolean key(g type, int keycode) {
        f event = new InputEvent();
        event.type = type;
        event.keyCode = keycode;
        root.a(event);
        return event.handled;
    }

    /** an input event at the stage point of a view pixel (y down), stretched to the world size */
    private f event(g type, int screenX, int screenY, int pointer, int button) {
        f event = new InputEvent();
        event.type = type;
        event.stageX = screenX * width / h.b.getWidth();
        event.stageY = (h.b.getHeight() - screenY) * height / h.b.getHeight();
        event.pointer = pointer;
        event.button = button;
        return event;
    }
}
