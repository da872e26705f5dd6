/*
 * Callback pair for a password change: one receives the parsed BaseBean reply, the other a failure
 * message.
 */
package com.dalvoto.morebeauty.register.controller;

import com.dalvoto.morebeauty.register.bean.BaseBean;

/**
 * Results of ChangePasswordUIModel.changePassword.
 */
public interface ChangePasswordUIController {
    void changePasswordSuccess(BaseBean baseBean);

    void changePasswordFailure(String msg);
}
