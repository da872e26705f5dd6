package com.dalvoto.morebeauty.register.controller;

import com.dalvoto.morebeauty.register.bean.BaseBean;
import com.dalvoto.morebeauty.register.bean.MobileCodeBean;

/**
 * Results of RegisterModel: sending the SMS code and checking it.
 */
public interface RegisterController {
    void onGetPhoneCodeSuccess(MobileCodeBean mobileCodeBean);

    void onValidateCodeSuccess(BaseBean baseBean);

    void onFailed(String msg);
}
