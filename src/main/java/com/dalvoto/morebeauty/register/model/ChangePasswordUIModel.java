/*
 * Password-change contract: setParam stores the request values, which changePassword then sends,
 * reporting the outcome to the controller.
 */
package com.dalvoto.morebeauty.register.model;

import android.content.Context;

import com.dalvoto.morebeauty.register.controller.ChangePasswordUIController;

public interface ChangePasswordUIModel {
    void setParam(String mobile, String password, String c_password, String oldPassword);
    void changePassword(ChangePasswordUIController changePasswordUIController, Context context);
}
