/*
 * The same drag-start callback, used for the editor's photo row holders.
 */
package com.renvivex.container.listener;

import com.renvivex.container.list.EditorPhotoViewHolder;

public interface EditorPhotoDragListener {
    void onStartDrag(EditorPhotoViewHolder viewHolder);
}
