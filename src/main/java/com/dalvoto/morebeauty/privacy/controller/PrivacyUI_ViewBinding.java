/*
 * Puts PrivacyUI's views, found by id, into its fields and sends clicks on the lock switch and the
 * change row to switchLock and changePassword. The one-argument constructor searches the window's
 * decor view, so setContentView must already have run. unbind clears the fields and listeners and
 * may run only once.
 */
package com.dalvoto.morebeauty.privacy.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

/**
 * Binds PrivacyUI's lock switch, change row and hint, and their clicks.
 */
public class PrivacyUI_ViewBinding implements Unbinder {
  private PrivacyUI target;

  private View switchLockView;
  private View changePasswordView;

  @UiThread
  public PrivacyUI_ViewBinding(PrivacyUI target) {
    // The decor view is the window's root, so any view inside the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyUI_ViewBinding(final PrivacyUI target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with this description in the message, if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.privacy_num_lock_cb, "field 'privacy_num_lock_cb' and method 'switchLock'");
    target.privacy_num_lock_cb = Utils.castView(view, R.id.privacy_num_lock_cb, "field 'privacy_num_lock_cb'", CheckBox.class);
    switchLockView = view;
    // The debouncing listener ignores a second click that arrives before the main looper
    // re-enables clicks, so a double tap opens the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_change_password_ll, "field 'privacy_change_password_ll' and method 'changePassword'");
    target.privacy_change_password_ll = Utils.castView(view, R.id.privacy_change_password_ll, "field 'privacy_change_password_ll'", LinearLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    // The hint text has no click handler, so no listener reference is kept for it.
    target.privacy_mobile_tv = Utils.findRequiredViewAsType(source, R.id.privacy_mobile_tv, "field 'privacy_mobile_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind reaches the check above and throws.
    this.target = null;

    target.privacy_num_lock_cb = null;
    target.privacy_change_password_ll = null;
    target.privacy_mobile_tv = null;

    // Removing the listeners drops their reference to the activity.
    switchLockView.setOnClickListener(null);
    switchLockView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
