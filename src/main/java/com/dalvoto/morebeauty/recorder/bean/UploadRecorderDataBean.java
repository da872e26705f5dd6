package com.dalvoto.morebeauty.recorder.bean;

/**
 * Reply of insertStates; err is "成功" on success.
 */
public class UploadRecorderDataBean {

    private String err;

    public String getErr() {
        return err;
    }
}
