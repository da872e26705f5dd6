package com.dalvoto.morebeauty.register.bean;

/**
 * Reply to sendCode: errno and err ("成功" once the SMS code has been sent).
 */
public class MobileCodeBean {

    private String errno;
    private String err;

    public String getErrno() {
        return errno;
    }

    public String getErr() {
        return err;
    }
}
