/*
 * Holds the views of one outer row: a view that DailyTrafficExternalAdapter makes visible, a title
 * and the nested XRecyclerView. ButterKnife fills the annotated public fields from the inflated
 * item, so each id must exist in the row layout.
 */
package com.dalvoto.morebeauty.recorder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;

/**
 * 容器的Holder
 */

public class RecorderExternalViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.external_view)
    public View external_view;
    @BindView(R.id.inside_title_tv)
    public TextView inside_title_tv;
    @BindView(R.id.inside_XRecyclerView)
    public XRecyclerView inside_XRecyclerView;

    public RecorderExternalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
