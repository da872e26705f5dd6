/*
 * Fills a grid of checkable text cells from RecorderBean items and allows any number of them to be
 * checked at once. Each bind shows the bean's content and check flag, with white text for checked
 * cells and the mine_text_show color otherwise. A tap on a cell's LinearLayout toggles its
 * RadioButton, found through the layout's tag, and updates the color in place. It then writes the
 * new state to the bean at the position stored in the button's tag. No rebind follows, so the bean
 * is what keeps the state when the cell scrolls away and is bound again.
 */
package com.dalvoto.morebeauty.recorder.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseAdapter;
import com.dalvoto.morebeauty.recorder.bean.RecorderBean;

import java.util.List;

/**
 * 用于显示的adapter
 */

public class RecorderInsideAdapter extends BaseAdapter<RecorderInsideViewHolder> {
    private List<RecorderBean> list;
    private Activity activity;

    public RecorderInsideAdapter(Activity activity, List<RecorderBean> list) {
        super(activity);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecorderInsideViewHolder baseOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecorderInsideViewHolder(mLayoutInflater.inflate(R.layout.recorder_recyclerview_inside_item, parent,
                false));
    }

    @Override
    public void baseOnBindViewHolder(RecorderInsideViewHolder holder, int position) {
        holder.recorder_symptom_rb.setText(list.get(position).getContent());
        boolean check = list.get(position).getCheck();
        holder.recorder_symptom_rb.setChecked(check);
        if (check) {
            holder.recorder_symptom_rb.setTextColor(Color.WHITE);
        } else {
            holder.recorder_symptom_rb.setTextColor(activity.getResources().getColor(R.color.mine_text_show));
        }
        // The position and the button are stored as tags so onClick can find both from the tapped
        // layout.
        holder.recorder_symptom_ll.setOnClickListener(this);
        holder.recorder_symptom_rb.setTag(position);
        holder.recorder_symptom_ll.setTag(holder.recorder_symptom_rb);
    }

    @Override
    public int baseGetItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recorder_symptom_ll:
                RadioButton radioButton = (RadioButton) ((LinearLayout) view).getTag();
                int position = (int) radioButton.getTag();
                radioButton.setChecked(!radioButton.isChecked());
                if (radioButton.isChecked()) {
                    radioButton.setTextColor(Color.WHITE);
                } else {
                    radioButton.setTextColor(activity.getResources().getColor(R.color.mine_text_show));
                }
                list.get(position).setCheck(radioButton.isChecked());
                break;
            default:
                break;
        }
    }
}
