/*
 * Robolectric tests of the background service and its helpers. startService creates
 * IWallpaperService and delivers one start command, and tests then read the notification channels,
 * the last foreground notification, the registered receivers, the started services and activities,
 * and the log. Two preferences steer the path and are set before the service starts.
 * notification_channel records whether the channels were made, and lockscreen_1 set to false stops
 * a screen-on broadcast from starting anything. Otherwise a screen-on broadcast is expected to
 * start PopupService, which in turn opens FirstActivity.
 */
package com.renvivex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.renvivex.MApp;
import com.renvivex.view.activity.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    private ServiceController<IWallpaperService> startService() {
        // Calls create and then startCommand with flags 0 and start id 1, as a first start would
        // be delivered. The controller is returned so a test can later destroy the service.
        return Robolectric.buildService(IWallpaperService.class).create().startCommand(0, 1);
    }

    /**
     * Collects the class of every receiver currently registered on the application, so tests can
     * check by type without holding the instances.
     */
    private List<Class<?>> registeredReceivers() {
        List<Class<?>> classes = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            classes.add(wrapper.getBroadcastReceiver().getClass());
        }
        return classes;
    }

    @Test
    public void serviceCreatesBothChannelsOnceAndShowsTheNotice() {
        IWallpaperService service = startService().get();

        // On a fresh start, both channels exist and the flag is saved as true. The foreground
        // notice uses the service channel and carries the text shown.
        assertNotNull(notifications.getNotificationChannel("renvivex"));
        assertNotNull(notifications.getNotificationChannel("renvivexservice"));
        assertTrue(MApp.getMAppContext().getDataManager().getPrefBoolean("notification_channel", false));
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals("renvivexservice", notice.getChannelId());
        assertEquals("Tap here to hide this notice in its notification settings.",
                shadowOf(notice).getContentText());
    }

    @Test
    public void missingChannelResetsTheFlagAndRecreatesTheChannels() {
        MApp.getMAppContext().getDataManager().setPrefBoolean("notification_channel", true);

        // The flag claims the channels exist, but the fresh NotificationManager has none. The
        // service is expected to log ChannelID:NULL under the Service tag, post no foreground
        // notice on this start, and still end with the service channel created.
        IWallpaperService service = startService().get();

        assertNull(shadowOf(service).getLastForegroundNotification());
        assertNotNull(notifications.getNotificationChannel("renvivexservice"));
        assertEquals("ChannelID:NULL", ShadowLog.getLogsForTag("Service").get(0).msg);
    }

    @Test
    public void receiversAreRegisteredUntilTheServiceIsDestroyed() {
        ServiceController<IWallpaperService> controller = startService();
        assertTrue(registeredReceivers().contains(ScreenReceiver.class));
        assertTrue(registeredReceivers().contains(PackageReceiver.class));

        // Both receivers are registered by the start, and destroy must unregister both of them.
        controller.destroy();

        assertFalse(registeredReceivers().contains(ScreenReceiver.class));
        assertFalse(registeredReceivers().contains(PackageReceiver.class));
    }

    @Test
    public void jobShowsTheNoticeAndStartsTheService() {
        // The job is driven by calling onHandleWork directly with an intent for itself. It must
        // post a notice on the service channel and start IWallpaperService.
        IWallpaperServiceO job = Robolectric.buildService(IWallpaperServiceO.class).create().get();

        job.onHandleWork(new Intent(app, IWallpaperServiceO.class));

        assertEquals("renvivexservice", shadowOf(job).getLastForegroundNotification().getChannelId());
        assertEquals(IWallpaperService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void screenOnOpensTheLockScreen() throws Exception {
        startService();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The broadcast is queued on the main looper, and idle delivers it to the registered
        // receiver before the started services are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(app).getNextStartedService();
        assertEquals(PopupService.class.getName(), popup.getComponent().getClassName());

        // The handler in place before PopupService runs is kept, so the end of the test can check
        // that destroy leaves the same one set.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        ServiceController<PopupService> popupService =
                Robolectric.buildService(PopupService.class, popup).create().startCommand(0, 1);
        Intent opened = null;
        // The activity start shows up without the main looper being idled, so the test polls for
        // it: at most 50 tries 20 ms apart, about one second, before the assert fails on null.
        for (int i = 0; i < 50 && opened == null; i++) {
            Thread.sleep(20);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(FirstActivity.class.getName(), opened.getComponent().getClassName());
        popupService.destroy();
        assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void screenOnWithTheLockScreenOffOpensNothing() {
        MApp.getMAppContext().getDataManager().setPrefBoolean("lockscreen_1", false);
        startService();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void tappingTheNoticeOpensItsChannelSettings() throws Exception {
        IWallpaperService service = startService().get();

        // Sending the notice's content intent acts as a tap. The activity it starts must be the
        // system's channel settings screen, opened for the service channel of this package.
        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("renvivexservice", settings.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void packageEventsAreLogged() {
        startService();

        // The receiver is expected to log the action and the package name taken from the data URI,
        // separated by one space.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("android.intent.action.PACKAGE_ADDED com.example.game",
                ShadowLog.getLogsForTag("PackageReceiver").get(0).msg);
    }
}
