/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.prileren.jewels.board;

class Sentinel {
}
