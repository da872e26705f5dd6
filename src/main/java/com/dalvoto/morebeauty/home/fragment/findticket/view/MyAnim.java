/*
 * Fragment transitions: entering slides in from the left, exiting slides out to the right, and pop
 * enter and pop exit fade.
 */
package com.dalvoto.morebeauty.home.fragment.findticket.view;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 页面切换动画：从左滑入、向右滑出，返回时淡入淡出
 */
public class MyAnim extends FragmentAnimator {

    public MyAnim() {
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
