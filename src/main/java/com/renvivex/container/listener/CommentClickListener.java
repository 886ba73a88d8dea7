/*
 * Callbacks that report a tap on a comment row's type, profile or menu, each with the row
 * position.
 */
package com.renvivex.container.listener;

import android.view.View;

public interface CommentClickListener {
    void onItemType(int position, int resId);
    void onItemProfile(int position, int user_id);
    void onItemMenu(int position, View view);
}
