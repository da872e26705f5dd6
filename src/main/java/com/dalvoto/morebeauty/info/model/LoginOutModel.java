/*
 * Declares the single call that logs out and reports the result to a LoginOutController.
 */
package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.info.controller.LoginOutController;

/**
 * 退出登录的Model层
 */

public interface LoginOutModel {

    void loginOut(LoginOutController loginOutController, Context context);
}
