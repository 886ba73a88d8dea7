/*
 * Feeds a RecyclerView of ranked users from an in-memory list of RankData, inflating the rank cell
 * and binding each row through RankListViewHolder. The add, delete and clear methods change only
 * the list and don't notify the adapter, so callers must refresh the view themselves after
 * changing it.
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
import com.renvivex.model.Common.RankData;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<RankData> rankDataList = new ArrayList<>();

    public MainListClickListener clickListener;

    public RankListAdapter(Context mContext, MainListClickListener clickListener){
        this.mContext = mContext;

        this.clickListener = clickListener;
    }

    /**
     * Appends the entries in the order given; addListAtFirst puts a batch in front of the existing
     * entries and keeps that batch's order.
     */
    public void addList(List<RankData> rankDatas){
        rankDataList.addAll(rankDatas);
    }

    public void addListAtFirst(List<RankData> rankDatas){
        rankDataList.addAll(0, rankDatas);
    }

    public void addData(RankData rankData){
        rankDataList.add(rankData);
    }

    public void addDataAtPosition(RankData rankData, int position){
        rankDataList.add(position, rankData);
    }

    public void delData(RankData rankData){
        rankDataList.remove(rankData);
    }

    public void delDataAtPosition(int position){
        rankDataList.remove(position);
    }

    /**
     * A position outside the list returns null instead of throwing, so callers must check the
     * result.
     */
    public RankData getItem(int position) {
        try{
            return rankDataList.get(position);
        } catch (IndexOutOfBoundsException ignore){
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row id is the user's id, so two entries for the same user would share an id.
        return rankDataList.get(position).getUser_id();
    }

    public void clear(){
        rankDataList.clear();
    }

    @Override
    public int getItemCount() {
        return rankDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tablecell_rank_top , parent, false);
        return new RankListViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // On an empty list nothing is bound; the rank number shown is taken from the holder's
        // position, not from the data.
        if (rankDataList.size() > 0){
            ((RankListViewHolder) holder).setData(rankDataList.get(position), mContext);
        }
    }
}
