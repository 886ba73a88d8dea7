/*
 * Binds the footer row of a post list: a row whose media_id is -1 gets the nickname and date of
 * the shared DataManager.postData, and any other row is left as it is. The stored date text is
 * parsed and then reformatted with a localized pattern. A tap anywhere on the row is passed to the
 * click listener together with the holder's current adapter position.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.listener.MainListClickListener;
import com.renvivex.manager.DataManager;
import com.renvivex.model.Common.MediaData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PostBottomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public MainListClickListener clickListener;
    Context mContext;

    TextView textProfile, textDate;

    public PostBottomViewHolder(@NonNull View itemView, MainListClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;

        itemView.setOnClickListener(this);

        textProfile = itemView.findViewById(R.id.textProfile);
        textDate = itemView.findViewById(R.id.textDate);
        MApp.getMAppContext().setNormalFontToView(textProfile, textDate);
    }

    public void setData(MediaData mediaData, Context mContext){
        this.mContext = mContext;

        // The nickname and date are read from DataManager.postData, not from mediaData, so that
        // shared post must already be loaded when this row is bound.
        if (mediaData.media_id == -1){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" , Locale.getDefault());
            Date originDateInfo;
            try {
                originDateInfo = formatter.parse(DataManager.postData.date);
            } catch (ParseException e) {
                // When the stored text does not match the pattern, the current time is shown
                // instead, so the row never stays blank.
                e.printStackTrace();
                originDateInfo = new Date();
            }
            // The stored value must follow yyyy-MM-dd HH:mm:ss; the display pattern comes from the
            // date_pattern string resource and the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mContext.getString(R.string.date_pattern), Locale.getDefault());
            textDate.setText(simpleDateFormat.format(originDateInfo));
            textProfile.setText(DataManager.postData.nickname);
        }
    }

    @Override
    public void onClick(View view) {
        clickListener.onItemClick(getAdapterPosition(), view);
    }
}
