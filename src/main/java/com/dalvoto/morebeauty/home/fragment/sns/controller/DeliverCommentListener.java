/*
 * Single callback through which a list adapter hands over the chosen comment target.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import com.dalvoto.morebeauty.home.fragment.sns.other.CommentConfig;

public interface DeliverCommentListener {
    void deliverComment(CommentConfig config);
}
