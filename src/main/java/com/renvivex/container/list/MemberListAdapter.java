/*
 * Backs a RecyclerView of member tags with an in-memory list of MemberTagData. The add, replace,
 * delete and clear methods edit that list. onCreateViewHolder inflates a member row into a
 * MemberListViewHolder that shares the adapter's click listener, and onBindViewHolder hands each
 * item and the stored context to it. None of the editing methods notify the RecyclerView, so
 * callers must call a notify method after each change.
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
import com.renvivex.model.Common.MemberTagData;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MainListClickListener clickListener;
    Context mContext;

    /**
     * List order is display order: adapter position n is index n here.
     */
    List<MemberTagData> memberDataArrayList = new ArrayList<MemberTagData>();
    public MemberListAdapter(Context context, MainListClickListener clickListener) {

        this.clickListener = clickListener;
        mContext = context;
    }

    public void addList(List<MemberTagData> memberDataArrayList) {

        this.memberDataArrayList.addAll(memberDataArrayList);
    }

    /**
     * Prepends the whole batch in its own order, e.g. [C] followed by addListAtFirst([A,B]) gives
     * [A,B,C].
     */
    public void addListAtFirst(List<MemberTagData> memberDataArrayList) {

        this.memberDataArrayList.addAll(0, memberDataArrayList);
    }

    public void addData(MemberTagData memberTagData) {

        this.memberDataArrayList.add(memberTagData);
    }

    /**
     * Removes only the first element equal to the argument; the list is unchanged if none matches.
     */
    public void delData(MemberTagData memberTagData) {
        this.memberDataArrayList.remove(memberTagData);
    }

    public void clear() {

        this.memberDataArrayList.clear();
    }


    public MemberTagData getItem(int index) {
        return this.memberDataArrayList.get(index);
    }

    /**
     * The member id serves as the row id, which RecyclerView uses only when stable ids are
     * enabled.
     */
    @Override
    public long getItemId(int index) {
        return this.memberDataArrayList.get(index).member_id;
    }

    @Override
    public int getItemCount() {
        return this.memberDataArrayList.size();
    }

    /**
     * Acts like an in-place set: remove throws IndexOutOfBoundsException for an out-of-range index
     * before anything changes, so a bad index leaves the list intact.
     */
    public void addDataReplace(MemberTagData memberTagData, int index)
    {
        this.memberDataArrayList.remove(index);
        this.memberDataArrayList.add(index,memberTagData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_member, parent, false);

        MemberListViewHolder mPostHolder = new MemberListViewHolder(view, clickListener);

        return mPostHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if(memberDataArrayList.size() > 0) {
            MemberListViewHolder memberListViewHolder = (MemberListViewHolder) holder;
            memberListViewHolder.setData(memberDataArrayList.get(position), mContext);
        }
    }
}
