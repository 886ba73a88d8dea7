/*
 * Runs a long-lived started service that keeps two broadcast receivers registered: ScreenReceiver
 * for screen on, screen off and user-present events, and PackageReceiver for app install, removal
 * and replacement. On creation it swaps in a crash handler that stops the service before handing
 * the error to the previous handler. onDestroy restores that handler and unregisters both
 * receivers. Each start command re-registers any missing receiver and builds a foreground
 * notification, tied to a channel on API 26 and later or set to minimum priority below it.
 * Channels are created only while a stored preference flag is false, and that flag is reset when
 * the service channel is found missing.
 */
package com.renvivex.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.manager.Definition;
import com.renvivex.manager.UtilManager;
import com.renvivex.view.activity.MainActivity;

public class IWallpaperService extends Service {
    /**
     * Both receiver fields stay null until registered; the null checks in the register methods and
     * in onDestroy rely on this.
     */
    PackageReceiver pReceiver;
    ScreenReceiver sReceiver;
    private Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Keep the previous default handler so crashes still reach it after this service stops
        // itself, and so onDestroy can put it back.
        mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerApplication());

        registerScreenReceiver();
        registerPackageReceiver();
    }

    /**
     * An inner class so it can reach stopSelf and the saved handler. It stops the service first
     * and then delegates, so the previous handler still receives every uncaught exception.
     */
    class UncaughtExceptionHandlerApplication implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            stopSelf();
            mUncaughtExceptionHandler.uncaughtException(thread, e);
        }
    }

    public void registerScreenReceiver() {
        // The null check means the calls from onCreate and onStartCommand register this receiver
        // at most once per service instance.
        if (sReceiver == null) {
            sReceiver = new ScreenReceiver();

            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // ACTION_SCREEN_ON and ACTION_SCREEN_OFF are delivered only to receivers registered at
            // runtime, so this registration in code lasts only as long as the service.
            registerReceiver(sReceiver, filter);
        }
    }

    public void registerPackageReceiver() {
        if (pReceiver == null) {
            pReceiver = new PackageReceiver();

            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // Package broadcasts carry a package: URI as their data, so without this scheme the
            // filter would match none of them.
            filter.addDataScheme("package");
            registerReceiver(pReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // onCreate has already registered both receivers, so these branches run only if a field is
        // still null; the register methods repeat the same test.
        if (sReceiver == null) {
            registerScreenReceiver();
        }

        if (pReceiver == null) {
            registerPackageReceiver();
        }

        //Oreo foreground service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Oreo foreground service
            createNotificationChannel();
            //Service를 시작하면서 포그라운드 서비스를 알리는 알림을 시작하세요.
            String message = getString(R.string.alarm_hide_guide);
            Intent tapIntent = new Intent(getApplicationContext(), NotificationBroadcastReceiver.class);
            // Tapping the notice sends a broadcast to NotificationBroadcastReceiver with request
            // code 1 instead of opening an activity; FLAG_UPDATE_CURRENT updates any matching
            // PendingIntent that already exists.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The channel id here, app_label plus "service", is the id created in
            // createNotificationChannel and looked up below, so the notice lands on the
            // minimum-importance service channel.
            Notification.Builder notificationBuilder = new Notification.Builder(this, getString(R.string.app_label) + "service")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setWhen(0);

            NotificationManager mNotificationManager = getSystemService(NotificationManager.class);

            NotificationChannel mChannel = mNotificationManager.getNotificationChannel(getString(R.string.app_label) + "service");

            // Enters the foreground only when the service channel exists. If it was deleted,
            // getNotificationChannel returns null, so the flag is cleared and
            // createNotificationChannel runs again with its guard open, recreating both channels;
            // this start command then reaches its return without calling startForeground.
            if(mChannel != null)
                startForeground(Definition.NOTIFICATION_SERVICE_ID, notificationBuilder.build());
            else {
                UtilManager.ELog("Service", "ChannelID:NULL");
                MApp.getMAppContext().getDataManager().setPrefBoolean(Definition.NOTIFICATION_CHANNEL, false);
                createNotificationChannel();
            }
        } else {

            //오레오 아래 버전에서도 백그라운드 서비스의 알림이 보여야함.
            String message = getString(R.string.alarm_default_message);

            // Below API 26 a tap opens MainActivity; if it is already in the task, the activities
            // above it are cleared and it is reused instead of a new one being stacked.
            Intent tapIntent = new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The minimum priority keeps the notice as unobtrusive as possible before
            // channels exist.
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
        }

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    public void createNotificationChannel(){
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The preference flag limits channel creation. The first call sets it to true before
            // creating, and later calls return here until the start path above resets it to false.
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

            // The second channel's id is app_label plus "service", the id the foreground notice
            // uses. It is built at default importance and then lowered to minimum before
            // registration, so it is registered with no sound, lights, vibration or badge.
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each receiver is unregistered only if it was registered, since unregistering an unknown
        // receiver throws IllegalArgumentException.
        if (sReceiver != null)
            unregisterReceiver(sReceiver);

        if (pReceiver != null)
            unregisterReceiver(pReceiver);

        // Restores the handler saved in onCreate so later crashes no longer pass through this
        // service's stopSelf wrapper.
        Thread.setDefaultUncaughtExceptionHandler(mUncaughtExceptionHandler);
    }
}
