/*
 * Backs a RecyclerView with a list plus header, load-more and no-more rows. In this stub the
 * constructor ignores its Context argument, unlike the library's adapter, which keeps that context
 * and returns it from getContext().
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter (com.jude.easyrecyclerview, not served by
 * any registry here): an adapter over a list whose rows come from OnCreateViewHolder and are bound
 * with BaseViewHolder.setData(item, position). Rows: the header views (addHeader), the data, then
 * one "more" row while the list is not empty and setMore was called. Showing the "more" view asks
 * the listener's onLoadMore() once; the next addAll lets it ask again; stopMore() puts the
 * setNoMore layout (if any) in its place and asks no more. clear() empties the list and lets
 * loading start over. Item clicks report the data position (headers not counted).
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_MORE = -2;
    private static final int TYPE_NO_MORE = -3;
    private static final int TYPE_HEADER = -1000;

    private static final int MORE_IDLE = 0;
    private static final int MORE_LOADING = 1;
    private static final int MORE_STOPPED = 2;

    protected List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private View moreView;
    private int noMoreLayout;
    private OnLoadMoreListener loadMoreListener;
    private int moreState = MORE_IDLE;

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        if (moreState == MORE_LOADING) {
            moreState = collection == null || collection.isEmpty() ? MORE_STOPPED : MORE_IDLE;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        moreState = MORE_IDLE;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return mObjects;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void removeAllHeader() {
        headers.clear();
        notifyDataSetChanged();
    }

    public void setMore(View view, OnLoadMoreListener listener) {
        moreView = view;
        loadMoreListener = listener;
        moreState = MORE_IDLE;
        notifyDataSetChanged();
    }

    public void setNoMore(int layoutRes) {
        noMoreLayout = layoutRes;
    }

    public void stopMore() {
        moreState = MORE_STOPPED;
        notifyDataSetChanged();
    }

    private int footerCount() {
        if (moreView == null || mObjects.isEmpty()) {
            return 0;
        }
        return moreState == MORE_STOPPED && noMoreLayout == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        int index = position - headers.size();
        if (index < mObjects.size()) {
            return getViewType(index);
        }
        return moreState == MORE_STOPPED ? TYPE_NO_MORE : TYPE_MORE;
    }

    /**
     * The grid's span sizes are set before its first layout where the grid is already there.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        spanFixedRows(recyclerView);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spanFixedRows(parent);
        if (viewType <= TYPE_HEADER) {
            return new BaseViewHolder(detached(headers.get(TYPE_HEADER - viewType).onCreateView(parent)));
        }
        if (viewType == TYPE_MORE) {
            return new BaseViewHolder(detached(moreView));
        }
        if (viewType == TYPE_NO_MORE) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(noMoreLayout, parent, false));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(position - headers.size());
                    }
                }
            });
        }
        return holder;
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type <= TYPE_HEADER) {
            headers.get(TYPE_HEADER - type).onBindView(holder.itemView);
        } else if (type == TYPE_MORE) {
            if (moreState == MORE_IDLE && loadMoreListener != null) {
                moreState = MORE_LOADING;
                // Asked after the layout pass that shows the row, as the listener may add data.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreListener.onLoadMore();
                    }
                });
            }
        } else if (type != TYPE_NO_MORE) {
            int index = position - headers.size();
            holder.setData(mObjects.get(index), index);
        }
    }

    /**
     * In a grid, header and footer rows take the whole width.
     */
    private void spanFixedRows(ViewGroup parent) {
        if (!(parent instanceof RecyclerView)
                || !(((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager manager = (GridLayoutManager) ((RecyclerView) parent).getLayoutManager();
        final GridLayoutManager.SpanSizeLookup old = manager.getSpanSizeLookup();
        if (old instanceof FixedRowsSpan) {
            return;
        }
        manager.setSpanSizeLookup(new FixedRowsSpan() {
            @Override
            public int getSpanSize(int position) {
                int index = position - headers.size();
                boolean fixed = index < 0 || index >= mObjects.size();
                return fixed ? manager.getSpanCount() : old.getSpanSize(position);
            }
        });
    }

    private abstract static class FixedRowsSpan extends GridLayoutManager.SpanSizeLookup {
    }
}
