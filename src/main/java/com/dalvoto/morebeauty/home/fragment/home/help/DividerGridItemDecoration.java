/*
 * Draws the grid divider drawable along the right and bottom edges of every visible cell. The item
 * offsets reserve that space, so the lines sit in the gaps.
 */
package com.dalvoto.morebeauty.home.fragment.home.help;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvoto.morebeauty.R;

/**
 * 网格分隔线：每格右侧和下方各留一条线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int size;

    public DividerGridItemDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.shop_grid_divider);
        // The drawable's intrinsic height is used as the line thickness in both directions.
        size = divider.getIntrinsicHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs size past the cell's right edge, so it also fills the corner
            // where the two lines meet.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size);
            divider.draw(c);
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            divider.draw(c);
        }
    }
}
