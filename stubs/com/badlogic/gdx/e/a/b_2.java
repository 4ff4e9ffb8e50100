// Stand-in for the engine's Actor (obfuscated name `b_2`; the real-named Actor extends it): position,
// size, origin, scale, rotation, colour, visibility, touchability, actions and listeners. Draws
// nothing itself. Own code written from the project's calls.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.math.ah;

public class b_2 {

    e parent;
    /** set on a stage's root only */
    j stage;

    private float x, y, width, height;
    private float originX, originY;
    private float scaleX = 1, scaleY = 1;
    private float rotation;
    private final b color = new b(1, 1, 1, 1);
    private boolean visible = true;
    private l touchable = l.enabled;

    private final com.badlogic.gdx.utils.a_2<a_2> actions = new com.badlogic.gdx.utils.a_2<a_2>(0);
    final com.badlogic.gdx.utils.a_2<d> listeners = new com.badlogic.gdx.utils.a_2<d>(0);
    final com.badlogic.gdx.utils.a_2<d> captureListeners = new com.badlogic.gdx.utils.a_2<d>(0);

    /** act: runs the actions; a finished one is removed and let go of its actor */
    public void a(float delta) {
        // Index loop re-checked after each act, as an action may remove or clear the actions.
        for (int n = 0; n < actions.b; n++) {
            a_2 action = actions.a(n);
            if (action.a(delta)) {
                int at = indexOf(actions, action);
                if (at >= 0) {
                    actions.b(at);
                    action.b(null);
                    if (at <= n) {
                        n--;
                    }
                }
            }
        }
    }

    /** draw */
    public void a(i batch, float parentAlpha) {
    }

    /** hit: this actor if the point (local coordinates) lies on it */
    public b_2 a(float x, float y, boolean touchable) {
        if (touchable && this.touchable != l.enabled) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** remove from the parent */
    public void a() {
        if (parent != null) {
            parent.removeChild(this);
        }
    }

    /** fire: capture phase from the root down to this actor, then bubbling back up */
    public void a(c_2 event) {
        event.target = this;
        event.handled = false;
        event.stopped = false;
        com.badlogic.gdx.utils.a_2<b_2> ancestors = new com.badlogic.gdx.utils.a_2<b_2>();
        for (b_2 actor = parent; actor != null; actor = actor.parent) {
            ancestors.a(actor);
        }
        for (int n = ancestors.b - 1; n >= 0; n--) {
            if (ancestors.a(n).notifyListeners(event, true)) {
                return;
            }
        }
        if (notifyListeners(event, true) || notifyListeners(event, false)) {
            return;
        }
        for (int n = 0; n < ancestors.b; n++) {
            if (ancestors.a(n).notifyListeners(event, false)) {
                return;
            }
        }
    }

    /** notifies this actor's listeners of one phase; true when the event was stopped */
    private boolean notifyListeners(c_2 event, boolean capture) {
        com.badlogic.gdx.utils.a_2<d> list = capture ? captureListeners : listeners;
        if (list.b == 0) {
            return event.stopped;
        }
        d[] snapshot = list.a(d.class);
        for (d listener : snapshot) {
            event.listenerActor = this;
            event.capture = capture;
            if (listener.a(event)) {
                event.handled = true;
                // A handled touch down gives the listener that pointer's drags and its touch up.
                if (event instanceof f && ((f) event).type == g.touchDown) {
                    j stage = e();
                    if (stage != null) {
                        f input = (f) event;
                        stage.addTouchFocus(listener, this, event.target, input.pointer, input.button);
                    }
                }
            }
        }
        return event.stopped;
    }

    /** addListener */
    public void a(d listener) {
        listeners.a(listener);
    }

    /** addAction */
    public void a(a_2 action) {
        action.b(this);
        actions.a(action);
    }

    /** removeAction */
    public void b(a_2 action) {
        if (actions.c(action, true)) {
            action.b(null);
        }
    }

    /** clearActions */
    public void d() {
        a_2[] all = actions.a(a_2.class);
        actions.c();
        for (a_2 action : all) {
            action.b(null);
        }
    }

    /** getActions */
    public com.badlogic.gdx.utils.a_2<a_2> b() {
        return actions;
    }

    /** getStage */
    public j e() {
        b_2 top = this;
        while (top.parent != null) {
            top = top.parent;
        }
        return top.stage;
    }

    /** parentToLocalCoordinates, in place: undoes position, rotation and scale around the origin */
    public ah b(ah point) {
        float dx = point.g - x - originX;
        float dy = point.h - y - originY;
        if (rotation != 0) {
            double radians = Math.toRadians(rotation);
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            float rx = dx * cos + dy * sin;
            dy = -dx * sin + dy * cos;
            dx = rx;
        }
        point.g = dx / scaleX + originX;
        point.h = dy / scaleY + originY;
        return point;
    }

    /** stage coordinates to this actor's, in place */
    void stageToLocal(ah point) {
        if (parent != null) {
            parent.stageToLocal(point);
        }
        b(point);
    }

    /** toFront: drawn last among its siblings */
    public void t() {
        if (parent != null) {
            parent.w().c(this, true);
            parent.w().a(this);
        }
    }

    /** isVisible */
    public boolean h() {
        return visible;
    }

    /** setVisible */
    public void a(boolean visible) {
        this.visible = visible;
    }

    /** getTouchable */
    public l g() {
        return touchable;
    }

    /** setTouchable */
    public void a(l touchable) {
        this.touchable = touchable;
    }

    /** getX */
    public float i() {
        return x;
    }

    /** getY */
    public float j() {
        return y;
    }

    /** getWidth */
    public float k() {
        return width;
    }

    /** getHeight */
    public float l() {
        return height;
    }

    /** getTop */
    public float m() {
        return y + height;
    }

    /** getOriginX */
    public float n() {
        return originX;
    }

    /** getOriginY */
    public float o() {
        return originY;
    }

    /** getScaleX */
    public float p() {
        return scaleX;
    }

    /** getScaleY */
    public float q() {
        return scaleY;
    }

    /** getRotation */
    public float r() {
        return rotation;
    }

    /** getColor: the live colour, alpha in r */
    public b s() {
        return color;
    }

    /** setColor */
    public void a(b color) {
        this.color.a(color);
    }

    /** setColor from the real-named Color */
    public void a(Color color) {
        this.color.a(color.r, color.g, color.b, color.a);
    }

    /** setPosition */
    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setX */
    public void b(float x) {
        this.x = x;
    }

    /** setY */
    public void c(float y) {
        this.y = y;
    }

    /** translate */
    public void b(float dx, float dy) {
        x += dx;
        y += dy;
    }

    /** setWidth */
    public void d(float width) {
        this.width = width;
    }

    /** setHeight */
    public void e(float height) {
        this.height = height;
    }

    /** setSize, through the overridable width and height setters */
    public void c(float width, float height) {
        d(width);
        e(height);
    }

    /** setBounds */
    public void a(float x, float y, float width, float height) {
        a(x, y);
        c(width, height);
    }

    /** setOrigin */
    public void d(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setScale */
    public void e(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** setScale, both axes */
    public void j(float scale) {
        e(scale, scale);
    }

    /** setRotation */
    public void k(float degrees) {
        rotation = degrees;
    }

    /** rotate by */
    public void l(float degrees) {
        rotation += degrees;
    }

    static <T> int indexOf(com.badlogic.gdx.utils.a_2<T> array, T value) {
        for (int n = 0; n < array.b; n++) {
            if (array.a(n) == value) {
                return n;
            }
        }
        return -1;
    }
}
