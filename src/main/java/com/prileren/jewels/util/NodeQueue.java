/*
 * Queue over Linkable elements in which add appends at tail and remove takes from head, so head
 * and tail become null together.
 */
package com.prileren.jewels.util;

public class NodeQueue<T extends Linkable<T>>
    extends NodeListBase<T> {

    protected T tail;

    public void add(T node) {
        final T tail = this.tail;
        // Nulling next keeps the new tail from pointing at any old successor.
        node.setNext(null);
        node.setPrev(tail);
        this.tail = node;
        if (tail == null) {
            this.head = node;
        } else {
            tail.setNext(node);
        }
    }

    public T remove() {
        T curr = this.head;
        if (curr != null) {
            final T next = curr.getNext();
            this.head = next;
            // Removing the last element must also null tail, or a later add would link onto the
            // removed node.
            if (next == null) {
                this.tail = null;
            } else {
                next.setPrev(null);
            }
        }
        return curr;
    }

    @Override
    public void clear() {
        this.head = null;
        this.tail = null;
    }
}
