/*
 * Shows a lock-screen picture with a post title and nickname. onCreate binds the views and their
 * fonts, makes a tap on the root layout finish the activity, then asks the server for the
 * signed-in user's lock screen. The reply comes back through ReplyCallback on the main thread,
 * where Glide loads the image URL and the two text views are filled. Until then the views stay as
 * the layout leaves them.
 */
package com.renvivex.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.manager.Definition;
import com.renvivex.manager.GlideApp;
import com.renvivex.model.Request.Lockscreen;
import com.renvivex.model.Response.RLockscreen;
import com.renvivex.model.Response.Result;
import com.renvivex.network.RManager.ReplyCallback;
import com.renvivex.network.RManager.RetrofitManager;

/**
 * The lock screen, opened by PopupService when the screen turns on. It shows the picture the
 * server picks, with its post's title and nickname; a tap closes it.
 */
public class FirstActivity extends Activity {

    ImageView imgLockscreen;
    TextView textTitle, textNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        imgLockscreen = findViewById(R.id.imgLockscreen);
        textTitle = findViewById(R.id.textTitle);
        textNickname = findViewById(R.id.textNickname);
        MApp.getMAppContext().setBoldFontToView(textTitle);
        MApp.getMAppContext().setNormalFontToView(textNickname);

        findViewById(R.id.layoutLockscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Lockscreen lockscreen = new Lockscreen();
        // With no stored user id the request goes out with 0.
        lockscreen.user_id = MApp.getMAppContext().getDataManager().getPrefLong(Definition.USER_ID, 0);
        RetrofitManager.getInstance().getLockscreen(lockscreen).enqueue(new ReplyCallback<RLockscreen>() {
            @Override
            public Result result(RLockscreen reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RLockscreen reply) {
                // ReplyCallback calls this only for a reply whose result code is the success code.
                GlideApp.with(FirstActivity.this).load(reply.getParam().getImage_url()).into(imgLockscreen);
                textTitle.setText(reply.getParam().getPost_data().title);
                textNickname.setText(reply.getParam().getPost_data().nickname);
            }
        });
    }
}
