/*
 * Binds one tag row in a RecyclerView. The constructor makes the holder its own click handler,
 * finds the spacer and label, and applies the normal font to the label. setData shows the tag text
 * and shows the leading spacer only on the first row. A tap is passed on, with the holder's
 * current adapter position, to the single listener stored in a static field that every holder
 * shares.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.listener.TagClickListener;
import com.renvivex.model.Common.TagData;

public class TagSideViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Static, so one assignment serves all holders; it must be set before any row is tapped,
     * because onClick calls it without checking for null.
     */
    public static TagClickListener clickListener;
    public TagData tagData;

    View firstSpace;
    TextView textTag;

    public TagSideViewHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);

        firstSpace = itemView.findViewById(R.id.firstSpace);
        textTag = itemView.findViewById(R.id.textTag);
        MApp.getMAppContext().setNormalFontToView(textTag);
    }

    public void setData(TagData tagData, Context context) {
        this.tagData = tagData;
        textTag.setText(tagData.getTag());

        // Only adapter position 0 keeps the leading space. Both branches are needed because a
        // recycled holder keeps whatever visibility it was last given. GONE, rather than
        // INVISIBLE, makes later rows take no room.
        if (getAdapterPosition() == 0) {
            firstSpace.setVisibility(View.VISIBLE);

        } else {
            firstSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        clickListener.onItemClick(getAdapterPosition(), view);
    }
}
