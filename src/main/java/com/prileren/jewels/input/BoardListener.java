/*
 * Callbacks through which input handlers query selection, select or deselect cells, and request
 * swaps.
 */
package com.prileren.jewels.input;

public interface BoardListener {
    public boolean canSelect(int cx, int cy);
    public boolean trySwap(int cx0, int cy0, int cx1, int cy1);
    public void onSelect(int cx, int cy);
    public boolean isSelected(int cx, int cy);
    public void onDeselect();
}
