/*
 * Starts the stub server, points Definition.API_URL at it and builds FirstActivity. Once the post
 * title and the lock-screen picture have arrived, it checks them and checks that a tap on the
 * layout finishes the activity.
 */
package com.renvivex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.renvivex.R;
import com.renvivex.Wait;
import com.renvivex.manager.Definition;
import com.renvivex.stub.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Test
    public void showsTheServersPictureWithItsPostAndClosesOnTap() throws Exception {
        Definition.API_URL = AppServer.start().url("/");
        FirstActivity lock = Robolectric.buildActivity(FirstActivity.class).setup().get();
        TextView title = lock.findViewById(R.id.textTitle);
        ImageView image = lock.findViewById(R.id.imgLockscreen);

        // Both views fill in after the server replies, so reading them any earlier would find an
        // empty title or no drawable.
        Wait.until(() -> title.length() > 0 && image.getDrawable() != null);

        // The stub's lock screen reply is the post with the highest post_id among those with an
        // image block, so this is the newest post with a picture.
        assertEquals("Rehearsal photos", title.getText().toString());
        assertEquals("Joon", ((TextView) lock.findViewById(R.id.textNickname)).getText().toString());
        lock.findViewById(R.id.layoutLockscreen).performClick();
        assertTrue(lock.isFinishing());
    }
}
