/*
 * Extends Link with a settable previous reference, which NodeQueue uses.
 */
package com.prileren.jewels.util;

public interface Linkable<T extends Linkable<T>>
    extends Link<T> {

    void setPrev(T prev);
}
