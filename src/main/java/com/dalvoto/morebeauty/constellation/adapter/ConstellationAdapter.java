/*
 * Shows the list of constellation entries in a RecyclerView. Each row gets an icon loaded through
 * GlideUtil, plus a title and a date line cut from the entry's name. Rows are inflated from
 * constellation_item and held by ConstellationViewHolder. Taps on a row are sent to this adapter,
 * with the row position stored as the view's tag.
 */
package com.dalvoto.morebeauty.constellation.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseAdapter;
import com.dalvoto.morebeauty.constellation.bean.ConstellationListBean;
import com.dalvoto.morebeauty.glide.GlideUtil;

import java.util.List;

public class ConstellationAdapter extends BaseAdapter<ConstellationViewHolder> {

    private List<ConstellationListBean> constellationListBeans;

    private Activity activity;

    public ConstellationAdapter(Activity activity, List<ConstellationListBean> constellationListBeans) {
        super(activity);
        this.activity = activity;
        this.constellationListBeans = constellationListBeans;
    }


    @Override
    public ConstellationViewHolder baseOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConstellationViewHolder(mLayoutInflater.inflate(R.layout.constellation_item, parent, false));
    }

    @Override
    public void baseOnBindViewHolder(ConstellationViewHolder holder, int position) {
        // 设置点击事件
        holder.itemView.setOnClickListener(this);
        // The tag is set again on every bind because a recycled row view would otherwise still
        // carry the position of the row it showed before.
        holder.itemView.setTag(position);

        // 星座图标
        GlideUtil.getInstance().loadImageView(holder.constellation_image_iv, constellationListBeans.get(position).getImg());

        // 星座名/日期
        String[] strs = constellationListBeans.get(position).getName().split("（");
        // The name is split at the full-width opening parenthesis, so a name "A（B）" gives title
        // "A" and, once the closing parenthesis is removed, date text "B". Every name must contain
        // that character, because strs[1] is read.
        holder.constellation_title_tv.setText(strs[0]);
        holder.constellation_guide_tv.setText(strs[1].replace("）", ""));

    }

    @Override
    public int baseGetItemCount() {
        return constellationListBeans.size();
    }
}
