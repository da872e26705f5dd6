/*
 * BaseQuickAdapter over plain strings: each row's tv_good text view shows the string at its
 * position. The three constructors pass the layout and data straight to the base class.
 */
package com.dalvoto.morebeauty.home.fragment.Search.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvoto.morebeauty.R;

import java.util.List;

public class SearchAdvance_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchAdvance_Adapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public SearchAdvance_Adapter(@Nullable List<String> data) {
        super(data);
    }

    public SearchAdvance_Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_good,item);
    }
}
