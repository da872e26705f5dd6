package com.dalvoto.morebeauty.home.fragment.sns.bean;

/**
 * Answer to posting a topic; only err is read.
 */
public class DeliverATopicBean {

    private String err;

    public String getErr() {
        return err;
    }
}
