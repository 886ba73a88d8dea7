/*
 * Shows one followed account in a RecyclerView row. The constructor finds the nickname and profile
 * views and hooks the row's click. setData fills those views from a FollowData, and a click
 * reports the row's adapter position to the FollowListClickListener passed in at construction.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.listener.FollowListClickListener;
import com.renvivex.manager.GlideApp;
import com.renvivex.model.Common.FollowData;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class FollowingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context mContext;
    TextView textNickname;
    ImageView imgProfile;

    public FollowListClickListener clickListener;
    public FollowData followingData;

    public FollowingListViewHolder(View rowView, FollowListClickListener clickListener) {
        super(rowView);

        this.clickListener = clickListener;
        rowView.setOnClickListener(this);

        textNickname = rowView.findViewById(R.id.textNickname);
        imgProfile = rowView.findViewById(R.id.imgProfile);

        MApp.getMAppContext().setNormalFontToView(textNickname);
    }

    /**
     * Keeps the item and context so the holder always reflects its latest bind, then has Glide
     * load the profile URL into the image view cropped to a circle.
     */
    public void setData(FollowData followingData, Context mContext) {
        this.followingData = followingData;
        this.mContext = mContext;

        textNickname.setText(followingData.getNickname());
        GlideApp.with(mContext).load(followingData.getProfile_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgProfile);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the row has been removed or
        // an adapter update is pending, so the listener can receive -1.
        clickListener.onItemClick(getAdapterPosition(), v);
    }

}
