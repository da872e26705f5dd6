/*
 * Once scrolling stops, finds the last fully visible row of a RecyclerView that uses a
 * LinearLayoutManager. It redraws that row through the adapter and passes its position to the
 * subclass through getCurrentIndex.
 */
package com.dalvoto.morebeauty.home.fragment.menstruation.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast throws ClassCastException if the RecyclerView uses any other kind of layout
        // manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //当前显示最后一项的位置
            int currentIndex = layoutManager.findLastCompletelyVisibleItemPosition();
            // A negative position means no row is fully visible. In that case, or when the
            // position lies past the last item, the method returns without notifying the adapter
            // or the subclass.
            if(currentIndex < 0 || currentIndex > layoutManager.getItemCount()-1){
               return;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if(adapter!=null){
                adapter.notifyItemChanged(currentIndex);
            }
            getCurrentIndex(currentIndex);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    public abstract void getCurrentIndex(int position);
}
