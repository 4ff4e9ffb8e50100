/*
 * Declares a settable next reference typed to the implementing element.
 */
package com.prileren.jewels.util;

public interface Link<T extends Link<T>> {

    void setNext(T next);

    T getNext();
}
