/*
 * Callback pair for phone binding: one receives the parsed BindMobileBean reply, the other a
 * failure message string.
 */
package com.dalvoto.morebeauty.info.controller;

import com.dalvoto.morebeauty.register.bean.BindMobileBean;

/**
 * Results of BindMobileModel.bindMobile.
 */
public interface BindMobileController {
    void bindMobileSuccess(BindMobileBean bindMobileBean);

    void bindMobileFail(String result);
}
