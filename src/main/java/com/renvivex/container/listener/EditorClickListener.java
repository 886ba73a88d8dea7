/*
 * Callbacks that report a tap or a delete on an editor row, with its position and view.
 */
package com.renvivex.container.listener;

import android.view.View;

public interface EditorClickListener {
    void onItemClick(int position, View view);
    void onItemDelete(int position, View view);
}
