// Stand-in for the engine's application interface (logging, exit, platform type, preferences),
// written for this project's callers; implemented by the Android backend.
package com.badlogic.gdx;

public interface Application {
    enum ApplicationType {
        Android
    }

    /** Info log. */
    void a(String tag, String message);

    /** Error log with the exception. */
    void a(String tag, String message, Throwable exception);

    /** Error log. */
    void b(String tag, String message);

    /** Debug log. */
    void c(String tag, String message);

    /** The platform type, short-named twin of getType(). */
    b_2 b();

    /** Quits the application. */
    void c();

    ApplicationType getType();

    Preferences getPreferences(String name);
}
