package com.dalvoto.morebeauty.suggestion.bean;

/**
 * Reply envelope with errno and err; also read from a body MyOkHttp could not parse.
 */
public class MessageBaseBean {

    private String errno;
    private String err;

    public String getErrno() {
        return errno;
    }

    public String getErr() {
        return err;
    }
}
