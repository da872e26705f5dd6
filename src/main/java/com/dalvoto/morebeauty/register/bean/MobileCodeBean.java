package com.dalvoto.morebeauty.register.bean;

/**
 * Reply to sendCode: err ("成功" once the SMS code has been sent).
 */
public class MobileCodeBean {

    private String err;

    public String getErr() {
        return err;
    }
}
