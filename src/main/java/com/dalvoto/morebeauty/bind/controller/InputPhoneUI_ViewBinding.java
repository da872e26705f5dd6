/*
 * Fills InputPhoneUI's two view fields from a view tree and sends next-button clicks to
 * checkMobile; unbind undoes both.
 */
package com.dalvoto.morebeauty.bind.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class InputPhoneUI_ViewBinding implements Unbinder {
  private InputPhoneUI target;

  private View nextButtonView;

  @UiThread
  public InputPhoneUI_ViewBinding(InputPhoneUI target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPhoneUI_ViewBinding(final InputPhoneUI target, View source) {
    this.target = target;

    View view;
    target.input_phone_et = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'input_phone_et'", EditText.class);
    // Kept as a plain View so unbind can detach the click listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.input_phone_next_btn, "field 'input_phone_next_btn' and method 'checkMobile'");
    target.input_phone_next_btn = Utils.castView(view, R.id.input_phone_next_btn, "field 'input_phone_next_btn'", Button.class);
    nextButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap runs checkMobile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMobile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPhoneUI target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_phone_et = null;
    target.input_phone_next_btn = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
