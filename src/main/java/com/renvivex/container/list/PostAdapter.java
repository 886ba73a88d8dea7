/*
 * Backs a post's detail list with an in-memory list of MediaData shown as two row types: media
 * rows bound by PostMediaViewHolder and a bottom row bound by PostBottomViewHolder.
 * getItemViewType picks the type from each item's media_id, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder recomputes the type, casts the holder to the class built for
 * it and binds the item with the stored context. List edits don't notify the RecyclerView, so
 * callers must.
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

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context mContext;
    public MainListClickListener clickListener;

    List<MediaData> mediaDataList = new ArrayList<MediaData>();

    /**
     * getItemViewType returns only these two values.
     */
    static final int VIEW_TYPE_CONTENTS = 0;
    static final int VIEW_TYPE_BOTTOM = 1;

    public PostAdapter(Context context, MainListClickListener clickListener) {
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
     * position may run from 0 to the current size inclusive; anything else throws
     * IndexOutOfBoundsException.
     */
    public void addMediaDataAtPosition(MediaData mediaData, int position) {
        this.mediaDataList.add(position, mediaData);
    }

    public void delMediaData(MediaData mediaData) {
        this.mediaDataList.remove(mediaData);
    }

    /**
     * Returns null instead of throwing for an out-of-range index, e.g. index 4 in a list of 2.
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
     * Hands out the backing list itself, so edits made through it change the rows without any
     * notification.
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

    @Override
    public int getItemViewType(int position) {

        // A media_id of -1 marks the bottom row, so that row must be added to the list as a
        // MediaData like any other item. Any other id, e.g. 0 or 42, gives a media row.
        if(this.mediaDataList.get(position).media_id == -1) {
            return VIEW_TYPE_BOTTOM;

        }
        else {
            return VIEW_TYPE_CONTENTS;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_CONTENTS:

                View mediaView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_post_media, parent, false);

                PostMediaViewHolder mediaViewHolder = new PostMediaViewHolder(mediaView, clickListener);

                return mediaViewHolder;

            case VIEW_TYPE_BOTTOM:

                View bottomView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_post_bottom, parent, false);

                PostBottomViewHolder bottomViewHolder = new PostBottomViewHolder(bottomView, clickListener);

                return bottomViewHolder;
        }

        // Reached only for a view type other than the two constants and falls back to a media row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_post_media, parent, false);

        PostMediaViewHolder viewHolder = new PostMediaViewHolder(view, clickListener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The type comes from the same getItemViewType call that chose the holder in
        // onCreateViewHolder, so each cast below matches the class created for that type.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_CONTENTS:
                if(mediaDataList.size() > 0 && position < mediaDataList.size()) {
                    PostMediaViewHolder postMediaViewHolder = (PostMediaViewHolder) holder;
                    postMediaViewHolder.setData(mediaDataList.get(position), mContext);
                }
                break;

            case VIEW_TYPE_BOTTOM:
                // The bottom holder receives the marker item itself (media_id -1) together with
                // the stored context.
                PostBottomViewHolder postBottomViewHolder = (PostBottomViewHolder)holder;
                postBottomViewHolder.setData(mediaDataList.get(position), mContext);

                break;
        }
    }
}
