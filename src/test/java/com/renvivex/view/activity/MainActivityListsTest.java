/*
 * Runs MainActivity against the shared stub server with USER_ID stored as 1, and checks which
 * adapter each menu button gives the RecyclerView and what its rows show. The helper tap clicks a
 * button and waits for an adapter of the expected class to hold items. The helper text scrolls a
 * row into view before reading one of its TextViews. Every expected value comes from the data that
 * AppServer.start() reloads before each test.
 */
package com.renvivex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.Wait;
import com.renvivex.container.list.FollowingListAdapter;
import com.renvivex.container.list.PhotoAdapter;
import com.renvivex.container.list.PhotoListAdapter;
import com.renvivex.container.list.RankListAdapter;
import com.renvivex.container.list.SearchListAdapter;
import com.renvivex.container.list.TagSideListAdapter;
import com.renvivex.manager.Definition;
import com.renvivex.stub.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityListsTest {
    /**
     * Kept so that a test can read back the body of a request the app sent.
     */
    private AppServer server;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Definition.API_URL = server.url("/");
        MApp.getMAppContext().getDataManager().setPrefLong(Definition.USER_ID, 1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
    }

    /** Taps the button and waits for the list it shows to fill. */
    private RecyclerView.Adapter tap(int button, Class<?> adapterClass) {
        activity.findViewById(button).performClick();
        // Checking the class as well as the count stops the previous screen's adapter, which still
        // holds items, from ending the wait.
        Wait.until(() -> adapterClass.isInstance(list.getAdapter()) && list.getAdapter().getItemCount() > 0);
        return list.getAdapter();
    }

    private String text(int position, int id) {
        // RecyclerView binds only rows it has laid out, and findViewHolderForAdapterPosition
        // returns null for the others, so the row is scrolled to and waited for first.
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void photosShowThePostsWithPicturesAndATapShowsTheirBlocks() {
        PhotoListAdapter photos = (PhotoListAdapter) tap(R.id.btnPhoto, PhotoListAdapter.class);
        // The photo endpoint keeps only posts with an image block and sorts them by post_id,
        // highest first. These four are the picture posts newest first, and position 2 is the
        // third newest.
        assertEquals(4, photos.getItemCount());
        assertEquals("Fan art: the new album cover", photos.getItem(2).title);

        // The server's media reply lists the post's blocks in their stored order, so position 1 of
        // the new adapter is the post's second block.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Wait.until(() -> list.getAdapter() instanceof PhotoAdapter);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Drew this over the weekend.", text(1, R.id.textContents));
    }

    @Test
    public void rankingShowsUsersByHeartWithTheirPlace() {
        RankListAdapter ranking = (RankListAdapter) tap(R.id.btnRank, RankListAdapter.class);

        // ranked() keeps users with hearts, sorts them by heart, highest first, with ties broken
        // by lower user_id, and sends index plus one as the rank. Sora is therefore the top heart
        // holder, and the count is shown grouped by thousands.
        assertEquals(5, ranking.getItemCount());
        assertEquals("1.", text(0, R.id.textRankNum));
        assertEquals("Sora", text(0, R.id.textRankNickname));
        assertEquals("2,750", text(0, R.id.textHeart));
        assertEquals("5.", text(4, R.id.textRankNum));
        // absolute() turns a profile path that starts with "/" into a URL on this server, and
        // file() serves it from the appserver resources, so the drawable can load.
        ImageView profile = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgRankProfile);
        Wait.until(() -> profile.getDrawable() != null);
    }

    @Test
    public void searchShowsMatchingUsersSortedByRank() {
        ((EditText) activity.findViewById(R.id.editKeyword)).setText("min");
        SearchListAdapter found = (SearchListAdapter) tap(R.id.btnSearch, SearchListAdapter.class);

        // lastRequest keeps only the latest request for each path. Its body shows the keyword that
        // the app sent.
        assertEquals("min", new Gson().fromJson(server.lastRequest("/iw_common/get_search_list")
                .getBody().readUtf8(), JsonObject.class).get("keyword").getAsString());
        // searchList matches the lower-cased keyword anywhere in the lower-cased nickname and
        // keeps the store's order. Each match carries its place from ranked(), which is 0 for a
        // user outside the heart ranking.
        assertEquals(3, found.getItemCount());
        assertEquals("Minji", text(0, R.id.textRankNickname));
        assertEquals("-", text(0, R.id.textRankNum));
        assertEquals("Mina", text(1, R.id.textRankNickname));
        assertEquals("4.", text(1, R.id.textRankNum));
        assertEquals("Minho", text(2, R.id.textRankNickname));
    }

    @Test
    public void tagsShowByScoreAndATapShowsThatTagsPosts() {
        TagSideListAdapter tags = (TagSideListAdapter) tap(R.id.btnTag, TagSideListAdapter.class);
        // tagList sorts tags by score, highest first. So stage has the highest score and daily the
        // fourth.
        assertEquals("stage", text(0, R.id.textTag));
        assertEquals("daily", tags.getItem(3).getTag());

        // The server filters tag posts by exact match on selected_tag, so every post that comes
        // back carries the tapped tag.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> list.getAdapter() instanceof PhotoListAdapter && list.getAdapter().getItemCount() > 0);

        PhotoListAdapter posts = (PhotoListAdapter) list.getAdapter();
        assertEquals(2, posts.getItemCount());
        assertEquals("stage", posts.getItem(0).tag);
        assertEquals("stage", posts.getItem(1).tag);
    }

    @Test
    public void tagWithoutPostsShowsAnEmptyList() {
        // An empty reply gives no filled adapter to wait for. The test therefore waits for the
        // request to reach the server, then 300 ms more for the reply to be applied.
        activity.showTagPosts("winter");
        Wait.until(() -> server.lastRequest("/iw_posting/get_tag_post_list") != null);
        long replied = System.currentTimeMillis() + 300;
        Wait.until(() -> System.currentTimeMillis() > replied);

        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void followingShowsTheUsersTheSignedInUserFollows() {
        FollowingListAdapter following = (FollowingListAdapter) tap(R.id.btnFollow, FollowingListAdapter.class);

        // followList collects, in their listed order, the users named by every follow entry whose
        // user_id equals profile_id, and it turns each profile path into a URL.
        assertEquals(3, following.getItemCount());
        assertEquals("Joon", text(0, R.id.textNickname));
        assertEquals("Sora", text(1, R.id.textNickname));
        assertNotNull(following.getItem(2).getProfile_url());
        assertEquals("Minho", following.getItem(2).getNickname());
    }
}
