/*
 * Wires an SNSFragment's view fields and its topic-delivery click handler to views found under a
 * source view, and later releases them. The constructor first lets BaseFragment_ViewBinding bind
 * the base class's views. It then assigns each field through ButterKnife's Utils, which throws if
 * a required id is absent or the view has the wrong type. unbind reverses this: it clears the
 * fragment fields and the click listener, then delegates to the superclass, and it refuses a
 * second call.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;

public class SNSFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SNSFragment target;

  /**
   * Held so unbind can detach the click listener from the same view it was set on.
   */
  private View deliverTopicIv;

  @UiThread
  public SNSFragment_ViewBinding(final SNSFragment target, View source) {
    super(target, source);

    this.target = target;

    target.sns_title_ll = Utils.findRequiredViewAsType(source, R.id.sns_title_ll, "field 'sns_title_ll'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.edittextbody = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'edittextbody'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", TextView.class);
    target.total_layout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'total_layout'", FrameLayout.class);
    View view;
    // The description names the target method, so a missing view yields an error that says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.deliver_topic_iv, "method 'clickToDeliverATopicUI'");
    deliverTopicIv = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // reset it after the previous one, so a quick double tap calls clickToDeliverATopicUI once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToDeliverATopicUI();
      }
    });
  }

  @Override
  public void unbind() {
    SNSFragment target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail with
    // IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sns_title_ll = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.bodyLayout = null;
    target.edittextbody = null;
    target.editText = null;
    target.sendIv = null;
    target.total_layout = null;

    deliverTopicIv.setOnClickListener(null);
    deliverTopicIv = null;

    // The base class's bindings are released only after this class's own fields and listener.
    super.unbind();
  }
}
