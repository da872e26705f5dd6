package com.dalvoto.morebeauty.home.fragment.period.bean;

/**
 * Reply of syncUserData; err is "成功" on success.
 */
public class UploadPeriodDataBean {

    private String err;

    public String getErr() {
        return err;
    }
}
