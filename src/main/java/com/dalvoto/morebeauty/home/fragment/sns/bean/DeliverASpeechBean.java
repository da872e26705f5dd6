package com.dalvoto.morebeauty.home.fragment.sns.bean;

/**
 * Answer to a comment: {err, rst:{data: true when the comment was saved, id: the new comment's id}}.
 */
public class DeliverASpeechBean {

    private String err;
    private RstBean rst;

    public String getErr() {
        return err;
    }

    public RstBean getRst() {
        return rst;
    }

    public static class RstBean {

        private boolean data;
        private long id;

        public boolean isData() {
            return data;
        }

        public long getId() {
            return id;
        }
    }
}
