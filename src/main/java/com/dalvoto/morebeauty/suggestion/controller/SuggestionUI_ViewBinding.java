/*
 * Connects SuggestionUI to its layout for ButterKnife. It finds suggestion_et and the submit
 * button by id and wires the button's click to submit; unbind clears the field and the listener. A
 * missing or wrongly typed view makes the constructor throw with the quoted description in the
 * message.
 */
package com.dalvoto.morebeauty.suggestion.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class SuggestionUI_ViewBinding implements Unbinder {
  private SuggestionUI target;

  private View viewSubmit;

  @UiThread
  public SuggestionUI_ViewBinding(SuggestionUI target) {
    // The activity's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionUI_ViewBinding(final SuggestionUI target, View source) {
    this.target = target;

    View view;
    target.suggestion_et = Utils.findRequiredViewAsType(source, R.id.suggestion_et, "field 'suggestion_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.suggestion_submit_btn, "method 'submit'");
    viewSubmit = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so one
    // tap sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionUI target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestion_et = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
