/*
 * Shows each MenuData entry as an icon and a name in the item_home_menu layout. BaseQuickAdapter
 * holds the list and calls convert for each row, which loads the image through GlideUtil and sets
 * the name text.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altato.net.bean.MenuData;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuData, BaseViewHolder> {
    public MenuAdapter(List data) {
        super(R.layout.item_home_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuData data) {
        GlideUtil.getInstance().loadImageView((ImageView) helper.getView(R.id.imageView),data.getImg());
        ((TextView)helper.getView(R.id.textView)).setText(data.getName());
    }
}
