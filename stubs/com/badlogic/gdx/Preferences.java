// Stand-in for the engine's Preferences, a named key/value store (kept by the Android backend in
// SharedPreferences).
package com.badlogic.gdx;

public interface Preferences {
    /** The value, or "" when the key is missing. */
    String getString(String key);

    void putString(String key, String value);

    /** Writes the changes to storage. */
    void flush();
}
