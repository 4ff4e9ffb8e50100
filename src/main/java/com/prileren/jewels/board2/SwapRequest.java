/*
 * One queued swap: source and target grid cells plus the swapper flag.
 */
package com.prileren.jewels.board2;

import com.prileren.jewels.util.LinkedNode;

class SwapRequest extends LinkedNode<SwapRequest> {
    int fromX;
    int fromY;
    int toX;
    int toY;
    boolean swapperSwap;

    private SwapRequest() {}
}
