// Stand-in for the Android backend's configuration; the game sets these flags, nothing reads them.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean a;
    public boolean i;
    public boolean j;
}
