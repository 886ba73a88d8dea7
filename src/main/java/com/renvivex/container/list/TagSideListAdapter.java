/*
 * Feeds a side list of TagData rows through TagSideViewHolder. Clicks are routed through two
 * static listeners: the first holder created installs one forwarder on TagSideViewHolder, and that
 * forwarder calls the adapter's static clickListener when a click happens. Because both listeners
 * are static, every instance of this adapter shares the same click target.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.R;
import com.renvivex.container.listener.TagClickListener;
import com.renvivex.model.Common.TagData;

import java.util.ArrayList;
import java.util.List;

public class TagSideListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<TagData> tagDataList = new ArrayList<>();

    Context mContext;
    /**
     * Static and set from outside; a click reaches whichever listener is stored here at the moment
     * of the click, and it must be set before any row is tapped.
     */
    public static TagClickListener clickListener;

    public TagSideListAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void addList(List<TagData> tagDatas){
        tagDataList.addAll(tagDatas);
    }

    public void addListAtFirst(List<TagData> tagDatas){
        tagDataList.addAll(0, tagDatas);
    }

    public void addData(TagData tagData){
        tagDataList.add(tagData);
    }

    public void delData(TagData tagData){
        tagDataList.remove(tagData);
    }

    public void clear(){tagDataList.clear();}

    public TagData getItem(int position){return tagDataList.get(position);}

    @Override
    public int getItemCount() {
        return tagDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tablecell_tag_side , parent, false);

        TagSideViewHolder tagSideViewHolder = new TagSideViewHolder(view);
        // Forward clicks from all side holders to the adapter's shared listener
        if (TagSideViewHolder.clickListener == null) {
            TagSideViewHolder.clickListener = new TagClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    TagSideListAdapter.clickListener.onItemClick(position, view);
                }
            };
        }

        return tagSideViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // On an empty list nothing is bound.
        if (tagDataList.size() > 0){
            ((TagSideViewHolder) holder).setData(tagDataList.get(position), mContext);
        }
    }
}
