/*
 * Shows one member tag as a text row and forwards row clicks, with the row's adapter position, to
 * the MainListClickListener shared by its adapter.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.listener.MainListClickListener;
import com.renvivex.model.Common.MemberTagData;

public class MemberListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView textMember;

    public MainListClickListener clickListener;

    public MemberListViewHolder(View rowView, MainListClickListener clickListener) {
        super(rowView);

        this.clickListener = clickListener;
        rowView.setOnClickListener(this);

        initView(rowView);
        setBtnClickListener();
    }

    public void initView(View v) {

        textMember = v.findViewById(R.id.textMember);

        // The font is applied once at construction, so rebinding only has to change the text.
        MApp.getMAppContext().setNormalFontToView(textMember);
    }

    public void setData(MemberTagData memberTagData, Context mContext) {

        textMember.setText(memberTagData.member_tag);
    }

    @Override
    public void onClick(View v) {
        // Reports -1 (RecyclerView.NO_POSITION) if the row left the adapter or an update is still
        // pending.
        clickListener.onItemClick(getAdapterPosition(), v);
    }

    public void setBtnClickListener() {

    }
}
