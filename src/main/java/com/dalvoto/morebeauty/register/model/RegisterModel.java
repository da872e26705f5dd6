/*
 * Registration phone-check contract: setParams comes before getPhoneCode to request a code, and
 * setValidateParams comes before validateCode to check it. Each call reports to a controller.
 */
package com.dalvoto.morebeauty.register.model;

import android.content.Context;

import com.dalvoto.morebeauty.register.controller.RegisterController;

public interface RegisterModel {
    void setParams(String mobile, String verify);
    void getPhoneCode(RegisterController registerController, Context context);

    void setValidateParams(String mobile, String code);
    void validateCode(RegisterController listener, Context context);
}
