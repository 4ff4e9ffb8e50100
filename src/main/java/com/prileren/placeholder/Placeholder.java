/*
 * Declares an empty final class with no fields or methods.
 */
package com.prileren.placeholder;

public final class Placeholder
{
}
