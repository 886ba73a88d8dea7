/*
 * Shows one house ad in a list row: title, description, social text, action label, icon and a main
 * image that may be animated. The whole row is the click target and forwards clicks to the
 * listener given at construction, with the position read at click time. A null ad hides the ad
 * layout instead of filling it.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.listener.HouseAdClickListener;
import com.renvivex.manager.GlideApp;
import com.renvivex.model.Common.HouseAd;
import com.renvivex.view.custom.DynamicImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class FBListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RelativeLayout layoutAdClicker, layoutAdChoice;
    ImageView imgAdIcon;
    TextView textAdTitle, textAdDescription, textAdSocial;
    Button btnMoveToMarket;
    DynamicImageView imgAdContent;

    public HouseAdClickListener clickListener;
    /**
     * Starts empty rather than null, so a row passes clicks through even before its first bind
     * with an ad.
     */
    String move_url =  "";

    public FBListViewHolder(View itemView, HouseAdClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        itemView.setOnClickListener(this);

        initView(itemView);

    }

    public void initView(View itemView) {

        layoutAdClicker = itemView.findViewById(R.id.layoutAdClicker);
        layoutAdChoice = itemView.findViewById(R.id.layoutAdChoice);
        imgAdIcon = itemView.findViewById(R.id.imgAdIcon);
        textAdTitle = itemView.findViewById(R.id.textAdTitle);
        textAdDescription = itemView.findViewById(R.id.textAdDescription);
        textAdSocial = itemView.findViewById(R.id.textAdSocial);
        btnMoveToMarket = itemView.findViewById(R.id.btnMoveToMarket);
        imgAdContent = itemView.findViewById(R.id.imgAdContent);

        MApp.getMAppContext().setNormalFontToView(textAdDescription, textAdSocial, btnMoveToMarket);
        MApp.getMAppContext().setBoldFontToView(textAdTitle);

    }

    public void setData(HouseAd houseAd, Context mContext) {

        // Returns early, leaving every field, including move_url, as the last bind left it.
        if(houseAd == null) {
            layoutAdClicker.setVisibility(View.GONE);
            return;
        }

        layoutAdClicker.setVisibility(View.VISIBLE);

        move_url = houseAd.move_url;

        imgAdContent.setVisibility(View.VISIBLE);

        textAdSocial.setText(houseAd.house_social);
        btnMoveToMarket.setText(houseAd.house_action);
        textAdTitle.setText(houseAd.house_name);
        textAdDescription.setText(houseAd.house_desc);

        GlideApp.with(mContext).load(houseAd.icon_url).into(imgAdIcon);

        // img_type must be non-null; exactly "gif" loads img_url as a GIF after replacing every
        // "jpg" in it with "gif", so ".../a.jpg" becomes ".../a.gif", while any other type loads
        // img_url unchanged.
        if(houseAd.img_type.contentEquals("gif")) {

            String gifUrl = houseAd.img_url.replace("jpg", "gif");

            GlideApp.with(mContext)
                    .asGif()
                    .load(gifUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(imgAdContent);

        } else {
            GlideApp.with(mContext).load(houseAd.img_url).transition(DrawableTransitionOptions.withCrossFade()).into(imgAdContent);
        }
    }

    @Override
    public void onClick(View view) {

        // Clicks pass through unless the bound ad's move_url was null.
        if(move_url != null) {
            clickListener.onItemClick(getAdapterPosition(), view);
        }
    }
}
