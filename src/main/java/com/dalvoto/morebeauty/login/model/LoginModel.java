/*
 * Login contract in which setLoginParams must come before login, because login sends whatever
 * parameters were last set.
 */
package com.dalvoto.morebeauty.login.model;

import android.content.Context;

import com.dalvoto.morebeauty.login.controller.LoginController;

/**
 * 手机号密码登录的Model层
 */
public interface LoginModel {
    void setLoginParams(String username, String password);

    void login(LoginController loginController, Context context);
}
