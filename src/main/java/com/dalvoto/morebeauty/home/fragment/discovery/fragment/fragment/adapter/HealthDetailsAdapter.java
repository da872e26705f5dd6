/*
 * Fills rows of a news list: each row shows an item's title, its view count as text and an image
 * loaded through GlideUtil from the item's image URL. The list is held by reference, so items a
 * caller appends show up after the caller notifies the adapter.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.fragment.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseAdapter;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.discovery.bean.NewsListBean;

import java.util.List;

public class HealthDetailsAdapter extends BaseAdapter<HealthDetailsViewHolder> {

    private List<NewsListBean.RstBean.DataBean> dataList;
    private Context context;

    public HealthDetailsAdapter(Context context, List<NewsListBean.RstBean.DataBean> dataList) {
        super(context);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public HealthDetailsViewHolder baseOnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView add the row itself
        // while the row still gets layout params from the parent.
        return new HealthDetailsViewHolder(mLayoutInflater.inflate(R.layout.fragment_health_details_item, parent, false));
    }

    @Override
    public void baseOnBindViewHolder(HealthDetailsViewHolder holder, int position) {

        // The adapter is the row's click listener, and the tag carries the bound position; both
        // are set on every bind because holders are reused for other positions.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);

        holder.health_title_tv.setText(dataList.get(position).getTitle());
        holder.health_reading_quantity_tv.setText(String.valueOf(dataList.get(position).getViews()));

        GlideUtil.getInstance().loadImageView(holder.health_image_iv, dataList.get(position).getImgurl());

    }

    @Override
    public int baseGetItemCount() {
        return dataList.size();
    }
}
