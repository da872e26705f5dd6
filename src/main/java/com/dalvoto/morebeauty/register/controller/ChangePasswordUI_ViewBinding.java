/*
 * Puts ChangePasswordUI's three password fields, found by id, into its fields and sends
 * submit-button clicks to changePassword. The button itself is not stored in the activity; it is
 * kept here only so unbind can remove its listener.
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

public class ChangePasswordUI_ViewBinding implements Unbinder {
  private ChangePasswordUI target;

  private View viewButton;

  @UiThread
  public ChangePasswordUI_ViewBinding(ChangePasswordUI target) {
    // Searches from the window's root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordUI_ViewBinding(final ChangePasswordUI target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not an
    // EditText.
    target.change_old_password_et = Utils.findRequiredViewAsType(source, R.id.change_old_password_et, "field 'change_old_password_et'", EditText.class);
    target.change_new_password_et = Utils.findRequiredViewAsType(source, R.id.change_new_password_et, "field 'change_new_password_et'", EditText.class);
    target.change_new_password_verify_et = Utils.findRequiredViewAsType(source, R.id.change_new_password_verify_et, "field 'change_new_password_verify_et'", EditText.class);
    // The button is required only for its click, so the error message names the method instead of
    // a field.
    view = Utils.findRequiredView(source, R.id.change_password_button, "method 'changePassword'");
    viewButton = view;
    // The debouncing listener drops a second tap that arrives before clicks are re-enabled, so a
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running twice.
    this.target = null;

    target.change_old_password_et = null;
    target.change_new_password_et = null;
    target.change_new_password_verify_et = null;

    // Removing the listener drops the button's reference to the activity.
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
