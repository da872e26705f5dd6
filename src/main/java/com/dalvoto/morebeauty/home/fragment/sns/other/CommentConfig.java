package com.dalvoto.morebeauty.home.fragment.sns.other;

import com.dalvoto.morebeauty.home.fragment.sns.bean.CommentListBean;

/**
 * What the comment bar answers: a topic (PUBLIC) or one comment under it (REPLY).
 */
public class CommentConfig {

    public enum Type {
        PUBLIC, REPLY
    }

    /**
     * Index of the topic in the adapter data.
     */
    public int circlePosition;
    /**
     * REPLY: index of the answered comment in the topic's comment list.
     */
    public int commentPosition;
    public Type commentType;
    /**
     * REPLY: the answered comment.
     */
    public CommentListBean replyComment;
}
