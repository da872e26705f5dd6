/*
 * Scales ViewPager pages by their distance from the centre. The position is clamped to -1..1 and
 * turned into a closeness from 0, for one page away or more, to 1, for centred. The scale then
 * runs linearly from MIN_SCALE to MAX_SCALE.
 */
package com.dalvoto.morebeauty.home.fragment.home.view;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class GalleyPageTransformer implements ViewPager.PageTransformer {
    public static final float MAX_SCALE = 1.0f;
    public static final float MIN_SCALE = 0.6f;
    public static final float MAX_ALPHA = 1.0f;
    public static final float MIN_ALPHA = 0.5f;

    private boolean scale = true;

    private boolean alpha = true;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float normalizedposition;
        if (position < -1) {
            normalizedposition = -1;
        } else if (position > 1) {
            normalizedposition = 1;
        } else {
            normalizedposition = position;
        }
        // MAX_ALPHA serves here as the constant 1. A page at -0.5 gets closeness 0.5 and scale
        // 0.8, and one at 0.25 gets 0.75 and scale 0.9. Anything at ±1 or beyond gets 0 and scale
        // 0.6.
        if (normalizedposition < 0) {
            normalizedposition += MAX_ALPHA;//其实现在代表的是增长的百分比
        } else {
            normalizedposition = MAX_ALPHA - normalizedposition;//现在position代表的也是一个增长百分比
        }
        if (scale) {
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * normalizedposition;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }

}
