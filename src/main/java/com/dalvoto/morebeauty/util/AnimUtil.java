package com.dalvoto.morebeauty.util;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Small view animations.
 */
public class AnimUtil {

    /**
     * Shows the view with one full turn around its horizontal (X) axis.
     */
    public static void FlipAnimatorXViewShow(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "rotationX", 0f, 360f).setDuration(duration).start();
    }
}
