package com.dalvoto.morebeauty.view;

import android.view.View;

/**
 * A tap on a list row: the row's view and its position.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
