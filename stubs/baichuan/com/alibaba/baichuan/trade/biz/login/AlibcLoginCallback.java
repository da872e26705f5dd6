package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcLoginCallback (not served by any registry
 * here): the outcome of a Taobao sign-in or sign-out.
 */
public interface AlibcLoginCallback {
    void onSuccess(int resultCode);

    void onFailure(int code, String msg);
}
