/*
 * Feeds a RecyclerView of member tags from an in-memory list of MemberTagData, inflating the
 * member tag cell and binding each row through TagListViewHolder. Whether a row looks selected
 * depends only on each entry's selected flag, so toggling a tag means replacing or changing its
 * entry with addDataReplace and then notifying the adapter, since none of the methods here notify
 * it.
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

public class TagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MainListClickListener clickListener;
    Context mContext;
    List<MemberTagData> memberDataArrayList = new ArrayList<>();

    public TagListAdapter(Context mContext, MainListClickListener clickListener){
        this.clickListener = clickListener;
        this.mContext = mContext;
    }

    public void addList(List<MemberTagData> memberDatas){
        memberDataArrayList.addAll(memberDatas);
    }

    public void addListAtFirst(List<MemberTagData> memberDatas){
        memberDataArrayList.addAll(0, memberDatas);
    }

    public void addData(MemberTagData memberData){
        memberDataArrayList.add(memberData);
    }

    public void delData(MemberTagData memberData){
        memberDataArrayList.remove(memberData);
    }

    public void clear(){
        memberDataArrayList.clear();
    }

    public MemberTagData getItem(int position) {
        // Unlike the rank adapters, this doesn't catch a bad position, so an index outside the
        // list throws IndexOutOfBoundsException.
        return memberDataArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entry's member_id.
        return memberDataArrayList.get(position).member_id;
    }

    @Override
    public int getItemCount() {
        return memberDataArrayList.size();
    }

    /**
     * Swaps the entry at a position in two steps, so the size is the same afterwards. The position
     * must already exist, or the removal throws before anything is inserted.
     */
    public void addDataReplace(MemberTagData memberData, int position){
        memberDataArrayList.remove(position);
        memberDataArrayList.add(position, memberData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_member_tag , parent, false);
        return new TagListViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // On an empty list no data is bound.
        if (memberDataArrayList.size() > 0){
            ((TagListViewHolder) holder).setData(memberDataArrayList.get(position), mContext);
        }
    }
}
