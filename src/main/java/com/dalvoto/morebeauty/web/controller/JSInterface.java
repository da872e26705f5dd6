/*
 * Exposes to page scripts a single method that closes the web screen by popping WebUI from the UI
 * manager.
 */
package com.dalvoto.morebeauty.web.controller;

import android.webkit.JavascriptInterface;

import com.dalvoto.morebeauty.manager.UIManager;

/**
 * Description：该类用于实现Javascript和java中方法的交互
 */
public class JSInterface {

    @JavascriptInterface
    public void closeUI(){
        UIManager.getInstance().popActivity(WebUI.class);
    }
}
