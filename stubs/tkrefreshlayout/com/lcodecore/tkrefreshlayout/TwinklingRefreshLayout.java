package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served by any registry
 * here): a vertical layout whose content (its child) can be pulled down at its top, opening the
 * header (setHeaderView) above it up to twice the header height. While pulled the header hears
 * onPullingDown; let go before the full header height it hears onPullReleasing and closes; let go
 * past it, it hears startAnim, then (the app hangs no refresh work on this layout) onFinish, and
 * closes and resets when its finish animation ends. Pulling up to load more is not offered
 * (setEnableLoadmore does nothing).
 */
public class TwinklingRefreshLayout extends LinearLayout {
    private final FrameLayout headContainer;
    private final float headHeight;
    private final int touchSlop;
    private IHeaderView headerView;
    private float downY;
    private boolean pulling;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        headHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headContainer = new FrameLayout(context);
        addView(headContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setHeaderView(IHeaderView headerView) {
        this.headerView = headerView;
        headContainer.removeAllViews();
        headContainer.addView(headerView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && headerView != null) {
            View content = content();
            pulling = ev.getY() - downY > touchSlop && (content == null || !content.canScrollVertically(-1));
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerView == null) {
            return super.onTouchEvent(ev);
        }
        float height = Math.max(0, Math.min((ev.getY() - downY) / 2, headHeight * 2));
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                setHeadHeight(height);
                headerView.onPullingDown(height / headHeight, headHeight * 2, headHeight);
                return true;
            default:
                if (height >= headHeight) {
                    setHeadHeight(headHeight);
                    headerView.startAnim(headHeight * 2, headHeight);
                    headerView.onFinish(new OnAnimEndListener() {
                        @Override
                        public void onAnimEnd() {
                            setHeadHeight(0);
                            headerView.reset();
                        }
                    });
                } else {
                    headerView.onPullReleasing(height / headHeight, headHeight * 2, headHeight);
                    setHeadHeight(0);
                }
                pulling = false;
                return true;
        }
    }

    private void setHeadHeight(float height) {
        ViewGroup.LayoutParams lp = headContainer.getLayoutParams();
        lp.height = (int) height;
        headContainer.setLayoutParams(lp);
    }
}
