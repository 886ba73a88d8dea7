/*
 * Binds one row of the ranking list: the rank number is derived from the row's position in the
 * adapter, and the nickname, a grouped heart count and a circle-cropped profile image come from
 * the RankData. A tap sends the adapter position to the shared click listener.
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

public class RankListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public MainListClickListener clickListener;
    Context mContext;

    TextView textRankNickname, textHeart, textRankNum;
    ImageView imgRankProfile;

    public RankListViewHolder(@NonNull View itemView, MainListClickListener clickListener) {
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
        
        // The rank shown is the position plus one, followed by the profile_rank_unit string, so
        // position 0 shows "1" plus that unit. The list must therefore already be in rank order
        // for the number to match.
        String text = (getAdapterPosition() + 1) + mContext.getString(R.string.profile_rank_unit);
        textRankNum.setText(text);
        textRankNickname.setText(rankData.getNickname());

        // Groups digits in threes with the default locale's separator, so 1234567 is shown as
        // 1,234,567.
        DecimalFormat df = new DecimalFormat("###,###");
        text = df.format(rankData.getHeart());
        textHeart.setText(text);
        
        // The image is loaded with the context passed on each bind, not the one the view was
        // created with.
        GlideApp.with(mContext).load(rankData.getProfile_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgRankProfile);
    }

    @Override
    public void onClick(View view) {
        clickListener.onItemClick(getAdapterPosition(), view);
    }
}
