/*
 * Refuses every selection and swap and ignores select and deselect calls; both input handlers
 * substitute this single shared instance for a null listener, so their listener field is never
 * null.
 */
package com.prileren.jewels.input;

class NullBoardListener implements BoardListener {
    private static NullBoardListener INSTANCE = new NullBoardListener();

    public static NullBoardListener getInstance() {
        return INSTANCE;
    }

    private NullBoardListener() {}

    @Override
    public boolean canSelect(int cx, int cy) {
        return false;
    }

    @Override
    public boolean trySwap(int cx0, int cy0, int cx1, int cy1) {
        return false;
    }

    @Override
    public void onSelect(int cx, int cy) {
    }

    @Override
    public void onDeselect() {
    }

    @Override
    public boolean isSelected(int cx, int cy) {
        return false;
    }
}
