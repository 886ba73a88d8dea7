/*
 * Callback that reports a tap on a main list item, with its position and view.
 */
package com.renvivex.container.listener;

import android.view.View;

public interface MainListClickListener {
    void onItemClick(int position, View view);
}
