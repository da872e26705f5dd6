/*
 * Supplies drag-to-reorder for the channel list to ItemTouchHelper. Each check looks up the item's
 * is_move by adapter position in the shared list, and the moves themselves are left to
 * ItemTouchHelperAdapter. The list must follow the adapter's order, or the checks read the wrong
 * channel.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.altato.net.bean.TabElement;

import java.util.List;

/**
 * 频道排序：长按拖动可移动的频道（is_move 不为 0）；固定的频道既不能拖动，也不能被换位
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter adapter;
    private final List<TabElement> list;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, List<TabElement> list) {
        this.adapter = adapter;
        this.list = list;
    }

    private boolean isFixed(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // A position outside the list, such as NO_POSITION (-1), counts as fixed.
        return position < 0 || position >= list.size() || list.get(position).getIs_move() == 0;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isFixed(viewHolder)) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Grids may also move items sideways; a linear list moves them only up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // There are no swipe directions, so ItemTouchHelper does not start swipes here.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (isFixed(target)) {
            return false;
        }
        // Returning true tells ItemTouchHelper the item now sits at the target's position, so
        // onItemMove has to have made that so.
        adapter.onItemMove(viewHolder, target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDissmiss(viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // When a drag ends, the holder is null and the state is idle; that end reaches the adapter
        // through clearView instead.
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemSelect(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.onItemClear(viewHolder);
    }
}
