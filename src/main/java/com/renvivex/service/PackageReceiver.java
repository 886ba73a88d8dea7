package com.renvivex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvivex.manager.UtilManager;

/**
 * Package receiver registered by IWallpaperService. It logs each package that is added, removed
 * or replaced.
 */
public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        UtilManager.ELog("PackageReceiver", intent.getAction() + " " + intent.getData().getSchemeSpecificPart());
    }
}
