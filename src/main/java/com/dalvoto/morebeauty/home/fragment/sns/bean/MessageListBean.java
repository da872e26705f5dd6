/*
 * Getter-only reply listing the user's commented topics. err and rst wrap a list of DataBean
 * entries, and each entry carries a nested CommentInfoBean summary. DataBean implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, so the list can be given directly to a
 * multi-type adapter, which asks each item for its type.
 */
package com.dalvoto.morebeauty.home.fragment.sns.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Comment messages on the user's own topics: {err, rst:{data:[topic with commentInfo]}}.
 */
public class MessageListBean {

    private String err;
    private RstBean rst;

    public String getErr() {
        return err;
    }

    public RstBean getRst() {
        return rst;
    }

    public static class RstBean {

        /**
         * Null when the reply leaves it out, so check it before use.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A commented topic: its id, author and text, and a summary of its comments.
         */
        public static class DataBean implements MultiItemEntity {

            /**
             * An int here, while CommentListBean ids are long.
             */
            private int id;
            private String nick;
            private String context;
            private CommentInfoBean commentInfo;

            public int getId() {
                return id;
            }

            public String getNick() {
                return nick;
            }

            public String getContext() {
                return context;
            }

            public CommentInfoBean getCommentInfo() {
                return commentInfo;
            }

            /**
             * Every entry reports type 0, so a multi-type adapter must register a layout for type
             * 0, and all rows share that layout.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            /**
             * The latest comment (its author, time and text) and how many people commented.
             */
            public static class CommentInfoBean {

                private String headimg;
                private String nick;
                private String create_time;
                /**
                 * An int, so an absent count reads as 0.
                 */
                private int num;
                private String context;

                public String getHeadimg() {
                    return headimg;
                }

                public String getNick() {
                    return nick;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public int getNum() {
                    return num;
                }

                public String getContext() {
                    return context;
                }
            }
        }
    }
}
