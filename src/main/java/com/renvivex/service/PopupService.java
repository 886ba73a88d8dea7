/*
 * Opens FirstActivity shortly after each start command and then stops itself. Each start cancels
 * any pending run and schedules the shared runnable on a fresh one-thread executor after 200 ms.
 * The runnable launches the activity in a new, cleared task and then calls stopSelf. A crash
 * handler stops the service before delegating, and onDestroy restores the previous handler.
 */
package com.renvivex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.renvivex.view.activity.FirstActivity;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PopupService extends Service {
    ScheduledExecutorService service;
    Runnable runnable;
    private Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerApplication());
    }

    class UncaughtExceptionHandlerApplication implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            stopSelf();
            mUncaughtExceptionHandler.uncaughtException(thread, e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Shutting down the old executor cancels a run still waiting, so several starts within 200
        // ms open the activity once, timed from the last start.
        if (service != null) {
            service.shutdownNow();
            service = null;
        }

        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    managePopup();
                }
            };
        }

        service = new ScheduledThreadPoolExecutor(1);
        service.schedule(runnable, 200, TimeUnit.MILLISECONDS);

        return START_STICKY;
    }

    public void managePopup() {
        Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
        // NEW_TASK is required when starting an activity from a service context; CLEAR_TASK
        // removes the task's existing activities first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (service != null)
            service.shutdownNow();

        runnable = null;
        service = null;
        Thread.setDefaultUncaughtExceptionHandler(mUncaughtExceptionHandler);
        super.onDestroy();
    }
}
