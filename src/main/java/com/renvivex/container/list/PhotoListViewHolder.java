/*
 * Shows one post as a card with its heart count, comment count and a center-cropped thumbnail.
 * setData formats the counts, supplies a default image URL when the post has none, and loads the
 * image with Glide. A click reports the adapter position to the listener handed over by the
 * adapter.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.listener.MainListClickListener;
import com.renvivex.manager.GlideApp;
import com.renvivex.model.Common.PostData;
import com.renvivex.view.custom.SquareImageView;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;

public class PhotoListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView textHeart, textComment;
    SquareImageView imgContents;

    public PostData postData;
    public MainListClickListener clickListener;

    public PhotoListViewHolder(View rowView, MainListClickListener clickListener) {
        super(rowView);

        this.clickListener = clickListener;
        rowView.setOnClickListener(this);


        initView(rowView);
        setBtnClickListener();
    }

    public void initView(View v) {

        textComment = v.findViewById(R.id.textComment);
        textHeart = v.findViewById(R.id.textHeart);

        imgContents = v.findViewById(R.id.imgContents);

        // Fonts are set once here, so each bind only updates text and image.
        MApp.getMAppContext().setNormalFontToView(textComment, textHeart);
    }

    public void setData(PostData postData, Context mContext) {

        this.postData = postData;

        // "###,###" groups digits in threes with the default locale's separator, e.g. 1234567
        // prints as 1,234,567 in an English locale and 12 stays 12.
        DecimalFormat formatter = new DecimalFormat("###,###");

        String starCnt = formatter.format(postData.star);
        textHeart.setText(starCnt);

        String commentCnt = formatter.format(postData.comment);
        textComment.setText(commentCnt);

        // A null or empty image_url is replaced by a URL joined from three string resources. That
        // result is written back into the PostData, so later binds of the same object, and any
        // other code holding it, see the built URL.
        if(postData.image_url == null || postData.image_url.length() == 0)
        {
            postData.image_url = mContext.getString(R.string.def_img_url) + mContext.getString(R.string.media_folder) + mContext.getString(R.string.idol_logo);
        }

        // CenterCrop fills the square image view and trims whatever overflows it.
        GlideApp.with(mContext).load(postData.image_url).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(imgContents);

    }

    @Override
    public void onClick(View v) {
        // The position is -1 (RecyclerView.NO_POSITION) if the row left the adapter or an update
        // is pending.
        clickListener.onItemClick(getAdapterPosition(), v);
    }

    public void setBtnClickListener() {

    }
}
