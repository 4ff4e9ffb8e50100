/*
 * Empty package-private class with no members.
 */
package com.prileren.jewels.ui;

class ScreenPlaceholder {
}
