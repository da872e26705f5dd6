package com.lcodecore.tkrefreshlayout;

/**
 * Stand-in for TwinklingRefreshLayout's OnAnimEndListener (com.lcodecore.tkrefreshlayout, not
 * served by any registry here): told when a header's finishing animation is over.
 */
public interface OnAnimEndListener {
    void onAnimEnd();
}
