/*
 * Takes enqueued work as a JobIntentService, posts the same foreground notification as
 * IWallpaperService, and then starts IWallpaperService. enqueueWork is the entry point: it queues
 * the intent under the fixed JOB_ID, and onHandleWork later runs it on a background thread. The
 * notification and channel logic mirror IWallpaperService, including the preference flag that
 * limits channel creation. Both classes share the notification id and the service channel id.
 * IWallpaperService is started only on the paths that call startForeground; when the service
 * channel is missing, the flag is reset and the channels are recreated instead.
 */
package com.renvivex.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.manager.Definition;
import com.renvivex.manager.UtilManager;
import com.renvivex.view.activity.MainActivity;

public class IWallpaperServiceO extends JobIntentService {
    /**
     * Every enqueueWork call for this class must use the same job id, and this constant supplies
     * it.
     */
    public static final int JOB_ID = 1;

    public IWallpaperServiceO() {
    }

    public static void enqueueWork(Context context, Intent work) {
        // Delegates to the static JobIntentService.enqueueWork with this class and JOB_ID.
        enqueueWork(context, IWallpaperServiceO.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull final Intent intent) {
        // The intent passed in is never read; only the API level chooses between the channel-based
        // and the priority-based notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Oreo foreground service
            createNotificationChannel();
            //Service를 시작하면서 포그라운드 서비스를 알리는 알림을 시작하세요.
            String message = getString(R.string.alarm_hide_guide);
            Intent tapIntent = new Intent(getApplicationContext(), NotificationBroadcastReceiver.class);
            // The broadcast target and request code 1 match IWallpaperService, so both build an
            // equivalent PendingIntent, and FLAG_UPDATE_CURRENT updates that shared one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder notificationBuilder = new Notification.Builder(this, getString(R.string.app_label) + "service")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setWhen(0);

            NotificationManager mNotificationManager = getSystemService(NotificationManager.class);

            NotificationChannel mChannel = mNotificationManager.getNotificationChannel(getString(R.string.app_label) + "service");

            if(mChannel != null) {
                // IWallpaperService uses the same notification id, so both post a
                // single shared notice.
                startForeground(Definition.NOTIFICATION_SERVICE_ID, notificationBuilder.build());
                // IWallpaperService is launched only after the notice is posted, and its own
                // onStartCommand then posts a foreground notice with the same id.
                serviceStart();
            } else {
                UtilManager.ELog("Service", "ChannelID:NULL");
                // Clearing the flag reopens the guard in createNotificationChannel, so the call on
                // the next line recreates both channels.
                MApp.getMAppContext().getDataManager().setPrefBoolean(Definition.NOTIFICATION_CHANNEL, false);
                createNotificationChannel();
            }
        } else {

            //오레오 아래 버전에서도 백그라운드 서비스의 알림이 보여야함.
            String message = getString(R.string.alarm_default_message);

            Intent tapIntent = new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder notificationBuilder = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(message)
                    .setPriority(Notification.PRIORITY_MIN)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setWhen(0);

            //Service를 시작하면서 포그라운드 서비스를 알리는 알림을 시작하세요.
            startForeground(Definition.NOTIFICATION_SERVICE_ID, notificationBuilder.build());
            serviceStart();
        }
    }

    public void createNotificationChannel(){
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // This is the same preference key IWallpaperService uses, so whichever class runs
            // first creates the channels and the other returns here.
            if (MApp.getMAppContext().getDataManager().getPrefBoolean(Definition.NOTIFICATION_CHANNEL, false))
                return;

            MApp.getMAppContext().getDataManager().setPrefBoolean(Definition.NOTIFICATION_CHANNEL, true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel(getString(R.string.app_label), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription(getString(R.string.app_name));
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{0, 0});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);

            channel = new NotificationChannel(getString(R.string.app_label) + "service", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription(getString(R.string.app_name));
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setShowBadge(false);
            channel.setImportance(NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void serviceStart() {
        // A plain explicit start with no extras; IWallpaperService's onStartCommand does not read
        // its intent.
        Intent intent = new Intent(getApplicationContext(), IWallpaperService.class);
        getApplicationContext().startService(intent);
    }
}
