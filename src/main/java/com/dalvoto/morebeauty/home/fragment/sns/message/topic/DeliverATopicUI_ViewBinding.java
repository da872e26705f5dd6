/*
 * Connects DeliverATopicUI's annotated fields to views in its layout and routes clicks on tv_right
 * to deliverATopic. The constructor looks up each view by id and assigns it straight into the
 * target's fields; unbind reverses that by clearing the fields and the click listener, and may run
 * only once.
 */
package com.dalvoto.morebeauty.home.fragment.sns.message.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.view.RoundImageView;

public class DeliverATopicUI_ViewBinding implements Unbinder {
  private DeliverATopicUI target;

  private View tvRightView;

  @UiThread
  public DeliverATopicUI_ViewBinding(DeliverATopicUI target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverATopicUI_ViewBinding(final DeliverATopicUI target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.deliver_topic_et = Utils.findRequiredViewAsType(source, R.id.deliver_topic_et, "field 'deliver_topic_et'", EditText.class);
    target.deliver_content_num_tv = Utils.findRequiredViewAsType(source, R.id.deliver_content_num_tv, "field 'deliver_content_num_tv'", TextView.class);
    target.deliver_user_icon_iv = Utils.findRequiredViewAsType(source, R.id.deliver_user_icon_iv, "field 'deliver_user_icon_iv'", RoundImageView.class);
    target.deliver_user_nick_tv = Utils.findRequiredViewAsType(source, R.id.deliver_user_nick_tv, "field 'deliver_user_nick_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'deliverATopic'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Kept so unbind can detach the click listener later.
    tvRightView = view;
    // The debouncing listener ignores clicks arriving in quick succession, on top of the
    // setClickable guard in deliverATopic.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliverATopic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverATopicUI target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliver_topic_et = null;
    target.deliver_content_num_tv = null;
    target.deliver_user_icon_iv = null;
    target.deliver_user_nick_tv = null;
    target.tv_right = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
