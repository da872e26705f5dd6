/*
 * Turns touches on a RecyclerView into item callbacks: touches are fed to a gesture detector, and
 * a single tap or long press is mapped to the row under the finger, whose ViewHolder goes to
 * onItemClick or onItemLongClick. Subclasses supply both callbacks. The RecyclerView given to the
 * constructor is the one searched for the touched row, so it must be the view this listener is
 * added to.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.fragment.fragment.controller;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetectorCompat mGestureDetector;
    private final RecyclerView recyclerView;


    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                new ItemTouchHelperGestureListener());
    }


    /***************************************抽象方法******************************/
    //点击事件（外界实现，以及子类要重写）
    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    //长按事件（外界实现，以及子类要重写）
    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    /***************************************抽象方法******************************/

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        mGestureDetector.onTouchEvent(e);

    }


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }



    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        mGestureDetector.onTouchEvent(e);


        // Returning false leaves every event with the RecyclerView and its children, so scrolling
        // and the rows' own touch handling go on while the detector only watches.
        return false;
    }



    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override

    public boolean onSingleTapUp(MotionEvent e) throws NullPointerException {

        // Coordinates are relative to the RecyclerView; a tap in a gap between rows finds no child
        // and gives no callback.
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

        if (childView != null) {

            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);

            onItemClick(viewHolder);

        }

        // The detector's result is ignored by both callers above, so this return value changes
        // nothing here.
        return true;

    }

    @Override

    public void onLongPress(MotionEvent e) {

        // Uses the same lookup as a tap, so a long press in a gap also gives no callback.
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

        if (childView != null) {

            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);

            onItemLongClick(viewHolder);

        }

    }

}

}
