package com.dalvoto.morebeauty.home.fragment.mine.bean;

/**
 * Reply of the personal data calls: err "成功" on success, errno "401" when the login has expired,
 * and the profile in rst.
 */
public class PersonalBean {

    private String err;
    private String errno;
    private PersonalRstBean rst;

    public String getErr() {
        return err;
    }

    public String getErrno() {
        return errno;
    }

    public PersonalRstBean getRst() {
        return rst;
    }
}
