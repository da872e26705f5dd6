package com.dalvoto.morebeauty.register.bean;

/**
 * Reply envelope of the account calls that carry no data: errno and err ("成功" on success).
 */
public class BaseBean {

    private String errno;
    private String err;

    public String getErrno() {
        return errno;
    }

    public String getErr() {
        return err;
    }
}
