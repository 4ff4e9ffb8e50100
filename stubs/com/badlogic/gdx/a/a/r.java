// Stand-in for the engine's texture loader parameters (obfuscated name `r`): min and mag filters.
package com.badlogic.gdx.a.a;

public class r {

    public com.badlogic.gdx.graphics.r f, g;
}
