package com.dalvoto.morebeauty.register.controller;

import com.dalvoto.morebeauty.register.bean.BaseBean;
import com.dalvoto.morebeauty.register.bean.RegisterBean;

/**
 * Results of SetPasswordModel: register, and find password (whose failure also arrives in onRegisterFailed).
 */
public interface SetPasswordController {
    void onRegisterSuccess(RegisterBean registerBean);

    void onRegisterFailed(String msg);

    void onFindPasswordSuccess(BaseBean baseBean);
}
