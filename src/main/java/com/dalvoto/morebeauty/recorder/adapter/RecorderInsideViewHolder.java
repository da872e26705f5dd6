/*
 * Holds one grid cell's RadioButton and the LinearLayout around it, which the inside adapters use
 * as the tap target; ButterKnife binds both fields by id when the holder is built from the
 * inflated item.
 */
package com.dalvoto.morebeauty.recorder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.morebeauty.R;

/**
 * 用于显示的Holder
 */

public class RecorderInsideViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recorder_symptom_rb)
    public RadioButton recorder_symptom_rb;
    @BindView(R.id.recorder_symptom_ll)
    public LinearLayout recorder_symptom_ll;

    public RecorderInsideViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
