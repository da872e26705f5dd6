/*
 * Getter-only reply holding one page of topics: rst.data is a list of DataBean entries, each a
 * topic with its author, avatar, time, text and comments. DataBean implements MultiItemEntity for
 * a multi-type adapter, and comment_list is the only field in this file with a setter.
 */
package com.dalvoto.morebeauty.home.fragment.sns.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of the topic list (蜜语): {err, rst:{data:[topic]}}.
 */
public class TopicListBean {

    private String err;
    private RstBean rst;

    public String getErr() {
        return err;
    }

    public RstBean getRst() {
        return rst;
    }

    public static class RstBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One topic with its comments. The only item type of the list is 0.
         */
        public static class DataBean implements MultiItemEntity {

            /**
             * int ids, unlike the long ids of CommentListBean.
             */
            private int id;
            private String nick;
            private String headimg;
            private String create_time;
            private String context;
            private List<CommentListBean> comment_list;

            public int getId() {
                return id;
            }

            public String getNick() {
                return nick;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getContext() {
                return context;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            /**
             * Replaces the list reference as a whole; the old list is neither changed nor merged.
             */
            public void setComment_list(List<CommentListBean> comment_list) {
                this.comment_list = comment_list;
            }

            @Override
            public int getItemType() {
                // The fixed type 0 means an adapter registers a single layout for every topic row.
                return 0;
            }
        }
    }
}
