/*
 * Backs a RecyclerView of post media with an in-memory list of MediaData. The add, delete and
 * clear methods edit the list. onCreateViewHolder inflates a photo media row into a
 * PhotoMediaViewHolder wired to the adapter's click listener, and onBindViewHolder passes each
 * item with the stored context to it, where the holder picks a text, image or link layout. Callers
 * must notify the RecyclerView themselves after editing the list.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.R;
import com.renvivex.container.listener.MainListClickListener;
import com.renvivex.model.Common.MediaData;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    public MainListClickListener clickListener;

    List<MediaData> mediaDataList = new ArrayList<MediaData>();

    public PhotoAdapter(Context context, MainListClickListener clickListener) {
        this.mContext = context;
        this.clickListener = clickListener;
    }

    public void addMediaList(List<MediaData> mediaList) {
        this.mediaDataList.addAll(mediaList);
    }

    public void addMediaListAtFirst(List<MediaData> mediaList) {
        this.mediaDataList.addAll(0, mediaList);
    }

    public void addMediaData(MediaData mediaData) {
        this.mediaDataList.add(mediaData);
    }

    /**
     * position may run from 0 to the current size inclusive; a negative or larger value throws
     * IndexOutOfBoundsException.
     */
    public void addMediaDataAtPosition(MediaData mediaData, int position) {
        this.mediaDataList.add(position, mediaData);
    }

    public void delMediaData(MediaData mediaData) {
        this.mediaDataList.remove(mediaData);
    }

    /**
     * Returns null instead of throwing for an out-of-range index, e.g. index 5 in a list of 3, so
     * callers must handle null.
     */
    public MediaData getMediaItem(int index) {

        try {
            return this.mediaDataList.get(index);
        }
        catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Hands out the backing list itself, so edits made through it change what the adapter shows
     * without any notification.
     */
    public List<MediaData> getMediaList() {
        return this.mediaDataList;
    }

    public void clearMedia() {
        this.mediaDataList.clear();
    }

    public void clear() {

        this.mediaDataList.clear();
    }

    @Override
    public int getItemCount() {
        return this.mediaDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_photo_media, parent, false);

        PhotoMediaViewHolder viewHolder = new PhotoMediaViewHolder(view, clickListener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Binds only when the position falls inside the list; otherwise the recycled holder keeps
        // its previous content.
        if(mediaDataList.size() > 0 && position < mediaDataList.size()) {
            PhotoMediaViewHolder mediaViewHolder = (PhotoMediaViewHolder) holder;
            mediaViewHolder.setData(mediaDataList.get(position), mContext);
        }
    }
}
