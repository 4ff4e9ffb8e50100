/*
 * Adds a previous reference to Node with a getter and setter, and c() clears it after Node's c()
 * clears next.
 */
package com.prileren.jewels.util;

public abstract class LinkedNode<T extends LinkedNode<T>>
    extends Node<T>
    implements Linkable<T> {

    private T prev;

    public T getPrev() {
        return this.prev;
    }

    @Override
    public void setPrev(T prev) {
        this.prev = prev;
    }

    @Override
    public void c() {
        super.c();
        this.prev = null;
    }
}
