package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Stand-in for TwinklingRefreshLayout's IHeaderView (com.lcodecore.tkrefreshlayout, not served by
 * any registry here): the header a TwinklingRefreshLayout shows and drives while it is pulled.
 */
public interface IHeaderView {
    View getView();

    /**
     * @param fraction pulled height / header height
     */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
