package com.renvivex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renvivex.service.IWallpaperService;
import com.renvivex.service.IWallpaperServiceO;
import com.renvivex.service.PopupService;
import com.renvivex.view.activity.FirstActivity;
import com.renvivex.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, as a device would: the launcher opens
 * MainActivity, the system runs the lock screen job and the service, the screen turns on. Each
 * step prints what it sees, and each screen is saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        screens.mkdirs();

        step("launcher opens MainActivity");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        save(main, "main");

        step("the system runs the enqueued lock screen job");
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(IWallpaperServiceO.JOB_ID);
        print("pending job " + job.getId() + " -> " + job.getService().getClassName());
        IWallpaperServiceO work = Robolectric.buildService(IWallpaperServiceO.class).create().get();
        ReflectionHelpers.callInstanceMethod(work, "onHandleWork",
                ClassParameter.from(Intent.class, new Intent(app, IWallpaperServiceO.class)));
        printNotice(shadowOf(work).getLastForegroundNotification());
        printChannels();

        step("the job starts the lock screen service");
        Intent started = shadowOf(app).getNextStartedService();
        print("started " + started.getComponent().getClassName());
        IWallpaperService service = Robolectric.buildService(IWallpaperService.class, started)
                .create().startCommand(0, 1).get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        printNotice(notice);

        step("the screen turns on");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        Intent popup = shadowOf(app).getNextStartedService();
        print("started " + popup.getComponent().getClassName());
        Robolectric.buildService(PopupService.class, popup).create().startCommand(0, 1);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(10);
            opened = shadowOf(app).getNextStartedActivity();
        }
        print("opened " + opened.getComponent().getClassName());
        FirstActivity lock = Robolectric.buildActivity(FirstActivity.class, opened).setup().get();
        save(lock, "lockscreen");

        step("a tap closes the lock screen");
        lock.findViewById(R.id.layoutLockscreen).performClick();
        print("lock screen finishing: " + lock.isFinishing());

        step("a tap on the service notice");
        notice.contentIntent.send();
        idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        print("opened " + settings.getAction() + " for channel "
                + settings.getStringExtra(android.provider.Settings.EXTRA_CHANNEL_ID));

        step("a package is installed");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                android.net.Uri.parse("package:com.example.game")));
        idle();
        print("log: " + ShadowLog.getLogsForTag("PackageReceiver").get(0).msg);
    }

    private void printNotice(Notification notice) {
        print("notice on channel " + notice.getChannelId() + ": "
                + shadowOf(notice).getContentText());
    }

    private void printChannels() {
        StringBuilder ids = new StringBuilder();
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            ids.append(' ').append(channel.getId());
        }
        print("channels:" + ids);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void save(Activity activity, String name) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print("screen saved: " + file.getPath());
    }

    private static void step(String text) {
        System.out.println();
        System.out.println("== " + text);
    }

    private static void print(String text) {
        System.out.println("   " + text);
    }
}
