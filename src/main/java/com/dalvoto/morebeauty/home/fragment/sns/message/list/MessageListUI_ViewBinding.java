package com.dalvoto.morebeauty.home.fragment.sns.message.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

/**
 * Butter Knife binding: it looks up recyclerView by id inside a root view, the activity's decor
 * view by default, and unbind() clears that field once.
 */
public class MessageListUI_ViewBinding implements Unbinder {
  private MessageListUI target;

  @UiThread
  public MessageListUI_ViewBinding(MessageListUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListUI_ViewBinding(MessageListUI target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListUI target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
