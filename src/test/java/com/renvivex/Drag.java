package com.renvivex;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Drags a row of a list by its handle, or swipes it sideways, with touch events, as a finger
 * would: down, moves in small steps with a frame between them, then up. Frames are paced by the
 * clock while it drags: ItemTouchHelper scrolls on every frame while a row is held past the list's
 * edge. The list is drawn on each step and at the end, since ItemTouchHelper moves rows only when
 * the list is drawn.
 */
public final class Drag {

    public static void byHandle(RecyclerView list, int from, int to, int handleId) {
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        View handle = row.findViewById(handleId);
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // a row swaps once the dragged one passes its edge, so the finger goes a little further
        float distance = list.findViewHolderForAdapterPosition(to).itemView.getTop() - row.getTop();
        distance += Math.signum(distance) * row.getHeight() / 4f;
        gesture(list, x, y, 0, distance);
    }

    /** Swipes a row sideways across its whole width, from its middle. */
    public static void sideways(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        gesture(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, row.getWidth(), 0);
    }

    private static void gesture(RecyclerView list, float x, float y, float dx, float dy) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        ShadowChoreographer.setPaused(true);
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 20; step++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x + dx * step / 20f, y + dy * step / 20f);
            list.draw(canvas);
        }
        touch(list, down, MotionEvent.ACTION_UP, x + dx, y + dy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowChoreographer.setPaused(false);
        list.draw(canvas);
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
