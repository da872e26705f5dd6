/*
 * Shares a web link or an image to social platforms through the Umeng ShareAction API and reports
 * the outcome to one registered ShareResult. One static instance holds both the listener and the
 * UMShareListener that every share uses. init() should register the platform credentials before
 * share() is called. The host Activity should pass its activity results to onActivityResult, which
 * hands them to UMShareAPI so the SDK can finish the share and fire the callbacks.
 */
package com.dalvoto.morebeauty.home.fragment.mine.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvoto.morebeauty.R;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 社交分享工具类
 */

public class ShareUtil {
    /**
     * Passed to withFollow on every share.
     */
    private static final String FOLLOW = "美多经期助手";

    // 微信
    private static final String WX_ID = "YOUR_WEIXIN_APP_ID";
    private static final String WX_SECRET = "YOUR_WEIXIN_APP_SECRET";
    // 微博
    private static final String SINA_KEY = "YOUR_SINA_APP_KEY";
    private static final String SINA_SECRET = "YOUR_SINA_APP_SECRET";
    // QQ
    private static final String QQ_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_KEY = "YOUR_QQ_APP_KEY";

    /**
     * Created on the first getInstance() call and reused after that, so every caller shares the
     * same ShareResult.
     */
    private static ShareUtil shareUtil;
    /**
     * Only one listener is held at a time, and each setShareResult call replaces the last. While
     * it is null, share outcomes are silently dropped.
     */
    private ShareResult shareResult;

    private ShareUtil() {
    }

    public static ShareUtil getInstance() {
        if (shareUtil == null) {
            shareUtil = new ShareUtil();
        }
        return shareUtil;
    }

    /**
     * Registers the WeChat, Sina Weibo and QQ Zone credentials with PlatformConfig. Weibo also
     * gets a redirect URL.
     */
    public void init() {
        PlatformConfig.setWeixin(WX_ID, WX_SECRET);
        PlatformConfig.setSinaWeibo(SINA_KEY, SINA_SECRET, "http://sns.whalecloud.com");
        PlatformConfig.setQQZone(QQ_ID, QQ_KEY);
    }

    public static String getWxId() {
        return WX_ID;
    }

    public static String getWxSecret() {
        return WX_SECRET;
    }

    /**
     * context must be an Activity because it is cast for ShareAction. If icon_url is null or
     * empty, the launcher icon is sent instead. With a web_url the link card is shared, with the
     * image as its thumbnail.
     */
    public void share(Context context,
                      SHARE_MEDIA share_media,
                      String title, String description, String icon_url, String web_url) {
        UMImage image;
        if (TextUtils.isEmpty(icon_url)) {
            image = new UMImage(context, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(context, icon_url);
        }
        // The link card is always built, even when web_url is empty, but it is attached only when
        // the check below finds a URL.
        UMWeb umWeb = new UMWeb(web_url);
        umWeb.setTitle(title);
        umWeb.setDescription(description);
        umWeb.setThumb(image);
        // The description goes out twice, once as the share text and once inside the link card.
        ShareAction shareAction = new ShareAction((Activity) context)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .withText(description)
                .withFollow(FOLLOW);
        // Without a web_url only the image is shared.
        if (TextUtils.isEmpty(web_url)) {
            shareAction.withMedia(image);
        } else {
            shareAction.withMedia(umWeb);
        }
        shareAction.share();
    }


    public void setShareResult(ShareResult shareResult) {
        this.shareResult = shareResult;
    }

    /**
     * The context only selects the UMShareAPI instance. The request and result values are passed
     * on unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Context context){
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    // 分享状态监听
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {    //分享开始的回调
            // The check reads shareResult when the callback fires, not when share() was called. A
            // listener set or cleared while a share is running therefore decides who hears the
            // result.
            if (shareResult != null) {
                shareResult.onStart(share_media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {//分享成功的回调
            if (shareResult != null) {
                shareResult.success(share_media);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {       //分享失败的回调
            // The Throwable is discarded, so a ShareResult learns only which platform failed and
            // never the cause.
            if (shareResult != null) {
                shareResult.fail(share_media);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {       //分享取消的回调
            // A user cancel is reported separately from a failure.
            if (shareResult != null) {
                shareResult.cancel(share_media);
            }
        }
    };
}
