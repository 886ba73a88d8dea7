/*
 * Starts PopupService on each screen-on broadcast while the stored lockscreen preference is true,
 * which is the default when unset; other actions are ignored.
 */
package com.renvivex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvivex.MApp;
import com.renvivex.manager.Definition;

public class ScreenReceiver extends BroadcastReceiver {

    Context ctx;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept so serviceStart can start the service from the receiving context.
        ctx = context;

        //새로 화면이 켜질때
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) && MApp.getMAppContext().getDataManager().getPrefBoolean(Definition.LOCKSCREEN, true)) {
            serviceStart();
        }
    }

    public void serviceStart() {
        Intent intent = new Intent(ctx, PopupService.class);
        ctx.startService(intent);
    }
}
