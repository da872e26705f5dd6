/*
 * Connects GetCodeUI to its layout for ButterKnife. The constructor looks up the three views by
 * id, stores them in the screen's fields, and wires get_code_tv to getCode and get_code_next_btn
 * to validateCode. unbind reverses all of it. findRequiredView and findRequiredViewAsType throw
 * when an id is missing or has the wrong type, using the quoted description in the message.
 */
package com.dalvoto.morebeauty.register.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class GetCodeUI_ViewBinding implements Unbinder {
  private GetCodeUI target;

  private View viewGetCode;

  private View viewNext;

  @UiThread
  public GetCodeUI_ViewBinding(GetCodeUI target) {
    // With only the activity given, the views are looked up from its window's decor view, which
    // covers the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCodeUI_ViewBinding(final GetCodeUI target, View source) {
    this.target = target;

    View view;
    target.get_code_phone_tv = Utils.findRequiredViewAsType(source, R.id.get_code_phone_tv, "field 'get_code_phone_tv'", TextView.class);
    target.get_code_et = Utils.findRequiredViewAsType(source, R.id.get_code_et, "field 'get_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'getCode'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    // The clicked views are kept so that unbind can detach their listeners.
    viewGetCode = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so a quick double tap runs getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_next_btn, "method 'validateCode'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCodeUI target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.get_code_phone_tv = null;
    target.get_code_et = null;
    target.get_code_tv = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
