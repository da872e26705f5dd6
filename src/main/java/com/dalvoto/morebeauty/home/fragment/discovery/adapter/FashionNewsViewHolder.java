/*
 * Holds the title text, image and source text views of one news row, looked up by ButterKnife as
 * the holder is built.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.morebeauty.R;

class FashionNewsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fashion_news_title_tv)
    public TextView fashion_news_title_tv;
    @BindView(R.id.fashion_news_image_iv)
    public ImageView fashion_news_image_iv;
    @BindView(R.id.fashion_news_source_tv)
    public TextView fashion_news_source_tv;
    public FashionNewsViewHolder(View itemView) {
        super(itemView);
        // Runs right after super, so all three fields are set before any bind call; a missing ID
        // makes this throw.
        ButterKnife.bind(this, itemView);
    }
}
