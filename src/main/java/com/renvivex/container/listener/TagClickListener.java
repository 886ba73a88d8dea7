/*
 * Callback for a tap on a tag item; TagSideViewHolder calls it with its adapter position.
 */
package com.renvivex.container.listener;

import android.view.View;

public interface TagClickListener {
    void onItemClick(int position, View view);
}
