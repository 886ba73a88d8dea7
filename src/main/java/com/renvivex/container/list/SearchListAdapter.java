/*
 * Feeds a RecyclerView of user search results from an in-memory list of RankData, using the same
 * cell layout as the ranking list but binding rows through SearchListViewHolder. Here the rank
 * comes from each entry instead of the row position, and sort orders the list by that rank. As
 * with the other list methods, sorting and editing change only the data, so callers must notify
 * the adapter afterwards.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<RankData> rankDataList = new ArrayList<>();
    
    public MainListClickListener clickListener;
    
    public SearchListAdapter(Context mContext, MainListClickListener clickListener){
        this.mContext = mContext;

        this.clickListener = clickListener;
    }

    /**
     * Sorts in place by rank, lowest first: ranks 3, 1, 2 become 1, 2, 3. Entries with a rank of 0
     * or below come before every ranked user.
     */
    public void sort(){
        Collections.sort(rankDataList, new Comparator<RankData>() {
            @Override
            public int compare(RankData rankData, RankData other) {
                
                // Returns 1, 0 or -1 instead of subtracting the two ranks, so very large or very
                // negative ranks cannot overflow the result.
                if (rankData.getRank() > other.getRank()){
                    return 1;
                } else if (rankData.getRank() == other.getRank()){
                    return 0;
                }
                return -1;
            }
        });
    }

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
        // The row id is the user's id taken from the entry at that position.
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
        return new SearchListViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // On an empty list no data is bound, so the cell keeps whatever it showed before.
        if (rankDataList.size() > 0){
            ((SearchListViewHolder) holder).setData(rankDataList.get(position), mContext);
        }
    }
}
