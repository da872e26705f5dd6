/*
 * Connects LoginUI to its layout. Each field is looked up in a source view and must exist, and
 * each clickable view gets a debouncing listener that calls the matching LoginUI handler. The
 * clicked views are also kept in the view-prefixed fields so unbind() can detach their listeners
 * and clear every reference. After that, the binding cannot be used again.
 */
package com.dalvoto.morebeauty.login.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.view.KeyBoardEditText;

public class LoginUI_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null marks a finished binding.
   */
  private LoginUI target;

  private View view2131296739;

  private View view2131296736;

  private View view2131296735;

  private View view2131296740;

  private View view2131297199;

  private View view2131296796;

  private View view2131296837;

  @UiThread
  public LoginUI_ViewBinding(LoginUI target) {
    // Uses the window's decor view as the source, so the layout must already be set, because every
    // lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUI_ViewBinding(final LoginUI target, View source) {
    this.target = target;

    View view;
    target.login_username_et = Utils.findRequiredViewAsType(source, R.id.login_username_et, "field 'login_username_et'", EditText.class);
    target.login_password_et = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'login_password_et'", KeyBoardEditText.class);
    // One lookup serves both the field and its click binding.
    view = Utils.findRequiredView(source, R.id.login_password_show_iv, "field 'login_password_show_iv' and method 'isShowPassword'");
    target.login_password_show_iv = Utils.castView(view, R.id.login_password_show_iv, "field 'login_password_show_iv'", ImageView.class);
    view2131296739 = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isShowPassword(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_next_button, "field 'login_next_button' and method 'login'");
    target.login_next_button = Utils.castView(view, R.id.login_next_button, "field 'login_next_button'", TextView.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login(v);
      }
    });
    target.other_login_ll = Utils.findRequiredViewAsType(source, R.id.other_login_ll, "field 'other_login_ll'", LinearLayout.class);
    target.common_login_ll = Utils.findRequiredViewAsType(source, R.id.common_login_ll, "field 'common_login_ll'", LinearLayout.class);
    // The forgot-password, register, WeChat, more-ways and other-login views are bound only for
    // clicks and get no field on LoginUI.
    view = Utils.findRequiredView(source, R.id.login_find_password_tv, "method 'forgetPassword'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPassword(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_register_tv, "method 'toRegister'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRegister(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_chat_login_btn, "method 'weChatLogin'");
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weChatLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_login_way_tv, "method 'moreLoginWay'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreLoginWay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_login_btn, "method 'otherLoginWay'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // otherLoginWay takes no View, so the clicked view is dropped here.
        target.otherLoginWay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginUI target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_username_et = null;
    target.login_password_et = null;
    target.login_password_show_iv = null;
    target.login_next_button = null;
    target.other_login_ll = null;
    target.common_login_ll = null;

    // Removing the listeners stops these views from calling back into the detached LoginUI.
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
  }
}
