/*
 * Holds the four views of one health news row, found once per holder so each bind sets them
 * without new lookups.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.fragment.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.morebeauty.R;

class HealthDetailsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.health_view)
    public View health_view;
    @BindView(R.id.health_title_tv)
    public TextView health_title_tv;
    @BindView(R.id.health_reading_quantity_tv)
    public TextView health_reading_quantity_tv;
    @BindView(R.id.health_image_iv)
    public ImageView health_image_iv;

    public HealthDetailsViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields from itemView; without this they stay null and the adapter's
        // first setText fails.
        ButterKnife.bind(this, itemView);

    }
}
