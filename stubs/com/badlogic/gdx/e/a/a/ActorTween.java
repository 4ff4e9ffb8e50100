// Stand-in part of the engine's actions: eases one property of the actor (alpha, position, scale,
// rotation) to a value or by an amount; with duration 0 it is set at once. Own code written from the
// project's calls.
package com.badlogic.gdx.e.a.a;

class ActorTween extends TemporalAction {

    static final int ALPHA = 0, MOVE_TO = 1, MOVE_BY = 2, SCALE_TO = 3, ROTATE_BY = 4;

    private final int kind;
    private final float x, y;
    private float startX, startY, lastPercent;

    ActorTween(int kind, float x, float y, float duration, com.badlogic.gdx.math.b interpolation) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        e(duration);
        a(interpolation);
    }

    @Override
    void begin() {
        lastPercent = 0;
        switch (kind) {
        case ALPHA:
            startX = a.s().r;
            break;
        case MOVE_TO:
            startX = a.i();
            startY = a.j();
            break;
        case SCALE_TO:
            startX = a.p();
            startY = a.q();
            break;
        }
    }

    @Override
    void update(float percent) {
        // The "by" kinds move by the step since the last update, so they add up with other moves.
        float step = percent - lastPercent;
        lastPercent = percent;
        switch (kind) {
        case ALPHA:
            a.s().r = startX + (x - startX) * percent;
            break;
        case MOVE_TO:
            a.a(startX + (x - startX) * percent, startY + (y - startY) * percent);
            break;
        case MOVE_BY:
            a.b(x * step, y * step);
            break;
        case SCALE_TO:
            a.e(startX + (x - startX) * percent, startY + (y - startY) * percent);
            break;
        case ROTATE_BY:
            a.l(x * step);
            break;
        }
    }
}
