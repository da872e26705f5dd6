/*
 * Sets up a WebView for cached, script-enabled pages and decides what happens to each link a page
 * tries to open. Callers set the listener and the host activity before showWebContent, because the
 * client uses them when a link is followed. Detail links go to the listener, two payment app
 * schemes open external apps through the activity, and all other links load in place. After a page
 * finishes, pages from one host have their first three section elements removed by injected
 * script, and SSL errors cancel the load.
 */
package com.dalvoto.morebeauty.web.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvoto.morebeauty.application.MineApplication;

/**
 * Description：该类用于实现WebView内加载网页得到控制
 */
public class WebViewSetting {
    /**
     * Shared instance returned by get(); WebUI instead creates its own object with new.
     */
    private static WebViewSetting instance = null;

    public static WebViewSetting get() {
        if (instance == null) {
            synchronized (WebViewSetting.class) {
                instance = new WebViewSetting();
            }
        }
        return instance;
    }

    /**
     * Receives URLs containing detail; when it is null, such links are dropped without loading.
     */
    private WebViewSettingListener webViewSettingListener;

    public void setWebViewSettingListener(WebViewSettingListener webViewSettingListener) {
        this.webViewSettingListener = webViewSettingListener;
    }

    /**
     * 显示网页内容
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void showWebContent(WebView webView, String url) {
        //让滚动条覆盖内容
        webView.setVerticalScrollbarOverlay(true);
        // The settings below are all applied before the url is loaded at the end of this method;
        // the app cache limit works out to 8 * 1024 * 1024 = 8,388,608 bytes.
        WebSettings webSettings = webView.getSettings();
        //设置可用getLocalStorage
        webSettings.setDomStorageEnabled(true);
        //设置离线缓存大小
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        //设置缓存路径
        webSettings.setAppCachePath(MineApplication.getInstance().getPath());
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //开启缓存
        webSettings.setAppCacheEnabled(true);
        //设置自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置可以使用Javascript
        webSettings.setJavaScriptEnabled(true);
        //Android在4.2之后添加Javacript接口要加注解
        webView.addJavascriptInterface(new JSInterface(), "JSInterface");
        // The chrome client passes alerts on to the default handling unchanged.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            //这里监听如果网页上有弹出框，
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            //WebView打开其他网页（即加载另一网页）时回调此方法
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The checks run in order, so a URL containing detail goes to the listener even if
                // it also starts with a payment scheme. Every branch returns true, so the WebView
                // never follows the link itself, and the last branch loads it explicitly.
                if (url.contains("detail")) {
                    if (webViewSettingListener != null) {
                        webViewSettingListener.getClickUrl(url);
                    }
                } else if (url.startsWith("alipays://platformapi/startApp") || url.startsWith("weixin://wap/pay")) {
                    // The payment scheme is handed to whatever app handles it, through the
                    // activity set with setActivity. If no such app is installed, the exception is
                    // only logged and the current page stays.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            //页面加载完成时调用
            public void onPageFinished(WebView view, String url) {
                // Only pages whose URL contains that host string are cleaned up. The first loadUrl
                // defines hideOther and the second calls it, so their order matters.
                if (url.contains("m.39.net")) {
                    String javascript =
                            "function hideOther() {" +
                                    "var headers = document.getElementsByTagName('section')[0];" +
                                    "var mmenu = document.getElementsByTagName('section')[1];" +
                                    "var mads = document.getElementsByTagName('section')[2];" +

                                    "headers.remove();" +
                                    "mads.remove();" +
                                    "mmenu.remove();" +
                                    "}";
                    view.loadUrl("javascript:" + javascript);
                    view.loadUrl("javascript:hideOther();");
                }
            }

            // Cancelling the handler for every kind of SSL error means such pages never finish
            // loading.
            @Override
            //当WebView得到一个SSL错误（例如，选定证书、证书过期等）
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书有误时不继续加载
                handler.cancel();
            }
        });
        // Loading starts only after both clients are attached, so the first page's navigation and
        // finish events reach them.
        webView.loadUrl(url);
    }

    /**
     * Activity used to start external payment apps; it is set through setActivity before any link
     * is followed.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
