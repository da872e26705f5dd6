/*
 * Fills image cells from the item_home_adv layout, loading each PhotoData's img2 image into the
 * cell's image view through GlideUtil; no text or click handling is bound here.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altato.net.bean.PhotoData;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

import java.util.List;

public class HomeAdvAdapter extends BaseQuickAdapter<PhotoData, BaseViewHolder> {

    public HomeAdvAdapter(@Nullable List<PhotoData> data) {
        super(R.layout.item_home_adv, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PhotoData item) {
        GlideUtil.getInstance().loadImageView((ImageView) helper.getView(R.id.imageView), item.getImg2());

    }
}
