// Stand-in part of the engine's actions: runs other actions in sequence, in parallel, repeated
// (count -1 = forever) or after a delay. Its children act on its actor and are restarted when it
// starts. Own code written from the project's calls.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.b_2;

class Composite extends com.badlogic.gdx.e.a.a_2 {

    static final int SEQUENCE = 0, PARALLEL = 1, REPEAT = 2, DELAY = 3;

    private final int kind;
    private final com.badlogic.gdx.e.a.a_2[] children;
    private final boolean[] done;
    private final int count;
    private final float duration;
    private boolean began;
    private int index, executed;
    private float time;

    Composite(int kind, int count, float duration, com.badlogic.gdx.e.a.a_2... children) {
        this.kind = kind;
        this.count = count;
        this.duration = duration;
        this.children = children;
        this.done = new boolean[children.length];
    }

    @Override
    public boolean a(float delta) {
        if (!began) {
            began = true;
            for (com.badlogic.gdx.e.a.a_2 child : children) {
                child.a();
            }
        }
        // After each child's act: a null actor means this action was taken off meanwhile.
        switch (kind) {
        case SEQUENCE:
            if (index < children.length && children[index].a(delta)) {
                if (a == null) {
                    return true;
                }
                index++;
            }
            return index >= children.length;
        case PARALLEL:
            boolean all = true;
            for (int n = 0; n < children.length; n++) {
                if (!done[n]) {
                    done[n] = children[n].a(delta);
                    if (a == null) {
                        return true;
                    }
                    all &= done[n];
                }
            }
            return all;
        case REPEAT:
            if (count >= 0 && executed >= count) {
                return true;
            }
            if (children[0].a(delta)) {
                if (a == null) {
                    return true;
                }
                executed++;
                if (count >= 0 && executed >= count) {
                    return true;
                }
                children[0].a();
            }
            return false;
        default:
            if (time < duration) {
                time += delta;
                if (time < duration) {
                    return false;
                }
                delta = time - duration;
            }
            return children.length == 0 || children[0].a(delta);
        }
    }

    /** restart */
    @Override
    public void a() {
        began = false;
        index = 0;
        executed = 0;
        time = 0;
        java.util.Arrays.fill(done, false);
    }

    /** setActor, for the children too */
    @Override
    public void b(b_2 actor) {
        super.b(actor);
        for (com.badlogic.gdx.e.a.a_2 child : children) {
            child.b(actor);
        }
    }
}
