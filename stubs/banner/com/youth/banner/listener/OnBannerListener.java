package com.youth.banner.listener;

/**
 * Stand-in for Banner's OnBannerListener (com.youth.banner 1.x, not served by any registry here):
 * told the index (from 0) of the picture tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
