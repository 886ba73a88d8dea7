/*
 * Callbacks for a follow list row: a tap on the row with its view, or a tap on follow.
 */
package com.renvivex.container.listener;

import android.view.View;

public interface FollowListClickListener {
    void onItemClick(int position, View view);
    void onItemFollow(int position);
}
