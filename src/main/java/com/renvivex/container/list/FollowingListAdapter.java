/*
 * Adapts a list of FollowData to RecyclerView rows inflated from listview_follow, each bound by
 * FollowingListViewHolder and given the click listener passed at construction. Callers edit the
 * list through the mutators, which do not notify, so each change needs a matching notify call.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.R;
import com.renvivex.container.listener.FollowListClickListener;
import com.renvivex.model.Common.FollowData;

import java.util.ArrayList;
import java.util.List;

public class FollowingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public FollowListClickListener clickListener;

    Context mContext;
    List<FollowData> followDataList = new ArrayList<>();

    public FollowingListAdapter(Context mContext, FollowListClickListener clickListener) {
        this.mContext = mContext;
        this.clickListener = clickListener;
    }

    public void addList(List<FollowData> followDatas) {
        this.followDataList.addAll(followDatas);
    }

    // index 0으로 강제삽입
    public void addListAtFirst(List<FollowData> followDatas) { this.followDataList.addAll(0, followDatas); }

    public void addData(FollowData data) {
        followDataList.add(data);
    }

    public void addDataAtPosition(FollowData data, int position) {
        followDataList.add(position, data);
    }

    public void delData(FollowData data) {
        followDataList.remove(data);
    }

    public void delDataAtPosition(int position) {
        followDataList.remove(position);
    }

    /**
     * Returns null rather than throwing when the position is outside the list, for example -1 or
     * size().
     */
    public FollowData getItem(int position) {
        try {
            return followDataList.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns the backing list itself, so edits made through it need a notify too.
     */
    public List<FollowData> getFollowDataList() {
        return followDataList;
    }

    @Override
    public long getItemId(int position) {
        // Uses the user id as the row id; RecyclerView reads it only when stable ids are enabled,
        // and then ids must be unique across the list.
        return followDataList.get(position).getUser_id();
    }

    public void clear() { followDataList.clear(); }
    @Override
    public int getItemCount() {
        return followDataList.size();
    }


    // create new view
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_follow, parent, false) ;

        FollowingListViewHolder vh = new FollowingListViewHolder(v, clickListener);
        return vh ;

    }

    // replace the contents of the view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // An empty list skips binding; the holder is cast without a check, so every row must come
        // from onCreateViewHolder above.
        if(followDataList.size() > 0) {

            FollowingListViewHolder followListViewHolder = (FollowingListViewHolder) holder;
            followListViewHolder.setData(followDataList.get(position), mContext);

        }
    }
}
