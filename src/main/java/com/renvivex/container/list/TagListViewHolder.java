/*
 * Binds one member tag row, showing the tag text in pink when the entry is selected and in gray
 * otherwise, and reports row taps with the adapter position.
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
import com.renvivex.manager.UtilManager;
import com.renvivex.model.Common.MemberTagData;

public class TagListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public MainListClickListener clickListener;

    TextView textIdol;

    public TagListViewHolder(@NonNull View itemView, MainListClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;

        itemView.setOnClickListener(this);

        initView(itemView);

        setBtnClickListener();
    }

    public void initView(View view){
        textIdol = view.findViewById(R.id.textIdol);
        MApp.getMAppContext().setNormalFontToView(textIdol);
    }

    public void setBtnClickListener(){

    }

    public void setData(MemberTagData memberTagData, Context mContext){
        textIdol.setText(memberTagData.member_tag);

        // Only a selected value of exactly 1 counts as selected; every other value, including
        // other non-zero values, shows the tag in gray.
        if (memberTagData.selected == 1){
            textIdol.setTextColor(UtilManager.getColor(mContext, R.color.color_pink_bar));
        } else {
            textIdol.setTextColor(UtilManager.getColor(mContext, R.color.color_gray));
        }
    }

    @Override
    public void onClick(View view) {
        clickListener.onItemClick(getAdapterPosition(), view);
    }
}
