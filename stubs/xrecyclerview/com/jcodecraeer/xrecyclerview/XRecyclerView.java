package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, not served by any registry here): a
 * RecyclerView whose adapter is wrapped with, in order, a pull-to-refresh row (while pull refresh
 * is enabled), the header views, the adapter's rows (bound with their own positions) and a
 * load-more row (while loading more is enabled).
 * - Pulling the list down at its top opens the refresh row ("下拉刷新" / "释放立即刷新"); letting go
 *   when it is fully open calls LoadingListener.onRefresh() and shows "正在刷新..." until
 *   refreshComplete().
 * - When scrolling stops with the list's last row in view, LoadingListener.onLoadMore() is called once
 *   ("正在加载...") until loadMoreComplete() or setNoMore(true) ("没有更多了", no more calls).
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_FIRST = 10002;
    private static final float DRAG_RATE = 3;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final LinearLayout mRefreshHeader;
    private final LinearLayout mRefreshContent;
    private final ImageView mArrow;
    private final ProgressBar mRefreshProgress;
    private final TextView mRefreshText;
    /** Holds mFootRow; takes no room while the row is gone. */
    private final LinearLayout mFootView;
    private final LinearLayout mFootRow;
    private final TextView mFootText;
    private final int mRefreshHeight;
    private int mRefreshState = STATE_NORMAL;

    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private float mLastY = -1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = dp(60);

        mRefreshHeader = new LinearLayout(context);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mRefreshHeader.setGravity(Gravity.BOTTOM);
        mRefreshContent = row(context, mRefreshHeight);
        mArrow = new ImageView(context);
        mRefreshContent.addView(mArrow);
        mRefreshProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mRefreshProgress.setVisibility(GONE);
        mRefreshContent.addView(mRefreshProgress);
        mRefreshText = text(context);
        mRefreshContent.addView(mRefreshText);
        mRefreshHeader.addView(mRefreshContent);

        mFootView = new LinearLayout(context);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFootRow = row(context, dp(40));
        mFootRow.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        mFootText = text(context);
        mFootRow.addView(mFootText);
        mFootRow.setVisibility(GONE);
        mFootView.addView(mFootRow);
        setRefreshState(STATE_NORMAL);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static LinearLayout row(Context context, int height) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private static TextView text(Context context) {
        TextView text = new TextView(context);
        text.setPadding(20, 0, 0, 0);
        text.setTextColor(0xFF999999);
        return text;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootRow.setVisibility(GONE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The style argument is ignored in this stub, which always shows the small system spinner in
     * the refresh row, whereas XRecyclerView uses the given style to pick the refresh indicator.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The style argument is ignored here as well, and the load-more row keeps the small system
     * spinner, unlike XRecyclerView, which switches the footer to the chosen indicator style.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mArrow.setImageResource(resId);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This stub goes straight back to the normal state and closes the refresh row at once, whereas
     * XRecyclerView first shows a done state ("刷新完成") before its header closes.
     */
    public void refreshComplete() {
        setRefreshState(STATE_NORMAL);
        setRefreshVisibleHeight(0);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        if (!isNoMore) {
            mFootRow.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        if (noMore) {
            mFootRow.getChildAt(0).setVisibility(GONE);
            mFootText.setText("没有更多了");
            mFootRow.setVisibility(VISIBLE);
        } else {
            mFootRow.setVisibility(GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    // ---- load more ----

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || isNoMore
                || !loadingMoreEnabled || mRefreshState == STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // At the end: the last row of the list (before the load-more row) is in view, or the
        // list cannot scroll further.
        boolean atEnd = layoutManager.canScrollVertically() ? !canScrollVertically(1) : !canScrollHorizontally(1);
        if (layoutManager instanceof LinearLayoutManager) {
            int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            atEnd |= lastVisible >= layoutManager.getItemCount() - 2;
        }
        if (layoutManager.getChildCount() > 0 && atEnd) {
            isLoadingData = true;
            mFootRow.getChildAt(0).setVisibility(VISIBLE);
            mFootText.setText("正在加载...");
            mFootRow.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    // ---- pull to refresh ----

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isPullable()) {
                    int height = getRefreshVisibleHeight() + (int) (deltaY / DRAG_RATE);
                    setRefreshVisibleHeight(Math.max(height, 0));
                    setRefreshState(height > mRefreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                    if (height > 0) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (isPullable()) {
                    if (mRefreshState == STATE_RELEASE_TO_REFRESH) {
                        setRefreshState(STATE_REFRESHING);
                        setRefreshVisibleHeight(mRefreshHeight);
                        if (mLoadingListener != null) {
                            mLoadingListener.onRefresh();
                        }
                    } else {
                        setRefreshVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The list is at its top (the refresh row is laid out) and no refresh is running.
     */
    private boolean isPullable() {
        return pullRefreshEnabled && mRefreshHeader.getParent() != null && mRefreshState != STATE_REFRESHING;
    }

    private int getRefreshVisibleHeight() {
        return mRefreshHeader.getLayoutParams().height;
    }

    private void setRefreshVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = height;
        mRefreshHeader.setLayoutParams(lp);
    }

    private void setRefreshState(int state) {
        mRefreshState = state;
        mArrow.setVisibility(state == STATE_REFRESHING ? GONE : VISIBLE);
        mArrow.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        mRefreshProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        mRefreshText.setText(state == STATE_REFRESHING ? "正在刷新..."
                : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
    }

    // ---- the wrapping adapter ----

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + itemsStart(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + itemsStart(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + itemsStart(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + itemsStart(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + itemsStart(), toPosition + itemsStart());
                }
            });
        }

        private int refreshCount() {
            return pullRefreshEnabled ? 1 : 0;
        }

        int itemsStart() {
            return refreshCount() + mHeaderViews.size();
        }

        @Override
        public int getItemCount() {
            return itemsStart() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < refreshCount()) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < itemsStart()) {
                return TYPE_HEADER_FIRST + position - refreshCount();
            }
            int index = position - itemsStart();
            return index < adapter.getItemCount() ? adapter.getItemViewType(index) : TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int index = position - itemsStart();
            return index >= 0 && index < adapter.getItemCount() ? adapter.getItemId(index) : NO_ID;
        }

        private boolean isFixed(int type) {
            return type == TYPE_REFRESH_HEADER || type == TYPE_FOOTER
                    || (type >= TYPE_HEADER_FIRST && type < TYPE_HEADER_FIRST + mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            spanFixedRows();
            View fixed = null;
            if (viewType == TYPE_REFRESH_HEADER) {
                fixed = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                fixed = mFootView;
            } else if (isFixed(viewType)) {
                fixed = mHeaderViews.get(viewType - TYPE_HEADER_FIRST);
            }
            if (fixed == null) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            return new FixedViewHolder(fixed);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof FixedViewHolder)) {
                adapter.onBindViewHolder(holder, position - itemsStart());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!(holder instanceof FixedViewHolder)) {
                adapter.onBindViewHolder(holder, position - itemsStart(), payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            spanFixedRows();
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        /**
         * In a grid, the refresh, header and load-more rows take the whole width.
         */
        private void spanFixedRows() {
            if (!(getLayoutManager() instanceof GridLayoutManager)) {
                return;
            }
            final GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
            final GridLayoutManager.SpanSizeLookup old = manager.getSpanSizeLookup();
            if (old instanceof FixedRowsSpan) {
                return;
            }
            manager.setSpanSizeLookup(new FixedRowsSpan() {
                @Override
                public int getSpanSize(int position) {
                    return isFixed(getItemViewType(position)) ? manager.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }

    private abstract static class FixedRowsSpan extends GridLayoutManager.SpanSizeLookup {
    }
}
