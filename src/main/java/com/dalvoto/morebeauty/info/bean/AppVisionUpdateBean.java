package com.dalvoto.morebeauty.info.bean;

/**
 * Reply to getDevByChannelId: errno and err.
 */
public class AppVisionUpdateBean {

    private String errno;
    private String err;

    public String getErrno() {
        return errno;
    }

    public String getErr() {
        return err;
    }
}
