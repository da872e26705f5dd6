/*
 * Gives the hdodenhof CircleImageView, which draws its image cropped to a circle, a name in this
 * package; both constructors just pass through.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像（分享图上的用户头像）
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
