/*
 * Wraps one Glide RequestManager bound to the application context, plus a shared base
 * RequestOptions (center crop, a colour placeholder and error image, high priority), behind a
 * lazily created singleton. Each load method starts a request from that manager. The variants that
 * change the placeholder or add a rounded transform clone the base options first, so the shared
 * copy stays unchanged for other callers.
 */
package com.dalvoto.morebeauty.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.altato.core.util.GlideRoundTransform;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;

public class GlideUtil {

    private RequestOptions options;
    /**
     * Read and written only inside the synchronized block in getInstance.
     */
    private static GlideUtil mInstance = null;
    private RequestManager glide;


    private GlideUtil() {
        // Uses the application context, so requests follow the application's lifecycle rather than
        // any one screen's.
        glide = Glide.with(MineApplication.getInstance());

        initConfig();

    }

    public static GlideUtil getInstance() {
        // Every call takes the class lock, so creation happens once even when the first calls are
        // concurrent.
        synchronized (GlideUtil.class) {
            if (mInstance == null) {
                mInstance = new GlideUtil();
            }
            return mInstance;
        }
    }

    private void initConfig() {
        //我们可以把一些配置参数前置到一个RequestOptions中，这个RequestOptions可以放入到项目代码中的任意位置的：
        //RequestManager里面的任何with的request里都可以使用这一套预置的配置参数
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.bg_no_photo)   // 占位符
                .error(R.color.bg_no_photo)         // 错误图
                .priority(Priority.HIGH);
    }

    /**
     * 显示网络图片
     */
    public void loadImageView(ImageView imageView, String url) {
        // The constructor always sets options through initConfig, so the second branch runs only
        // if that changes.
        if (options != null)
            glide.load(url).apply(options).into(imageView);
        else
            glide.load(url).into(imageView);
    }

    /**
     * 自定义占位图 网络图片
     */
    public void loadImageView(ImageView imageView, int resId, String url) {
        // A copy, so the shared options keep their default placeholder for later loads.
        RequestOptions options = this.options.clone().placeholder(resId)   // 占位符
                .error(resId);        // 错误图

        glide.load(url).apply(options).into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public void loadRoundImageView(ImageView imageView, String url) {
        // The clone keeps centerCrop, the placeholder and the error image from the base options
        // and adds GlideRoundTransform with the argument 30.
        RequestOptions options = this.options.clone().transform(new GlideRoundTransform(MineApplication.getInstance(), 30));

        glide.load(url).apply(options).into(imageView);
    }

    /**
     * 显示本地图片
     */
    public void loadImageView(ImageView imageView, int defaultResId) {
        // Loads a drawable resource without the shared options, so no crop, placeholder or
        // priority is applied.
        glide.load(defaultResId).into(imageView);
    }

    /**
     * 自定义占位图 本地图片
     */
    public void loadImageView(ImageView imageView, int resId, int url) {
        // Same as the URL variant, but the parameter named url is a resource id that Glide loads
        // as a drawable.
        RequestOptions options = this.options.clone().placeholder(resId)   // 占位符
                .error(resId);        // 错误图

        glide.load(url).apply(options).into(imageView);
    }
}
