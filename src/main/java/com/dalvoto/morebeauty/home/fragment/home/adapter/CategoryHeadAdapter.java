/*
 * Shows category header cells from item_category_head_layout. Each cell binds a CategoryModel's
 * name into the text view and its picture into a circular image view through GlideUtil.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altato.net.bean.CategoryModel;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CategoryHeadAdapter extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {

    public CategoryHeadAdapter(@Nullable List<CategoryModel> data) {
        // The layout is fixed here, so callers pass only the data list.
        super(R.layout.item_category_head_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CategoryModel item) {
        helper.setText(R.id.name,item.getName());
        GlideUtil.getInstance().loadImageView((CircleImageView) helper.getView(R.id.pic),item.getPic());
    }
}
