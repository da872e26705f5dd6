package com.altato.core.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a network image into an ImageView with Glide.
 */
public class GlideUtil {
    private static final GlideUtil instance = new GlideUtil();

    public static GlideUtil getInstance() {
        return instance;
    }

    public void loadData(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
