/*
 * Sets up ItemTouchHelper for a reorderable list. Rows can be dragged only up or down and can
 * never be swiped. Each time a dragged row passes over another row, the from and to adapter
 * positions go to the listener given to the constructor. The move is then reported as accepted, so
 * the drag carries on from the target's place.
 */
package com.renvivex.container.listener;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class EditorTouchHelperCallback extends ItemTouchHelper.Callback{

    private final OnItemMoveListener mItemMoveListener;

    public EditorTouchHelperCallback(OnItemMoveListener mItemMoveListener) {
        this.mItemMoveListener = mItemMoveListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Rows are deleted by their delete button, so none is swiped away.
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        mItemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returns true whatever the listener answers, so ItemTouchHelper treats the dragged holder
        // as now being at the target's position.
        return true;
    }

    /**
     * Left empty because the swipe flags are zero, so ItemTouchHelper never reports a swipe here.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Implemented by the owner of the list data; onMove ignores its boolean result.
     */
    public interface OnItemMoveListener {
        public boolean onItemMove(int fromPosition, int toPosition);
    }
}
