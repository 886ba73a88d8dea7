/*
 * Builds MainActivity against the stub server and, before each test, waits for the feed list to
 * fill. It then checks the start-up work, the feed rows, opening a post and returning, and a call
 * that fails. The helper text scrolls a row into view and waits for its view holder before reading
 * one of its TextViews.
 */
package com.renvivex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.R;
import com.renvivex.Wait;
import com.renvivex.container.list.PhotoListAdapter;
import com.renvivex.container.list.PostAdapter;
import com.renvivex.manager.DataManager;
import com.renvivex.manager.Definition;
import com.renvivex.model.Common.PostData;
import com.renvivex.service.IWallpaperServiceO;
import com.renvivex.stub.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Definition.API_URL = AppServer.start().url("/");
        // JobIntentService keeps the first enqueuer, and with it an earlier test's JobScheduler
        ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // Every test starts from a filled feed, so setup does not return until the adapter holds
        // an item.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
    }

    private String text(int position, int id) {
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void startHandsOverTheContextAndEnqueuesTheLockScreenJob() {
        Application app = RuntimeEnvironment.getApplication();
        // assertSame demands the very Application object, not an equal or wrapping context.
        assertSame(app, DataManager.getInstance().getContext());

        // The job is looked up in this test's own JobScheduler, which is why setUp clears the
        // enqueuer map.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(IWallpaperServiceO.JOB_ID);
        assertEquals(IWallpaperServiceO.class.getName(), job.getService().getClassName());
    }

    @Test
    public void feedShowsThePostsNewestFirstWithGroupedCounts() {
        PhotoListAdapter feed = (PhotoListAdapter) list.getAdapter();

        // The feed endpoint returns every post, highest post_id first, and the rows group counts
        // by thousands. For a post without an image block the server sends an empty image_url, so
        // the default address below is filled in by the app.
        assertEquals(5, feed.getItemCount());
        assertEquals("Rehearsal photos", feed.getItem(0).title);
        assertEquals("12,345", text(0, R.id.textHeart));
        assertEquals("1,203", text(3, R.id.textComment));
        // the post without a picture gets the default built from three strings
        assertEquals("https://api-server.example/media/idol_logo.png", feed.getItem(2).image_url);
    }

    @Test
    public void tappedPostOpensWithItsBlocksAndBackReturnsToTheFeed() {
        RecyclerView.Adapter feed = list.getAdapter();
        // With five posts newest first, position 4 holds the lowest post_id, which the check below
        // expects to be 1.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Wait.until(() -> list.getAdapter() instanceof PostAdapter);

        PostAdapter post = (PostAdapter) list.getAdapter();
        assertEquals(1, DataManager.postData.post_id);
        // Media ids from the server start at 1, so the extra row with -1 at position 3 comes from
        // the app; it holds the author and the date.
        assertEquals(4, post.getItemCount());
        assertEquals(-1, post.getMediaItem(3).media_id);
        assertEquals("What a night! The encore went on for twenty minutes.", text(0, R.id.textContents));
        assertEquals("The encore", text(1, R.id.textImgContents));
        // The link block's title shows up only after its page has been fetched in the background,
        // so it is polled rather than read once.
        Wait.until(() -> text(2, R.id.linkURLTitle).equals("Winter Concert 2026"));
        assertEquals("Two nights, one stage: tickets open Friday.", text(2, R.id.linkURL));
        assertEquals("Joon", text(3, R.id.textProfile));
        assertEquals("2026.11.28 21:40", text(3, R.id.textDate));

        // Back must bring back the same adapter object the feed had, not a rebuilt one.
        activity.onBackPressed();
        assertSame(feed, list.getAdapter());
    }

    @Test
    public void failedCallLeavesTheListAndIsLogged() {
        RecyclerView.Adapter feed = list.getAdapter();
        PostData gone = new PostData();
        gone.post_id = 999;

        // media() answers INVALID_PARAMETER, 1001, with "no post 999" when no stored post has that
        // id. The log line must end with that code and message.
        activity.openPost(gone);
        // The wait is on the log, because a failed call leaves the list as it was and gives
        // nothing there to wait for.
        Wait.until(() -> !ShadowLog.getLogsForTag("ReplyCallback").isEmpty());

        assertSame(feed, list.getAdapter());
        assertTrue(ShadowLog.getLogsForTag("ReplyCallback").get(0).msg.endsWith("1001 no post 999"));
    }
}
