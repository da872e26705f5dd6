/*
 * Fills a grid of radio-button cells from DailyTrafficBean items, each showing a drawable looked
 * up by the name from getImg above the getContent text. Taps on a cell's LinearLayout reach
 * onClick, which finds the RadioButton and its position through view tags set during binding.
 * onClick then stores the new check state in the bean and records the tapped position in index.
 * After the first tap, select is true, and every rebind checks only the row at index and clears
 * the flag on the other beans it binds, so the grid acts as a single choice.
 */
package com.dalvoto.morebeauty.recorder.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseAdapter;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficBean;

import java.util.List;

/**
 * 用于RadioButton的adapter
 */

public class DailyTrafficInsideAdapter extends BaseAdapter<RecorderInsideViewHolder> {
    private List<DailyTrafficBean> list;
    private Activity activity;
    /**
     * Position of the last tapped cell; it stays -1, which matches no row, until a tap happens.
     */
    private int index = -1;
    /**
     * Stays false until the first tap, so until then each cell shows its bean's stored check flag.
     */
    private boolean select = false;

    public DailyTrafficInsideAdapter(Activity activity, List<DailyTrafficBean> list) {
        super(activity);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecorderInsideViewHolder baseOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecorderInsideViewHolder(mLayoutInflater.inflate(R.layout.daily_traffic_recyclerview_inside_item, parent,
                false));
    }

    @Override
    public void baseOnBindViewHolder(RecorderInsideViewHolder holder, int position) {
        // getImg must name a drawable resource in this app's package for the lookup to find an id.
        int resId = activity.getResources().getIdentifier(list.get(position).getImg(), "drawable", activity.getPackageName());
        // The drawable goes above the text; setCompoundDrawables uses bounds as given, which
        // changeBtnTop sets first.
        holder.recorder_symptom_rb.setCompoundDrawables(null, changeBtnTop(resId), null, null);

        holder.recorder_symptom_rb.setText(list.get(position).getContent());
        if (select) {
            // Writes the choice back into the bean so it outlives this adapter, which the outer
            // adapter replaces on each bind.
            list.get(position).setCheck(index == position);
            holder.recorder_symptom_rb.setChecked(index == position);
        } else {
            holder.recorder_symptom_rb.setChecked(list.get(position).getCheck());
        }

        // The layout's tag points to the button and the button's tag holds this position, which is
        // how onClick recovers both from the tapped view.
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
                select = true;
                RadioButton radioButton = (RadioButton) ((LinearLayout) view).getTag();
                int position = (int) radioButton.getTag();
                radioButton.setChecked(!radioButton.isChecked());
                // The toggled state is saved to the bean, and notifyDataSetChanged then rebinds
                // every cell under the select rule in baseOnBindViewHolder.
                list.get(position).setCheck(radioButton.isChecked());
                index = position;
                notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the bounds to the drawable's minimum width and height, because setCompoundDrawables
     * draws the drawable at whatever bounds it already has.
     */
    private Drawable changeBtnTop(int resId) {
        Drawable img = activity.getResources().getDrawable(resId);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        return img;
    }
}
