// Stand-in for the engine's Game: an application listener that hands its lifecycle to the current
// screen, written for this project's callers.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    private Screen screen;

    @Override
    public void a(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    @Override
    public void b() {
        if (screen != null) screen.render(h.b.e());
    }

    @Override
    public void c() {
        if (screen != null) screen.pause();
    }

    @Override
    public void d() {
        if (screen != null) screen.resume();
    }

    @Override
    public void e() {
        if (screen != null) screen.hide();
    }

    public Screen f() {
        return screen;
    }

    /** Hides the old screen before the new one is shown, then sizes the new one. */
    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
        if (screen != null) {
            screen.show();
            screen.resize(h.b.getWidth(), h.b.getHeight());
        }
    }
}
