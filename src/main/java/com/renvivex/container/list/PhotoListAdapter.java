/*
 * Backs a RecyclerView of posts with an in-memory list of PostData. The add, replace, delete and
 * clear methods edit that list. onCreateViewHolder inflates a photo card row into a
 * PhotoListViewHolder wired to the shared click listener, and onBindViewHolder hands each post and
 * the stored context to it. No edit notifies the RecyclerView, so callers must call a notify
 * method after changing the list.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.R;
import com.renvivex.container.listener.HouseAdClickListener;
import com.renvivex.container.listener.MainListClickListener;
import com.renvivex.model.Common.PostData;

import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MainListClickListener clickListener;
    public HouseAdClickListener houseAdClickListener;

    Context mContext;

    List<PostData> postDataList = new ArrayList<PostData>();
    public PhotoListAdapter(Context context, MainListClickListener clickListener) {

        this.clickListener = clickListener;
        mContext = context;
    }

    /**
     * Inserts one post at index 0 and shifts every existing post down by one, e.g. [B,C] becomes
     * [A,B,C].
     */
    public void addDataAtFirst(PostData postData) {

        this.postDataList.add(0, postData);
    }

    /**
     * Appends the batch in its own order after the existing posts.
     */
    public void addList(List<PostData> postDataList) {

        this.postDataList.addAll(postDataList);
    }

    public void addListAtFirst(List<PostData> postDataList) {

        this.postDataList.addAll(0, postDataList);
    }

    public void addData(PostData postData) {

        this.postDataList.add(postData);
    }

    /**
     * Removes only the first post equal to the argument; no match leaves the list unchanged.
     */
    public void delData(PostData postData) {
        this.postDataList.remove(postData);
    }

    public void clear() {

        this.postDataList.clear();
    }


    public PostData getItem(int index) {
        return this.postDataList.get(index);
    }

    /**
     * The post id serves as the row id, which RecyclerView uses only when stable ids are enabled.
     */
    @Override
    public long getItemId(int index) {
        return this.postDataList.get(index).post_id;
    }

    @Override
    public int getItemCount() {

        return this.postDataList.size();
    }

    /**
     * Acts like an in-place set: an out-of-range index makes remove throw before the list changes.
     */
    public void addDataReplace(PostData postData, int index)
    {
        this.postDataList.remove(index);
        this.postDataList.add(index, postData);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_list_photo, parent, false);

        PhotoListViewHolder mPostHolder = new PhotoListViewHolder(view, clickListener);

        return mPostHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // With an empty list nothing is bound, and the holder keeps whatever it showed before.
        if(postDataList.size() > 0) {
            PhotoListViewHolder postViewHolder = (PhotoListViewHolder) holder;
            postViewHolder.setData(postDataList.get(position), mContext);
        }
    }

}
