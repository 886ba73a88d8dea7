package com.renvivex.manager;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Small helpers shared by the screens and services.
 */
public class UtilManager {

    public static void ELog(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
