package com.renvivex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.list.PhotoListAdapter;
import com.renvivex.container.list.PostAdapter;
import com.renvivex.container.listener.MainListClickListener;
import com.renvivex.manager.DataManager;
import com.renvivex.manager.Definition;
import com.renvivex.model.Common.MediaData;
import com.renvivex.model.Common.PostData;
import com.renvivex.model.Request.GetMedia;
import com.renvivex.model.Request.PostList;
import com.renvivex.model.Response.RGetMedia;
import com.renvivex.model.Response.RPostList;
import com.renvivex.model.Response.Result;
import com.renvivex.network.RManager.ReplyCallback;
import com.renvivex.network.RManager.RetrofitManager;
import com.renvivex.service.IWallpaperServiceO;

/**
 * The launcher screen. It starts the lock screen service and shows the feed in one RecyclerView; a
 * tapped post opens in the same view, and back returns to the list.
 */
public class MainActivity extends Activity {
    RecyclerView recyclerView;

    // the list shown before a post was opened, for back
    RecyclerView.Adapter listAdapter;
    RecyclerView.LayoutManager listLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerView);

        IWallpaperServiceO.enqueueWork(this, new Intent(this, IWallpaperServiceO.class));

        showFeed();
    }

    @Override
    public void onBackPressed() {
        if (listAdapter != null && recyclerView.getAdapter() != listAdapter) {
            showList(listAdapter, listLayoutManager);
        } else {
            super.onBackPressed();
        }
    }

    long userId() {
        return MApp.getMAppContext().getDataManager().getPrefLong(Definition.USER_ID, 0);
    }

    void showList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        listAdapter = adapter;
        listLayoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void showFeed() {
        final PhotoListAdapter adapter = new PhotoListAdapter(this, null);
        adapter.clickListener = new MainListClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                openPost(adapter.getItem(position));
            }
        };
        showList(adapter, new GridLayoutManager(this, 3));

        PostList postList = new PostList();
        postList.user_id = userId();
        postList.post_offset = 0;
        RetrofitManager.getInstance().getPostList(postList).enqueue(new ReplyCallback<RPostList>() {
            @Override
            public Result result(RPostList reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RPostList reply) {
                adapter.addList(reply.getParam().getPost_list());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the post's blocks, then a last row with media_id -1 for its nickname and date.
     */
    public void openPost(PostData postData) {
        DataManager.postData = postData;

        GetMedia getMedia = new GetMedia();
        getMedia.user_id = userId();
        getMedia.post_id = postData.post_id;
        RetrofitManager.getInstance().getMedia(getMedia).enqueue(new ReplyCallback<RGetMedia>() {
            @Override
            public Result result(RGetMedia reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RGetMedia reply) {
                PostAdapter adapter = new PostAdapter(MainActivity.this, new MainListClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {

                    }
                });
                adapter.addMediaList(reply.getParam().getMedia_list());
                MediaData bottom = new MediaData();
                bottom.media_id = -1;
                adapter.addMediaData(bottom);
                recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
