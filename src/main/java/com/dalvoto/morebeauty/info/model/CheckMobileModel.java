package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.info.controller.CheckMobileController;

/**
 * 手机号检测的Model层
 */

public interface CheckMobileModel {

    /**
     * 设置检测手机号的参数
     * @param mobile
     * @param check_type
     */
    void setCheckMobileParams(String mobile, String check_type);

    /**
     * 手机号检测
     * @param checkMobileController
     * @param context
     */
    void checkMobile(CheckMobileController checkMobileController, Context context);
}
