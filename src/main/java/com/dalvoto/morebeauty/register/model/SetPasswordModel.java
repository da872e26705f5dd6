/*
 * Contract for registration and password reset: setRegisterParams stores the mobile number and
 * both passwords, which register and findPassword each send before reporting to the controller.
 */
package com.dalvoto.morebeauty.register.model;

import android.content.Context;

import com.dalvoto.morebeauty.register.controller.SetPasswordController;

public interface SetPasswordModel {
    void setRegisterParams(String mobile, String password, String c_password);
    void register(SetPasswordController setPasswordController, Context context);

    void findPassword(SetPasswordController setPasswordController, Context context);
}
