/*
 * Drives the post editor end to end inside MainActivity against the AppServer stub, then checks
 * one adapter method on its own. In the first test the user adds two links, picks an image through
 * a faked GET_CONTENT result, reorders rows by dragging, deletes one row, swipes another and sends
 * the post. The test then checks the add_post request body, the feed that replaces the editor in
 * the same RecyclerView, and the post's blocks once it is opened. The qualifiers fix the screen
 * size, so rows lay out at known sizes for Drag's touch positions. Steps whose results arrive
 * later use Wait.until.
 */
package com.renvivex.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvivex.Drag;
import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.Wait;
import com.renvivex.container.list.EditorPhotoAdapter;
import com.renvivex.container.list.PhotoListAdapter;
import com.renvivex.container.list.PostAdapter;
import com.renvivex.manager.Definition;
import com.renvivex.model.Common.MediaData;
import com.renvivex.stub.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class EditorTest {

    @Test
    public void writtenPostIsSentInItsOrderAndLeadsTheFeed() throws Exception {
        AppServer server = AppServer.start();
        Definition.API_URL = server.url("/");
        MApp.getMAppContext().getDataManager().setPrefLong(Definition.USER_ID, 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        activity.findViewById(R.id.btnWrite).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutEditor).getVisibility());
        // The same RecyclerView shows the editor now and the feed and the post later, so its
        // adapter is cast afresh at each stage.
        EditorPhotoAdapter editor = (EditorPhotoAdapter) list.getAdapter();

        String first = server.url("/page/concert.html?first");
        String second = server.url("/page/concert.html?second");
        // Each link is typed and added in turn. They become blocks 0 and 1, and the image is
        // appended later as block 2.
        for (String link : new String[]{first, second}) {
            ((EditText) activity.findViewById(R.id.editLink)).setText(link);
            activity.findViewById(R.id.btnAddLink).performClick();
        }
        activity.findViewById(R.id.btnImage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picked file is copied from the test resources into the cache dir, and its file URI
        // is handed back as the picker's result.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (InputStream in = getClass().getResourceAsStream("/picked.png")) {
            Files.copy(in, picked.toPath());
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The pick is processed asynchronously, so the test waits until it appears as the third
        // item.
        Wait.until(() -> editor.getItemCount() == 3);
        String image = editor.getItem(2).contents;
        assertEquals(Definition.POST_TYPE_IMAGE, editor.getItem(2).type);
        // Its contents is a URL on the stub, and reading it back must return exactly the picked
        // file's bytes.
        try (InputStream served = new URL(image).openStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), served.readAllBytes());
        }

        // Dragging needs the row's view, which exists only once the list has laid that row out.
        Wait.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Dragging row 2 to the top by its sort handle moves the image ahead of both links.
        Drag.byHandle(list, 2, 0, R.id.btnSort);
        assertEquals(Arrays.asList(image, first, second), contents(editor));
        // Deleting row 1, the first link, leaves the image followed by the second link.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnDelete).performClick();
        assertEquals(Arrays.asList(image, second), contents(editor));
        Drag.sideways(list, 1);
        // A full-width swipe must not leave the row shifted: translationX 0 means it was not
        // swiped away.
        assertEquals(0f, list.findViewHolderForAdapterPosition(1).itemView.getTranslationX(), 0f);

        ((EditText) activity.findViewById(R.id.editTitle)).setText("Picked at the show");
        activity.findViewById(R.id.btnPost).performClick();
        // Posting replaces the editor's adapter with the feed once the stub's reply has loaded.
        Wait.until(() -> list.getAdapter() instanceof PhotoListAdapter && list.getAdapter().getItemCount() > 0);

        JsonObject sent = new Gson().fromJson(server.lastRequest("/iw_posting/add_post").getBody().readUtf8(), JsonObject.class);
        // media_data is sent as a string that itself holds a JSON array, so it is parsed a second
        // time. Block 1 has type 2, the link that remains.
        JsonArray blocks = new Gson().fromJson(sent.get("media_data").getAsString(), JsonArray.class);
        assertEquals(image, blocks.get(0).getAsJsonObject().get("contents").getAsString());
        assertEquals(2, blocks.get(1).getAsJsonObject().get("type").getAsInt());
        PhotoListAdapter feed = (PhotoListAdapter) list.getAdapter();
        assertEquals("Picked at the show", feed.getItem(0).title);
        assertEquals(image, feed.getItem(0).image_url);

        activity.openPost(feed.getItem(0));
        Wait.until(() -> list.getAdapter() instanceof PostAdapter);
        PostAdapter post = (PostAdapter) list.getAdapter();
        // The opened post lists the image, then the second link, then a row whose contents is
        // null.
        assertEquals(Arrays.asList(image, second, null), Arrays.asList(post.getMediaItem(0).contents,
                post.getMediaItem(1).contents, post.getMediaItem(2).contents));
    }

    @Test
    public void onItemMoveSwapsTheBackingList() {
        EditorPhotoAdapter editor = new EditorPhotoAdapter(RuntimeEnvironment.getApplication(), null);
        for (String contents : new String[]{"a", "b", "c"}) {
            MediaData block = new MediaData();
            block.contents = contents;
            editor.addData(block);
        }

        // Starting from a, b, c, moving 0 to 2 swaps the two ends to give c, b, a. A
        // remove-and-insert move would give b, c, a instead.
        editor.onItemMove(0, 2);

        assertEquals(Arrays.asList("c", "b", "a"), contents(editor));
    }

    /**
     * Lists each block's contents in the adapter's current order, for comparison with the expected
     * lists.
     */
    private static java.util.List<String> contents(EditorPhotoAdapter editor) {
        java.util.List<String> contents = new java.util.ArrayList<>();
        for (MediaData block : editor.getList()) contents.add(block.contents);
        return contents;
    }
}
