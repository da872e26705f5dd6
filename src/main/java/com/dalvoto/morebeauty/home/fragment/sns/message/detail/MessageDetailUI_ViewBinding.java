/*
 * Binds MessageDetailUI's seven annotated view fields to views found under a source view, and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * that source, so the content layout must be set before binding. Each lookup throws if the id is
 * missing or the view has another type.
 */
package com.dalvoto.morebeauty.home.fragment.sns.message.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.sns.widgets.CommentListView;
import com.dalvoto.morebeauty.home.fragment.sns.widgets.ExpandTextView;
import com.dalvoto.morebeauty.view.RoundImageView;

public class MessageDetailUI_ViewBinding implements Unbinder {
  private MessageDetailUI target;

  @UiThread
  public MessageDetailUI_ViewBinding(MessageDetailUI target) {
    // The decor view is the window's root, so every view in the activity's content layout is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailUI_ViewBinding(MessageDetailUI target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.sns_comment_tv = Utils.findRequiredViewAsType(source, R.id.sns_comment_tv, "field 'sns_comment_tv'", TextView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailUI target = this.target;
    // target was nulled by the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.timeTv = null;
    target.sns_comment_tv = null;
    target.digCommentBody = null;
    target.commentList = null;
  }
}
