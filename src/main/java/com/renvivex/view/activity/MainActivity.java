package com.renvivex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.R;
import com.renvivex.service.IWallpaperServiceO;

/**
 * The launcher screen. It starts the lock screen service.
 */
public class MainActivity extends Activity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerView);

        IWallpaperServiceO.enqueueWork(this, new Intent(this, IWallpaperServiceO.class));
    }
}
