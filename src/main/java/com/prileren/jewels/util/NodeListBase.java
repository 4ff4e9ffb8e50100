/*
 * Holds the head of a list of Link elements, and clear only nulls the head.
 */
package com.prileren.jewels.util;

public class NodeListBase<T extends Link<T>> {

    protected T head;

    public T getHead() {
        return this.head;
    }

    public void clear() {
        this.head = null;
    }
}
