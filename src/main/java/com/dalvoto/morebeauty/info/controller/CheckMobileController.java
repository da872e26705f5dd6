/*
 * Callback pair for the mobile check: one receives the parsed BaseBean reply, the other a failure
 * message.
 */
package com.dalvoto.morebeauty.info.controller;

import com.dalvoto.morebeauty.register.bean.BaseBean;

/**
 * Results of CheckMobileModel.checkMobile.
 */
public interface CheckMobileController {
    void checkMobileSuccess(BaseBean bean);

    void checkMobileFail(String msg);
}
