// Stand-in for the engine's Group (obfuscated name `e`; the real-named Group extends it): an actor
// with children placed in its own coordinates, its scale and rotation (around its origin) applied
// to them. Own code written from the project's calls.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.ah;

public class e extends b_2 {

    private final com.badlogic.gdx.utils.a_2<b_2> children = new com.badlogic.gdx.utils.a_2<b_2>();
    private final Matrix4 worldTransform = new Matrix4();
    private final Matrix4 oldTransform = new Matrix4();

    /** act: own actions, then the children (a snapshot, as children may leave meanwhile) */
    @Override
    public void a(float delta) {
        super.a(delta);
        for (b_2 child : children.a(b_2.class)) {
            if (child.parent == this) {
                child.a(delta);
            }
        }
    }

    /** draw: the visible children, under this group's transform and alpha */
    @Override
    public void a(i batch, float parentAlpha) {
        a(batch, c());
        float alpha = parentAlpha * s().r;
        for (b_2 child : children.a(b_2.class)) {
            if (child.parent == this && child.h()) {
                child.a(batch, alpha);
            }
        }
        a(batch);
    }

    /** hit: the last child hit first, then the group itself */
    @Override
    public b_2 a(float x, float y, boolean touchable) {
        if (touchable && g() == l.disabled) {
            return null;
        }
        ah point = new ah();
        for (int n = children.b - 1; n >= 0; n--) {
            b_2 child = children.a(n);
            if (!child.h()) {
                continue;
            }
            child.b(point.a(x, y));
            b_2 hit = child.a(point.g, point.h, touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.a(x, y, touchable);
    }

    /** computeTransform: the parents' transform times this group's own */
    protected Matrix4 c() {
        if (parent != null) {
            worldTransform.a(parent.c());
        } else {
            worldTransform.c();
        }
        worldTransform.a(i() + n(), j() + o(), 0);
        worldTransform.a(r());
        worldTransform.b(p(), q(), 1);
        worldTransform.a(-n(), -o(), 0);
        return worldTransform;
    }

    /** applyTransform */
    protected void a(i batch, Matrix4 transform) {
        oldTransform.a(batch.i());
        batch.a(transform);
    }

    /** resetTransform */
    protected void a(i batch) {
        batch.a(oldTransform);
    }

    /** addActor, first taking the actor from its old parent */
    public void b(b_2 actor) {
        if (actor.parent != null) {
            actor.parent.removeChild(actor);
        }
        children.a(actor);
        actor.parent = this;
    }

    /** addActorAt */
    public void a(int index, b_2 actor) {
        if (actor.parent != null) {
            actor.parent.removeChild(actor);
        }
        b_2[] old = children.a(b_2.class);
        children.c();
        for (int n = 0; n <= old.length; n++) {
            if (n == Math.min(index, old.length)) {
                children.a(actor);
            }
            if (n < old.length) {
                children.a(old[n]);
            }
        }
        actor.parent = this;
    }

    /** getChildren (live) */
    public com.badlogic.gdx.utils.a_2<b_2> w() {
        return children;
    }

    /** clearChildren */
    public void v() {
        for (int n = 0; n < children.b; n++) {
            children.a(n).parent = null;
        }
        children.c();
    }

    void removeChild(b_2 actor) {
        children.c(actor, true);
        actor.parent = null;
    }
}
