/*
 * Shows RecorderOutBean groups as rows with a title above a nested three-column XRecyclerView
 * grid, each filled by a new RecorderInsideAdapter over that group's items. Groups whose item list
 * is null or empty hide the grid and get no inner adapter. Pull-to-refresh and load-more are
 * turned off on each inner grid, so it only shows its fixed group.
 */
package com.dalvoto.morebeauty.recorder.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseAdapter;
import com.dalvoto.morebeauty.recorder.bean.RecorderOutBean;
import com.dalvoto.morebeauty.view.XRecyclerViewSetting;

import java.util.List;

/**
 * 用于显示的adapter
 */

public class RecorderExternalAdapter extends BaseAdapter<RecorderExternalViewHolder> {
    private List<RecorderOutBean> dataList;
    private Activity activity;

    public RecorderExternalAdapter(Activity activity, List<RecorderOutBean> list) {
        super(activity);
        this.activity = activity;
        dataList = list;
    }

    @Override
    public RecorderExternalViewHolder baseOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecorderExternalViewHolder(mLayoutInflater.inflate(R.layout.recorder_recyclerview_external_item, parent,
                false));
    }

    @Override
    public void baseOnBindViewHolder(RecorderExternalViewHolder holder, int position) {
        // The title is set before the empty check, so even an empty group shows its heading.
        holder.inside_title_tv.setText(dataList.get(position).getTitle());
        if (dataList.get(position).getList() == null || dataList.get(position).getList().size() <= 0) {
            holder.inside_XRecyclerView.setVisibility(View.GONE);
            return;
        }
        holder.inside_XRecyclerView.setVisibility(View.VISIBLE);
        // The grid value is fixed at 3 here, while DailyTrafficExternalAdapter reads it per group.
        XRecyclerViewSetting.get().gridLayoutSetting(holder.inside_XRecyclerView, 3, activity.getApplicationContext());
        holder.inside_XRecyclerView.setPullRefreshEnabled(false);
        holder.inside_XRecyclerView.setLoadingMoreEnabled(false);
        // Check state lives in the RecorderBean items, so replacing the inner adapter on every
        // bind keeps the user's selections.
        RecorderInsideAdapter adapter = new RecorderInsideAdapter(activity, dataList.get(position).getList());
        holder.inside_XRecyclerView.setAdapter(adapter);
    }

    @Override
    public int baseGetItemCount() {
        return dataList.size();
    }
}
