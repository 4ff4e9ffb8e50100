// Stand-in for an engine loader parameter object (obfuscated name `d`): min and mag filters.
package com.badlogic.gdx.a.a;

public class d {

    public com.badlogic.gdx.graphics.r c, d;
}
