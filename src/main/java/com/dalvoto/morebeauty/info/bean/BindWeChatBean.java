package com.dalvoto.morebeauty.info.bean;

/**
 * Reply to bindWeChat: errno and err ("成功" once WeChat is bound).
 */
public class BindWeChatBean {

    private String errno;
    private String err;

    public String getErrno() {
        return errno;
    }

    public String getErr() {
        return err;
    }
}
