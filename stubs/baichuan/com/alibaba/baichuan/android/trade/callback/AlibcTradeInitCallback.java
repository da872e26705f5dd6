package com.alibaba.baichuan.android.trade.callback;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeInitCallback (not served by any registry
 * here): the outcome of AlibcTradeSDK.asyncInit.
 */
public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
