/*
 * Getter-only reply read by walking rst, then data, then num and headimg. With no setters, its
 * values come only from reflective parsing.
 */
package com.dalvoto.morebeauty.home.fragment.sns.bean;

/**
 * Unread comment messages: {err, rst:{data:{num, headimg}}}; headimg is the latest commenter's.
 */
public class GetTopicMessageBean {

    private String err;
    private RstBean rst;

    public String getErr() {
        return err;
    }

    public RstBean getRst() {
        return rst;
    }

    public static class RstBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * A primitive int, so an absent count reads as 0, the same as no unread messages.
             */
            private int num;
            private String headimg;

            public int getNum() {
                return num;
            }

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}
