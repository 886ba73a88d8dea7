package com.renvivex.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.renvivex.R;

/**
 * The lock screen, opened by PopupService when the screen turns on. A tap closes it.
 */
public class FirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        findViewById(R.id.layoutLockscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
