// Stand-in for the engine's Actions (obfuscated name `a_2`; the real-named Actions extends it):
// static factories for the actions. Own code written from the project's calls.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.math.b;
import com.badlogic.gdx.utils.ak;

/**
 * Only the first factory draws its action from a pool; every other one builds a new action, while
 * libGDX's Actions obtains each action from the pool for its class.
 */
public class a_2 {

    /** action: an instance from the pool, which takes it back when it is let go of */
    public static <T extends com.badlogic.gdx.e.a.a_2> T a(Class<T> type) {
        T action = ak.b(type);
        action.setPooled(true);
        return action;
    }

    /** sequence */
    public static com.badlogic.gdx.e.a.a_2 a(com.badlogic.gdx.e.a.a_2... actions) {
        return new Composite(Composite.SEQUENCE, 0, 0, actions);
    }

    /** parallel */
    public static com.badlogic.gdx.e.a.a_2 b(com.badlogic.gdx.e.a.a_2... actions) {
        return new Composite(Composite.PARALLEL, 0, 0, actions);
    }

    /** repeat; count -1 repeats for ever */
    public static com.badlogic.gdx.e.a.a_2 a(int count, com.badlogic.gdx.e.a.a_2 action) {
        return new Composite(Composite.REPEAT, count, 0, action);
    }

    /** forever */
    public static com.badlogic.gdx.e.a.a_2 a(com.badlogic.gdx.e.a.a_2 action) {
        return a(-1, action);
    }

    /** delay, then the action */
    public static com.badlogic.gdx.e.a.a_2 a(float duration, com.badlogic.gdx.e.a.a_2 action) {
        return new Composite(Composite.DELAY, 0, duration, action);
    }

    /** delay */
    public static com.badlogic.gdx.e.a.a_2 d(float duration) {
        return new Composite(Composite.DELAY, 0, duration);
    }

    /** run */
    public static com.badlogic.gdx.e.a.a_2 a(Runnable runnable) {
        return new Instant(runnable, null, null, null);
    }

    /** visible */
    public static com.badlogic.gdx.e.a.a_2 a(boolean visible) {
        return new Instant(null, visible, null, null);
    }

    /** addAction to another actor */
    public static com.badlogic.gdx.e.a.a_2 a(b_2 target, com.badlogic.gdx.e.a.a_2 action) {
        return new Instant(null, null, target, action);
    }

    /** alpha, at once */
    public static com.badlogic.gdx.e.a.a_2 a(float alpha) {
        return new ActorTween(ActorTween.ALPHA, alpha, 0, 0, null);
    }

    /** alpha */
    public static com.badlogic.gdx.e.a.a_2 d(float alpha, float duration) {
        return new ActorTween(ActorTween.ALPHA, alpha, 0, duration, null);
    }

    /** alpha */
    public static com.badlogic.gdx.e.a.a_2 b(float alpha, float duration, b interpolation) {
        return new ActorTween(ActorTween.ALPHA, alpha, 0, duration, interpolation);
    }

    /** fadeIn */
    public static com.badlogic.gdx.e.a.a_2 c(float duration) {
        return d(1, duration);
    }

    /** fadeIn */
    public static com.badlogic.gdx.e.a.a_2 b(float duration, b interpolation) {
        return b(1, duration, interpolation);
    }

    /** fadeOut */
    public static com.badlogic.gdx.e.a.a_2 b(float duration) {
        return d(0, duration);
    }

    /** fadeOut */
    public static com.badlogic.gdx.e.a.a_2 a(float duration, b interpolation) {
        return b(0, duration, interpolation);
    }

    /** moveTo, at once */
    public static com.badlogic.gdx.e.a.a_2 a(float x, float y) {
        return new ActorTween(ActorTween.MOVE_TO, x, y, 0, null);
    }

    /** moveTo */
    public static com.badlogic.gdx.e.a.a_2 a(float x, float y, float duration, b interpolation) {
        return new ActorTween(ActorTween.MOVE_TO, x, y, duration, interpolation);
    }

    /** moveBy */
    public static com.badlogic.gdx.e.a.a_2 a(float dx, float dy, float duration) {
        return new ActorTween(ActorTween.MOVE_BY, dx, dy, duration, null);
    }

    /** moveBy */
    public static com.badlogic.gdx.e.a.a_2 b(float dx, float dy, float duration, b interpolation) {
        return new ActorTween(ActorTween.MOVE_BY, dx, dy, duration, interpolation);
    }

    /** scaleTo, at once */
    public static com.badlogic.gdx.e.a.a_2 b(float scaleX, float scaleY) {
        return new ActorTween(ActorTween.SCALE_TO, scaleX, scaleY, 0, null);
    }

    /** scaleTo */
    public static com.badlogic.gdx.e.a.a_2 b(float scaleX, float scaleY, float duration) {
        return new ActorTween(ActorTween.SCALE_TO, scaleX, scaleY, duration, null);
    }

    /** scaleTo */
    public static com.badlogic.gdx.e.a.a_2 c(float scaleX, float scaleY, float duration, b interpolation) {
        return new ActorTween(ActorTween.SCALE_TO, scaleX, scaleY, duration, interpolation);
    }

    /** rotateBy */
    public static com.badlogic.gdx.e.a.a_2 c(float degrees, float duration) {
        return new ActorTween(ActorTween.ROTATE_BY, degrees, 0, duration, null);
    }

    /** rotateBy */
    public static com.badlogic.gdx.e.a.a_2 a(float degrees, float duration, b interpolation) {
        return new ActorTween(ActorTween.ROTATE_BY, degrees, 0, duration, interpolation);
    }
}
