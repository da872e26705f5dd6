/*
 * Draws one sub-category cell in the right-hand grid. setData loads the item's image through
 * GlideUtil, shows its name, and wires the whole cell so a tap passes the bound item and position
 * to the listener given at construction.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.altato.net.bean.ClassifyItemBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

public class ClassifyRightViewHolder extends BaseViewHolder<ClassifyItemBean> {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    private IClickRightItem iClickRightItem;

    public ClassifyRightViewHolder(View itemView, IClickRightItem listen) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        iClickRightItem = listen;
    }

    @Override
    public void setData(final ClassifyItemBean data, final int position) {
        GlideUtil.getInstance().loadImageView(imageView, data.getImg());
        tvName.setText(data.getName());
        // The listener is replaced on every bind, so after recycling a tap reports the item now
        // shown, not the first one bound.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickRightItem.clickRight(data, position);
            }
        });
    }

    public interface IClickRightItem {
        void clickRight(ClassifyItemBean classifyItemBean, int position);
    }

}
