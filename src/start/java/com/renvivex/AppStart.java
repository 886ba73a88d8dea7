/*
 * Drives one long scenario in a single JUnit method whose steps depend on each other. The server
 * URL is written into Definition.API_URL before any screen exists, each step leaves MainActivity
 * on the list the next one taps, and the editor's blocks must exist before posting. The fields
 * main and list hold the activity and its RecyclerView for the helpers. These find rows by
 * scrolling to them, read text from row views, and run the main looper between short real sleeps
 * so that replies from other threads get posted back. Output goes to standard out, indented under
 * each step heading.
 */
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
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvivex.container.list.EditorPhotoAdapter;
import com.renvivex.container.list.FollowingListAdapter;
import com.renvivex.container.list.PhotoAdapter;
import com.renvivex.container.list.PhotoListAdapter;
import com.renvivex.container.list.PostAdapter;
import com.renvivex.container.list.RankListAdapter;
import com.renvivex.container.list.SearchListAdapter;
import com.renvivex.container.list.TagSideListAdapter;
import com.renvivex.manager.Definition;
import com.renvivex.model.Common.MediaData;
import com.renvivex.model.Common.PostData;
import com.renvivex.service.IWallpaperService;
import com.renvivex.service.IWallpaperServiceO;
import com.renvivex.service.PopupService;
import com.renvivex.stub.AppServer;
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
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, as a device would, against the server
 * stand-in: the launcher opens MainActivity, whose buttons go through the feed, a post, each list
 * and the editor; the system runs the lock screen job and the service; the screen turns on. Each step prints
 * what it sees, and each screen is saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {
    /**
     * The Application Robolectric created for this run; system services, broadcasts and started
     * intents are all read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Relative to the run's working directory; start creates it.
     */
    private final File screens = new File("target/screens");

    private MainActivity main;
    private RecyclerView list;

    @Test
    public void start() throws Exception {
        screens.mkdirs();

        step("the server stand-in starts");
        AppServer server = AppServer.start();
        // Set before MainActivity is built, because its onCreate already sends the feed request.
        Definition.API_URL = server.url("/");
        print("API_URL = " + Definition.API_URL);
        // the sign-in is not one of this app's jobs: the signed-in user is set as it would leave it
        MApp.getMAppContext().getDataManager().setPrefLong(Definition.USER_ID, 1);
        print("signed in as user 1");

        step("launcher opens MainActivity: the feed");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start and resume and makes it visible, so the
        // feed request is already out.
        main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        list = main.findViewById(R.id.recyclerView);
        // The list starts empty, so a count above 0 means the feed reply has been applied.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        printPosts((PhotoListAdapter) list.getAdapter());
        save(main, "feed");

        step("a tap on the oldest post opens it");
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        // openPost swaps in a PostAdapter only when the media reply arrives, so the adapter's type
        // shows the post has loaded.
        Wait.until(() -> list.getAdapter() instanceof PostAdapter);
        printBlocks();
        save(main, "post");
        // showMedia did not replace the remembered list, so back restores the PhotoListAdapter
        // rather than leaving the activity.
        main.onBackPressed();
        print("back: " + list.getAdapter().getClass().getSimpleName() + " with " + list.getAdapter().getItemCount() + " posts");

        step("Photos");
        printPosts((PhotoListAdapter) show(R.id.btnPhoto, PhotoListAdapter.class));
        save(main, "photos");
        step("a tap on the first photo post");
        // From the photo list, a tap opens a PhotoAdapter instead of a PostAdapter.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> list.getAdapter() instanceof PhotoAdapter);
        printBlocks();
        save(main, "photo_post");
        main.onBackPressed();

        step("Ranking");
        show(R.id.btnRank, RankListAdapter.class);
        printRows(R.id.textRankNum, R.id.textRankNickname, R.id.textHeart);
        save(main, "ranking");

        step("Search for \"min\"");
        ((EditText) main.findViewById(R.id.editKeyword)).setText("min");
        show(R.id.btnSearch, SearchListAdapter.class);
        // Search rows are read with the same view ids as ranking rows.
        printRows(R.id.textRankNum, R.id.textRankNickname, R.id.textHeart);
        save(main, "search");

        step("Search for \"zzz\"");
        ((EditText) main.findViewById(R.id.editKeyword)).setText("zzz");
        main.findViewById(R.id.btnSearch).performClick();
        // A search that finds nothing leaves the list at 0 rows, so the count can't show the reply
        // has come. Instead the wait is for the server to have received a body containing zzz,
        // read from a clone so the recorded body stays unread.
        Wait.until(() -> server.lastRequest("/iw_common/get_search_list").getBody().clone().readUtf8().contains("zzz"));
        // Lets the reply, if any, reach the adapter before the count is printed.
        settle();
        print(list.getAdapter().getItemCount() + " users found");
        save(main, "search_none");

        step("Tags");
        show(R.id.btnTag, TagSideListAdapter.class);
        printRows(R.id.textTag);
        save(main, "tags");
        step("a tap on the first tag");
        // The tap goes through showTagPosts, which shows a new PhotoListAdapter.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> list.getAdapter() instanceof PhotoListAdapter && list.getAdapter().getItemCount() > 0);
        printPosts((PhotoListAdapter) list.getAdapter());
        save(main, "tag_posts");

        step("Following");
        show(R.id.btnFollow, FollowingListAdapter.class);
        printRows(R.id.textNickname);
        save(main, "following");

        step("Write: two links and one image");
        main.findViewById(R.id.btnWrite).performClick();
        // Read right after the tap, because showEditor sets its adapter at once, with no request.
        EditorPhotoAdapter editor = (EditorPhotoAdapter) list.getAdapter();
        for (String link : new String[]{server.url("/page/concert.html"), server.url("/page/concert.html?encore")}) {
            ((EditText) main.findViewById(R.id.editLink)).setText(link);
            main.findViewById(R.id.btnAddLink).performClick();
        }
        main.findViewById(R.id.btnImage).performClick();
        // Robolectric records the picker intent instead of running it; its result is fed back
        // below.
        Intent picker = shadowOf(main).getNextStartedActivity();
        print("picker started: " + picker.getAction() + " " + picker.getType());
        // the system's picker hands back a photo of the device's
        File photo = new File(app.getCacheDir(), "picked.png");
        // Copied from the run's resources into the app cache, so a file: URI can be opened through
        // the content resolver.
        try (InputStream in = getClass().getResourceAsStream("/picked.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // receiveResult calls onActivityResult with the picker's request code, which starts the
        // upload.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Two link blocks, plus the image block added when the upload reply arrives.
        Wait.until(() -> editor.getItemCount() == 3);
        printEditor(editor);
        save(main, "editor");

        step("the last block is dragged first by its handle");
        // Moves the row at position 2 to position 0 through its btnSort view, so the drag starts
        // in onStartDrag.
        Drag.byHandle(list, 2, 0, R.id.btnSort);
        printEditor(editor);
        step("the second block is deleted");
        // After the drag the order is image, link 1, link 2, so position 1 is the first link, and
        // image, link 2 remain.
        row(1).findViewById(R.id.btnDelete).performClick();
        printEditor(editor);
        save(main, "editor_sorted");

        step("Post");
        ((EditText) main.findViewById(R.id.editTitle)).setText("Picked at the show");
        main.findViewById(R.id.btnPost).performClick();
        // The list was the editor, so a filled PhotoListAdapter means the post reply came and the
        // new feed has loaded.
        Wait.until(() -> list.getAdapter() instanceof PhotoListAdapter && list.getAdapter().getItemCount() > 0);
        // Reads the last add_post body as JSON and takes its media_data string, the blocks as they
        // were sent.
        print("media_data sent: " + new Gson().fromJson(server.lastRequest("/iw_posting/add_post").getBody().readUtf8(),
                JsonObject.class).get("media_data").getAsString());
        PhotoListAdapter feed = (PhotoListAdapter) list.getAdapter();
        print("feed's first post:");
        printPosts(feed);
        step("the new post opens");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> list.getAdapter() instanceof PostAdapter);
        printBlocks();
        save(main, "new_post");

        step("the system runs the enqueued lock screen job");
        // MainActivity's enqueueWork left a pending job under JOB_ID.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(IWallpaperServiceO.JOB_ID);
        print("pending job " + job.getId() + " -> " + job.getService().getClassName());
        // The job is not run for us, so the service is built by hand and onHandleWork is called by
        // reflection with the same intent.
        IWallpaperServiceO work = Robolectric.buildService(IWallpaperServiceO.class).create().get();
        ReflectionHelpers.callInstanceMethod(work, "onHandleWork",
                ClassParameter.from(Intent.class, new Intent(app, IWallpaperServiceO.class)));
        printNotice(shadowOf(work).getLastForegroundNotification());
        printChannels();

        step("the job starts the lock screen service");
        // The service start made by the job is recorded rather than run; the service is built from
        // that recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        print("started " + started.getComponent().getClassName());
        IWallpaperService service = Robolectric.buildService(IWallpaperService.class, started)
                .create().startCommand(0, 1).get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        printNotice(notice);

        step("the screen turns on");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The screen-on broadcast is delivered on the main looper, hence the idle before looking
        // for the started PopupService.
        idle();
        Intent popup = shadowOf(app).getNextStartedService();
        print("started " + popup.getComponent().getClassName());
        Robolectric.buildService(PopupService.class, popup).create().startCommand(0, 1);
        Intent opened = null;
        // The lock screen is not opened at once, so the started activity is polled up to 100
        // times, 10 ms apart, about one second.
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(10);
            opened = shadowOf(app).getNextStartedActivity();
        }
        print("opened " + opened.getComponent().getClassName());
        FirstActivity lock = Robolectric.buildActivity(FirstActivity.class, opened).setup().get();
        TextView title = lock.findViewById(R.id.textTitle);
        // Only the lock-screen reply sets the title, so a non-empty title means it has arrived.
        Wait.until(() -> title.length() > 0);
        settle();
        print("lock screen: \"" + title.getText() + "\" by " + text(lock.getWindow().getDecorView(), R.id.textNickname)
                + ", picture shown: " + (((ImageView) lock.findViewById(R.id.imgLockscreen)).getDrawable() != null));
        save(lock, "lockscreen");

        step("a tap closes the lock screen");
        lock.findViewById(R.id.layoutLockscreen).performClick();
        print("lock screen finishing: " + lock.isFinishing());

        step("a tap on the service notice");
        notice.contentIntent.send();
        // The PendingIntent's broadcast is delivered on the main looper before the started
        // settings activity can be read.
        idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        print("opened " + settings.getAction() + " for channel " + settings.getStringExtra(Settings.EXTRA_CHANNEL_ID));

        step("a package is installed");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        idle();
        print("log: " + ShadowLog.getLogsForTag("PackageReceiver").get(0).msg);
    }

    /** Taps one of MainActivity's buttons and waits for the list it shows to fill. */
    private RecyclerView.Adapter show(int button, Class<?> adapterClass) {
        main.findViewById(button).performClick();
        // Both checks are needed: the adapter type shows the tap switched lists, and the count
        // shows the reply filled it.
        Wait.until(() -> adapterClass.isInstance(list.getAdapter()) && list.getAdapter().getItemCount() > 0);
        return list.getAdapter();
    }

    private void printEditor(EditorPhotoAdapter editor) throws InterruptedException {
        settle();
        for (int i = 0; i < editor.getItemCount(); i++) {
            MediaData block = editor.getItem(i);
            // Any block that is not an image is printed as a link, with the title its row shows.
            print(i + ": " + (block.type == Definition.POST_TYPE_IMAGE ? "image " + block.contents
                    : "link " + block.contents + " -> \"" + text(row(i), R.id.linkURLTitle) + "\""));
        }
    }

    private void printPosts(PhotoListAdapter posts) {
        for (int i = 0; i < posts.getItemCount(); i++) {
            PostData post = posts.getItem(i);
            print("#" + post.post_id + " \"" + post.title + "\" by " + post.nickname + " [" + post.tag
                    + "] stars " + post.star + ", comments " + post.comment + ", image " + post.image_url);
        }
    }

    /** Prints each row of the list as it shows the given views, joined by " | ". */
    private void printRows(int... ids) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                // No separator goes before the first value, so three ids print as a | b | c.
                row.append(row.length() == 0 ? "" : " | ").append(text(row(i), id));
            }
            print(row.toString());
        }
    }

    /** Prints each block of the opened post or photo as its row shows it. */
    private void printBlocks() throws InterruptedException {
        settle();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MediaData media = adapter instanceof PostAdapter
                    ? ((PostAdapter) adapter).getMediaItem(i) : ((PhotoAdapter) adapter).getMediaItem(i);
            View row = row(i);
            // The extra last row of a post; every other row is printed as a block.
            if (media.media_id == -1) {
                print("by " + text(row, R.id.textProfile) + " on " + text(row, R.id.textDate));
            } else if (media.type == Definition.POST_TYPE_TEXT) {
                print("text [" + media.options + "]: " + media.contents);
            } else if (media.type == Definition.POST_TYPE_IMAGE) {
                print("image: " + media.contents + (media.options == null || media.options.isEmpty() ? "" : " \"" + media.options + "\""));
            } else {
                print("link: " + media.contents + " -> \"" + text(row, R.id.linkURLTitle) + "\", " + text(row, R.id.linkURL));
            }
        }
    }

    private View row(int position) {
        // A row far down has no view holder until it is scrolled to, so each read scrolls first
        // and waits for the layout.
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void printNotice(Notification notice) {
        print("notice on channel " + notice.getChannelId() + ": " + shadowOf(notice).getContentText());
    }

    private void printChannels() {
        StringBuilder ids = new StringBuilder();
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            ids.append(' ').append(channel.getId());
        }
        print("channels:" + ids);
    }

    private void idle() {
        // Runs the main-looper tasks due within the next 50 ms of looper time, including replies
        // posted by ReplyCallback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets the pictures and link previews that are on their way arrive. */
    private void settle() throws InterruptedException {
        // 60 rounds with 20 ms of real sleep each, about 1.2 s, so network threads can post their
        // results, with the looper run between rounds.
        for (int i = 0; i < 60; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * Draws the screen twice, a second apart, as a display would: cross-fades start on the first
     * frame and are over by the second.
     */
    private void save(Activity activity, String name) throws Exception {
        // Every screen is captured from the top of its list.
        list.scrollToPosition(0);
        settle();
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view, so the window must already be laid out with a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // One second of looper time runs the animations the first draw started; the bitmap is then
        // cleared so the second frame isn't drawn over the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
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
