/*
 * Builds the slide animations of the channel popup and starts a matching fade on a mask view, each
 * lasting 350 ms. The mask fade starts at once when the animation is built, while the returned
 * slide starts only when a caller runs it.
 */
package com.dalvoto.morebeauty.home.fragment.home;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 频道弹窗的动画：内容从上方滑入/滑出，遮罩同时淡入/淡出
 */
public class AnimationUtil {
    private static final long DURATION = 350;

    public static Animation createInAnimation(Context context, int fromYDelta, View mask) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromYDelta, 0);
        animation.setDuration(DURATION);
        fade(mask, 0f, 1f);
        return animation;
    }

    public static Animation createOutAnimation(Context context, int toYDelta, View mask) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, toYDelta);
        animation.setDuration(DURATION);
        // Fill-after keeps the content at toYDelta when the slide ends, so it does not jump back.
        animation.setFillAfter(true);
        fade(mask, 1f, 0f);
        return animation;
    }

    private static void fade(View mask, float from, float to) {
        if (mask != null) {
            AlphaAnimation alpha = new AlphaAnimation(from, to);
            alpha.setDuration(DURATION);
            alpha.setFillAfter(true);
            mask.startAnimation(alpha);
        }
    }
}
