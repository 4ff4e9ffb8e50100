/*
 * Base for linked elements holding a next reference, where getNext delegates to peekNext and c()
 * resets next to null.
 */
package com.prileren.jewels.util;

import com.badlogic.gdx.utils.aj;

public abstract class Node<T extends Node<T>>
    implements aj, Link<T> {

    private T next;

    @Override
    public T getNext() {
        return peekNext();
    }

    public T peekNext() {
        return this.next;
    }

    @Override
    public void setNext(T next) {
        this.next = next;
    }

    @Override
    public void c() {
        this.next = null;
    }
}
