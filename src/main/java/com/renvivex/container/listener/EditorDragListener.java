/*
 * Callback that asks the owner to begin dragging the given editor row holder.
 */
package com.renvivex.container.listener;

import com.renvivex.container.list.EditorViewHolder;

public interface EditorDragListener {
    void onStartDrag(EditorViewHolder viewHolder);
}
