/*
 * Has no setters, so its fields are filled only by reflective parsing. Callers walk rst, then
 * data, then nick and headimg, and must check each level for null when the reply leaves it out.
 */
package com.dalvoto.morebeauty.home.fragment.sns.bean;

/**
 * The current user's community nick and avatar: {err, rst:{data:{nick, headimg}}}.
 */
public class GetSNSUserNickAndIconBean {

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

            private String nick;
            private String headimg;

            public String getNick() {
                return nick;
            }

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}
