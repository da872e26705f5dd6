/*
 * Feeds a RecyclerView a fixed run of ten fashion news rows through the project's BaseAdapter,
 * inflating each row from the news item layout and attaching the adapter as its click listener.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseAdapter;

public class FashionNewsAdapter extends BaseAdapter<FashionNewsViewHolder> {
    public FashionNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public FashionNewsViewHolder baseOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FashionNewsViewHolder(mLayoutInflater.inflate(R.layout.fragment_fashion_news_item, parent, false));
    }

    @Override
    public void baseOnBindViewHolder(FashionNewsViewHolder holder, int position) {
        holder.itemView.setOnClickListener(this);
        // The row's position rides along as its tag, so the shared listener can tell rows apart.
        holder.itemView.setTag(position);
    }

    @Override
    public int baseGetItemCount() {
        return 10;
    }
}
