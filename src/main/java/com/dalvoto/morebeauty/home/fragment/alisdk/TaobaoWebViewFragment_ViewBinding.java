/*
 * Connects TaobaoWebViewFragment's annotated fields to views in its layout. It also routes clicks
 * on the back button and the login text to onViewClicked. The constructor looks up each view by id
 * and throws if one is missing or of the wrong type; unbind reverses all of it, once.
 */
package com.dalvoto.morebeauty.home.fragment.alisdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class TaobaoWebViewFragment_ViewBinding implements Unbinder {
  private TaobaoWebViewFragment target;

  /**
   * Both view fields are kept only so unbind can take the click listeners off again.
   */
  private View view2131297076;

  private View view2131296563;

  @UiThread
  public TaobaoWebViewFragment_ViewBinding(final TaobaoWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.nologin_title_text = Utils.findRequiredViewAsType(source, R.id.nologintao_title_text, "field 'nologin_title_text'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'frameLayout'", FrameLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.noLoginTao_layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297076 = view;
    // DebouncingOnClickListener drops quick repeated clicks, so a double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_taobao_login_text, "method 'onViewClicked'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoWebViewFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the fragment no longer holds the old views.
    target.titleText = null;
    target.nologin_title_text = null;
    target.frameLayout = null;
    target.layout = null;

    // Removes the listeners, which capture target, so the views can no longer reach the fragment.
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
