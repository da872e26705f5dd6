/*
 * Binds a SetPasswordUI screen's button and two password fields from its view tree into the
 * screen's fields, and wires the button so a click calls the screen's setPassword. The constructor
 * must run before the screen uses those fields. Unbind clears every field and the click listener
 * and may run only once.
 */
package com.dalvoto.morebeauty.register.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class SetPasswordUI_ViewBinding implements Unbinder {
  private SetPasswordUI target;

  /**
   * Holds the bound button so unbind can still detach its click listener after the target
   * reference has been cleared.
   */
  private View view7f0902da;

  @UiThread
  public SetPasswordUI_ViewBinding(SetPasswordUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordUI_ViewBinding(final SetPasswordUI target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.set_password_button, "field 'set_password_button' and method 'setPassword'");
    target.set_password_button = Utils.castView(view, R.id.set_password_button, "field 'set_password_button'", Button.class);
    view7f0902da = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does
    // not start setPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPassword();
      }
    });
    target.register_password_et = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'register_password_et'", EditText.class);
    target.register_password_verify_et = Utils.findRequiredViewAsType(source, R.id.register_password_verify_et, "field 'register_password_verify_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordUI target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.set_password_button = null;
    target.register_password_et = null;
    target.register_password_verify_et = null;

    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
