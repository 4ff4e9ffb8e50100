/*
 * Queues swap requests that pass a cell and wall check, and plays one per processNextSwap call
 * through SwapAnimator.swap. Each request object comes from ak.b and goes to ak.a once it is
 * processed or cleared.
 */
package com.prileren.jewels.board2;

import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.WallLayer;
import com.prileren.jewels.util.NodeQueue;

public class SwapController {
    private final NodeQueue<SwapRequest> pendingSwaps = new NodeQueue<>();
    private final Board board;
    private final WallLayer wallLayer;

    public SwapController(Board board, WallLayer wallLayer) {
        this.board = board;
        this.wallLayer = wallLayer;
    }

    public boolean enqueueSwap(int fromX, int fromY, int toX, int toY, boolean swapperSwap) {
        // Returns false and queues nothing when either cell is inactive or a wall lies between
        // them.
        if (!board.isCellActive(fromX, fromY) ||
                !board.isCellActive(toX, toY) ||
                !wallLayer.canPass(fromX, fromY, toX, toY)) {
            return false;
        }

        SwapRequest request = ak.b(SwapRequest.class);
        request.fromX = fromX;
        request.fromY = fromY;
        request.toX = toX;
        request.toY = toY;
        request.swapperSwap = swapperSwap;
        pendingSwaps.add(request);
        return true;
    }

    public void processNextSwap() {
        SwapRequest request = pendingSwaps.remove();
        if (request != null) {
            Cell from = board.getCell(request.fromX, request.fromY);
            Cell to = board.getCell(request.toX, request.toY);
            // Swappability is judged when the request runs, not when it was queued; a request that
            // fails here is dropped without a swap.
            if (GameBoard.canSwap(from) && GameBoard.canSwap(to)) {
                SwapAnimator.swap(from.getPiece(), to.getPiece(), request.swapperSwap);
            }
            ak.a(request);
        }
    }

    public void clearSwaps() {
        while (pendingSwaps.getHead() != null) {
            ak.a(pendingSwaps.remove());
        }
    }
}
