/*
 * Callback that reports a tap on a house ad item, with its position and view.
 */
package com.renvivex.container.listener;

import android.view.View;

public interface HouseAdClickListener {
    void onItemClick(int position, View view);
}
