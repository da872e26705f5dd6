/*
 * Shows a list of DailyTrafficOutBean groups, where each row is a title over a nested
 * XRecyclerView grid that a new DailyTrafficInsideAdapter fills with that group's items. The outer
 * list is held by reference, so changes to it appear only after the adapter is notified. Rows
 * whose item list is null or empty hide the grid entirely.
 */
package com.dalvoto.morebeauty.recorder.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseAdapter;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficOutBean;
import com.dalvoto.morebeauty.view.XRecyclerViewSetting;

import java.util.List;

/**
 * 用于显示的adapter
 */

public class DailyTrafficExternalAdapter extends BaseAdapter<RecorderExternalViewHolder> {
    /**
     * Held by reference as passed in; its size is the row count reported by baseGetItemCount.
     */
    private List<DailyTrafficOutBean> dataList;
    private Activity activity;

    public DailyTrafficExternalAdapter(Activity activity, List<DailyTrafficOutBean> list) {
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
        // The row view's visibility and the title color are set on every bind, so a recycled row
        // always starts from the same look.
        holder.external_view.setVisibility(View.VISIBLE);
        holder.inside_title_tv.setTextColor(activity.getResources().getColor(R.color.login_forget_password));

        holder.inside_title_tv.setText(dataList.get(position).getTitle());
        // Empty groups hide the grid and return early, so no inner adapter is created for them.
        if (dataList.get(position).getList() == null || dataList.get(position).getList().size() <= 0) {
            holder.inside_XRecyclerView.setVisibility(View.GONE);
            return;
        }
        holder.inside_XRecyclerView.setVisibility(View.VISIBLE);
        // Unlike the fixed 3 in RecorderExternalAdapter, the grid value here comes from each
        // group's getCount.
        XRecyclerViewSetting.get().gridLayoutSetting(holder.inside_XRecyclerView, dataList.get(position).getCount(), activity.getApplicationContext());
        holder.inside_XRecyclerView.setPullRefreshEnabled(false);
        holder.inside_XRecyclerView.setLoadingMoreEnabled(false);
        // A new inner adapter on each bind means its selection index starts over, and only the
        // check flags kept in the beans carry across a rebind.
        DailyTrafficInsideAdapter adapter = new DailyTrafficInsideAdapter(activity, dataList.get(position).getList());
        holder.inside_XRecyclerView.setAdapter(adapter);
    }

    @Override
    public int baseGetItemCount() {
        return dataList.size();
    }
}
