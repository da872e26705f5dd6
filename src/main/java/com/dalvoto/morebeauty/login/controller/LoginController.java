/*
 * Callback pair for a login request: the reply bean on success, or an error message on failure.
 */
package com.dalvoto.morebeauty.login.controller;

import com.dalvoto.morebeauty.register.bean.RegisterBean;

public interface LoginController {

    public void onLoginSuccess(RegisterBean loginBean);
    public void onLoginFailed(String message);

    }
