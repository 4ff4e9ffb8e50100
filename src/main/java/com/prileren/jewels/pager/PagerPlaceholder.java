/*
 * Empty package-private class with no fields or methods.
 */
package com.prileren.jewels.pager;

class PagerPlaceholder {
}
