/*
 * Adds nothing to c_2; only its type sets it apart.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.c_2;

public class PressEvent extends c_2 {
}
