/*
 * Binds one search result row: the rank text comes from the entry's own rank, with "-" for users
 * who have no rank, next to the nickname, a grouped heart count and a circle-cropped profile
 * image. A tap reports the adapter position to the click listener.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.listener.MainListClickListener;
import com.renvivex.manager.GlideApp;
import com.renvivex.model.Common.RankData;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;

public class SearchListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public MainListClickListener clickListener;
    Context mContext;

    TextView textRankNickname, textHeart, textRankNum;
    ImageView imgRankProfile;

    public SearchListViewHolder(@NonNull View itemView, MainListClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;

        itemView.setOnClickListener( this);
        
        textRankNickname = itemView.findViewById(R.id.textRankNickname);
        textHeart = itemView.findViewById(R.id.textHeart);
        textRankNum = itemView.findViewById(R.id.textRankNum);
        imgRankProfile = itemView.findViewById(R.id.imgRankProfile);

        MApp.getMAppContext().setNormalFontToView(textRankNum, textRankNickname, textHeart);
    }

    public void setData(RankData rankData, Context mContext){
        this.mContext = mContext;

        String text;

        // One grouping formatter is used for both the rank and the heart count, with the default
        // locale's separator.
        DecimalFormat df = new DecimalFormat("###,###");
        // Only positive ranks are shown as numbers: a rank of 1500 shows 1,500 followed by the
        // profile_rank_unit string, while 0 or a negative rank shows "-".
        if (rankData.getRank() > 0){
            text = df.format(rankData.getRank()) + mContext.getString(R.string.profile_rank_unit);
            textRankNum.setText(text);
        } else {
            textRankNum.setText("-");
        }

        textRankNickname.setText(rankData.getNickname());

        text = df.format(rankData.getHeart());
        textHeart.setText(text);

        GlideApp.with(mContext).load(rankData.getProfile_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgRankProfile);
    }

    @Override
    public void onClick(View view) {
        clickListener.onItemClick(getAdapterPosition(), view);
    }
}
