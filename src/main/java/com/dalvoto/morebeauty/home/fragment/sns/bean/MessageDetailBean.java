/*
 * Getter-only reply for one topic, nested as err, rst and data. The data level holds the topic's
 * author, time and text, plus its comments as CommentListBean entries, the same type the topic
 * list uses.
 */
package com.dalvoto.morebeauty.home.fragment.sns.bean;

import java.util.List;

/**
 * One topic with all its comments: {err, rst:{data:{headimg, nick, create_time, comment_count,
 * context, comment_list}}}.
 */
public class MessageDetailBean {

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

            private String headimg;
            private String nick;
            private String create_time;
            /**
             * Kept separate from the list, so nothing here ties it to the size of comment_list. As
             * an int, it reads 0 when absent.
             */
            private int comment_count;
            private String context;
            /**
             * Null when the reply leaves it out, so check it before iterating.
             */
            private List<CommentListBean> comment_list;

            public String getHeadimg() {
                return headimg;
            }

            public String getNick() {
                return nick;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getComment_count() {
                return comment_count;
            }

            public String getContext() {
                return context;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }
        }
    }
}
