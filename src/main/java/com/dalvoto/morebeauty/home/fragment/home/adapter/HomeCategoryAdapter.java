/*
 * Backs a reorderable list of category tabs on EasyRecyclerView's RecyclerArrayAdapter and serves
 * as the ItemTouchHelperAdapter for drag gestures. Each cell is a HomeCategoryViewHolder on
 * item_category_head_layout that reports taps to the iClickTabElement given to the constructor.
 * When a drag starts, onItemSelect scales the held cell up. onItemMove reorders, notifies the
 * view, restores the scale and then reports both positions to IItemMove. onItemDissmiss removes
 * the item.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.net.bean.TabElement;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.utils.ItemTouchHelperAdapter;

import java.util.Collections;

public class HomeCategoryAdapter extends RecyclerArrayAdapter<TabElement> implements ItemTouchHelperAdapter {
    private IItemMove iItemMove;
    private HomeCategoryViewHolder.iClickTabElement iClickTabElement;

    public HomeCategoryAdapter(Context context, IItemMove iItemMove, HomeCategoryViewHolder.iClickTabElement iClickTabElement) {
        super(context);
        this.iItemMove = iItemMove;
        this.iClickTabElement = iClickTabElement;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeCategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_head_layout, parent, false), iClickTabElement);
    }


    @Override
    public void onItemMove(RecyclerView.ViewHolder Source, RecyclerView.ViewHolder Target) {
        // Adapter positions of the dragged cell and of the cell it is dropped over, for example 1
        // and 3.
        int fromPosition = Source.getAdapterPosition();
        int toPosition = Target.getAdapterPosition();
        //更新UI
        if (fromPosition < getAllData().size() && toPosition < getAllData().size()) {
            // Moves the element by adjacent swaps so the elements in between shift by one. From 1
            // to 3 it swaps (1,2) and then (2,3), which leaves the dragged element at 3 and the
            // former 2 and 3 at 1 and 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(getAllData(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(getAllData(), i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }
        // Resets the 1.2 scale set in onItemSelect before the callback is told of the move.
        onItemClear(Source);
        iItemMove.itemMove(fromPosition, toPosition);
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder source) {
        int position = source.getAdapterPosition();
        // Removes by adapter position, then notifies so the row animates out.
        getAllData().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder source) {
        // Enlarges the held cell by 20% as drag feedback; onItemClear sets it back to 1.0.
        source.itemView.setScaleX(1.2f);
        source.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder source) {
        source.itemView.setScaleX(1.0f);
        source.itemView.setScaleY(1.0f);
    }

    /**
     * Told the from and to adapter positions after each onItemMove.
     */
    public interface IItemMove {
        void itemMove(int index1, int index2);
    }
}
