/*
 * Holds the three views of one constellation row: icon, name and date text. ButterKnife finds them
 * once, when the holder is built, so each later bind reuses them without looking them up again.
 */
package com.dalvoto.morebeauty.constellation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.morebeauty.R;

public class ConstellationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.constellation_image_iv)      // 星座图标
    ImageView constellation_image_iv;
    @BindView(R.id.constellation_title_tv)      // 星座名称
    TextView constellation_title_tv;
    @BindView(R.id.constellation_guide_tv)      // 星座日期
    TextView constellation_guide_tv;

    public ConstellationViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
