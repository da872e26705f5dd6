package com.dalvoto.morebeauty.info.bean;

import com.altato.net.bean.UpdateModule;

/**
 * Reply to getDevByChannelId: errno, err, and in rst the update (status 1: a newer version, with
 * its url and content).
 */
public class AppVisionUpdateBean {

    private String errno;
    private String err;
    private UpdateModule rst;

    public String getErrno() {
        return errno;
    }

    public String getErr() {
        return err;
    }

    public UpdateModule getRst() {
        return rst;
    }
}
