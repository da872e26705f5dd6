package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTrade (not served by any registry here). The
 * trade service is not rebuilt: no page opens, nothing is bought or paid; every show answers the
 * callback on the main thread with onFailure(TRADE_NOT_AVAILABLE, message) and returns that code.
 */
public class AlibcTrade {
    public static final int TRADE_NOT_AVAILABLE = -1;

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        return fail(callback);
    }

    public static int show(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient,
                           AlibcBasePage page, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                           Map<String, String> trackParams, AlibcTradeCallback callback) {
        return fail(callback);
    }

    private static int fail(final AlibcTradeCallback callback) {
        if (callback != null) {
            final String msg = AlibcTradeSDK.isInitialized()
                    ? "Taobao trade is not available here" : "trade SDK not initialised";
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(TRADE_NOT_AVAILABLE, msg);
                }
            });
        }
        return TRADE_NOT_AVAILABLE;
    }
}
