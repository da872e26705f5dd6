package com.dalvoto.morebeauty.reminder.bean;

/**
 * Reply of insertFourStates: err "成功" on success, errno "401" when the login has expired.
 */
public class RemindAfterUploadBean {

    private String err;
    private String errno;

    public String getErr() {
        return err;
    }

    public String getErrno() {
        return errno;
    }
}
