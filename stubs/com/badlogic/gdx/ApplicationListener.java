// Stand-in for the engine's application listener: the lifecycle the Android backend drives.
package com.badlogic.gdx;

public interface ApplicationListener {
    /** Create, once. */
    void a();

    /** Resize to the view's size in pixels. */
    void a(int width, int height);

    /** Render one frame. */
    void b();

    /** Pause. */
    void c();

    /** Resume. */
    void d();

    /** Dispose. */
    void e();
}
