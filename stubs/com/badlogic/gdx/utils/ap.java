// Stand-in for the engine's StringBuilder (obfuscated name `ap`), a reusable CharSequence. Own code
// written from the project's calls.
package com.badlogic.gdx.utils;

public class ap implements CharSequence {

    private final java.lang.StringBuilder text;

    public ap(int capacity) {
        text = new java.lang.StringBuilder(capacity);
    }

    /** setLength */
    public void a(int length) {
        text.setLength(length);
    }

    /** append */
    public ap b(char c) {
        text.append(c);
        return this;
    }

    /** append */
    public ap b(String s) {
        text.append(s);
        return this;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
