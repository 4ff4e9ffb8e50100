/*
 * Empty package-private class that declares no fields or methods.
 */
package com.prileren.jewels.board;

class Blank {
}
