/*
 * Robolectric tests that pin how the list's row holders render a post's blocks, checking only what
 * ends up on the views. Text blocks (type 0) carry an options string split on underscores into
 * size, colour code, gravity and bold flag. bind puts one block through both the post holder and
 * the photo holder, so each style check covers both. The other tests cover an image block's
 * caption on a reused holder, a link preview whose reply arrives after the holder was rebound, the
 * bottom row's date and profile, and the adapter's view type for the bottom row.
 */
package com.renvivex.container.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.Wait;
import com.renvivex.manager.DataManager;
import com.renvivex.model.Common.MediaData;
import com.renvivex.model.Common.PostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MediaBlockRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Used only as the parent for inflation: passing it with attachToRoot false lets the rows'
     * layout parameters resolve without adding the rows to it.
     */
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Builds a block of the given type with placeholder contents. Options is what each test
     * varies: a text style for type 0, and for type 1 the text whose presence should make
     * textImgContents visible.
     */
    private static MediaData block(int type, String options) {
        MediaData media = new MediaData();
        media.type = type;
        media.contents = "text";
        media.options = options;
        return media;
    }

    /** Binds a text block in the post's holder and in the photo's, and returns both text views. */
    private TextView[] bind(String options) {
        PostMediaViewHolder post = new PostMediaViewHolder(
                LayoutInflater.from(context).inflate(R.layout.listview_post_media, parent, false), null);
        PhotoMediaViewHolder photo = new PhotoMediaViewHolder(
                LayoutInflater.from(context).inflate(R.layout.listview_photo_media, parent, false), null);
        post.setData(block(0, options), context);
        photo.setData(block(0, options), context);
        return new TextView[]{post.textContents, photo.textContents};
    }

    @Test
    public void eachColourCodeAndItsDimenTwinGiveTheSameColour() {
        // Each row holds a colour code, a dimen resource id passed in the same slot, and the
        // colour both must yield. For the first row, 16_1000_17_0 and 16_<that dimen id>_17_0 are
        // each bound and must both show color_black.
        int[][] codes = {
                {1000, R.dimen.abc_text_size_body_1_material, R.color.color_black},
                {2000, R.dimen.abc_text_size_display_2_material, R.color.color_blue},
                {3000, R.dimen.item_touch_helper_swipe_escape_max_velocity, R.color.color_pink},
                {4000, R.dimen.notification_top_pad_large_text, R.color.color_yellow},
                {5000, R.dimen.abc_text_size_title_material_toolbar, R.color.color_dark_gray}};
        for (int[] code : codes) {
            int colour = context.getColor(code[2]);
            for (int value : new int[]{code[0], code[1]}) {
                // Size 16 and gravity 17, which is Gravity.CENTER, stay fixed across rows, so only
                // the colour slot changes and each is checked along the way.
                for (TextView text : bind("16_" + value + "_17_0")) {
                    assertEquals("code " + value, colour, text.getCurrentTextColor());
                    assertEquals(17, text.getGravity());
                    assertEquals(16f, text.getTextSize(), 0.01f);
                }
            }
        }
    }

    @Test
    public void boldIsAnyNonZeroFlag() {
        // These reference views are styled by the app's own font helpers, so the test compares
        // Typeface objects by identity instead of reading style bits.
        TextView normal = new TextView(context);
        TextView bold = new TextView(context);
        MApp.getMAppContext().setNormalFontToView(normal);
        MApp.getMAppContext().setBoldFontToView(bold);

        // Flag 0 gives the normal face, and flag 2, not only 1, gives the bold one.
        for (TextView text : bind("16_1000_3_0")) assertSame(normal.getTypeface(), text.getTypeface());
        for (TextView text : bind("16_1000_3_2")) assertSame(bold.getTypeface(), text.getTypeface());
    }

    @Test
    public void optionsWithTooFewPartsFail() {
        // A three-part options string has no bold flag, and binding it is expected to throw rather
        // than fall back to a default.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> bind("16_1000_3"));
    }

    @Test
    public void recycledImageRowShowsTheNextCaption() {
        PostMediaViewHolder post = new PostMediaViewHolder(
                LayoutInflater.from(context).inflate(R.layout.listview_post_media, parent, false), null);
        PhotoMediaViewHolder photo = new PhotoMediaViewHolder(
                LayoutInflater.from(context).inflate(R.layout.listview_photo_media, parent, false), null);
        // The first bind has an empty caption, then the same holders are rebound as a list would
        // on reuse. The caption view must end up visible whatever the first bind did to it.
        post.setData(block(1, ""), context);
        photo.setData(block(1, ""), context);

        post.setData(block(1, "The encore"), context);
        photo.setData(block(1, "The encore"), context);

        assertEquals(View.VISIBLE, post.textImgContents.getVisibility());
        assertEquals(View.VISIBLE, photo.textImgContents.getVisibility());
    }

    @Test
    public void lateLinkPreviewOfARecycledRowIsDropped() throws Exception {
        MockWebServer pages = new MockWebServer();
        // Each path is answered with a page whose title is the path itself. The headers of /old
        // are held back 500 ms so its reply lands after the reply for /new.
        pages.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String title = request.getPath().substring(1);
                return new MockResponse().setBody("<title>" + title + "</title>")
                        .setHeadersDelay(title.equals("old") ? 500 : 0, TimeUnit.MILLISECONDS);
            }
        });
        PostMediaViewHolder post = new PostMediaViewHolder(
                LayoutInflater.from(context).inflate(R.layout.listview_post_media, parent, false), null);
        // Binding old then new on one holder mimics a row that is reused while the first preview
        // is still loading.
        for (String page : new String[]{"old", "new"}) {
            MediaData link = block(2, "");
            link.contents = pages.url("/" + page).toString();
            post.setData(link, context);
        }

        // Wait.until returns once the fast reply is shown. The 1 s sleep outlasts the 500 ms
        // delay, and idle runs whatever the late reply posted to the main thread, so the title
        // would read old here if the stale result were applied.
        Wait.until(() -> post.linkURLTitle.getText().toString().equals("new"));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("new", post.linkURLTitle.getText().toString());
        pages.shutdown();
    }

    @Test
    public void unparsablePostDateFallsBackToNow() {
        // The bottom holder reads the post from the static DataManager.postData, so it is set
        // before binding. The date string is one the pattern cannot parse.
        DataManager.postData = new PostData();
        DataManager.postData.date = "last night";
        DataManager.postData.nickname = "Haru";
        PostBottomViewHolder bottom = new PostBottomViewHolder(
                LayoutInflater.from(context).inflate(R.layout.listview_post_bottom, parent, false), null);
        MediaData last = new MediaData();
        // media_id -1 marks the bottom row, which the view type test below also relies on.
        last.media_id = -1;
        SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.date_pattern), Locale.getDefault());

        // The current time is formatted both before and after binding, so the check still passes
        // when the clock crosses a unit of the pattern during setData.
        String before = format.format(new Date());
        bottom.setData(last, context);
        String after = format.format(new Date());

        String shown = bottom.textDate.getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(after));
        assertEquals("Haru", bottom.textProfile.getText().toString());
    }

    @Test
    public void lastRowOfAPostHasItsOwnViewType() {
        PostAdapter adapter = new PostAdapter(context, null);
        MediaData bottom = new MediaData();
        bottom.media_id = -1;
        // A text block is followed by a bottom block: position 0 must get the contents type and
        // position 1 the bottom type.
        adapter.addMediaList(Arrays.asList(block(0, "16_1000_3_0"), bottom));

        assertEquals(PostAdapter.VIEW_TYPE_CONTENTS, adapter.getItemViewType(0));
        assertEquals(PostAdapter.VIEW_TYPE_BOTTOM, adapter.getItemViewType(1));
    }
}
