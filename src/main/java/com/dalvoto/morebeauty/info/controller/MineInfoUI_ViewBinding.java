/*
 * Wires MineInfoUI to its inflated layout. It finds six views, casts them into the activity's
 * fields and attaches debouncing click listeners that call selectIcon, quit, changeNick, selectSex
 * and changeLoginPassword. Each of the five clickable views is kept in its own field so that
 * unbind can detach its listener. unbind then clears the activity's view fields and may run only
 * once per binding.
 */
package com.dalvoto.morebeauty.info.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.view.RoundImageView;

public class MineInfoUI_ViewBinding implements Unbinder {
  private MineInfoUI target;

  private View view2131297173;

  private View view2131296890;

  private View view2131297175;

  private View view2131297180;

  private View view2131296391;

  @UiThread
  public MineInfoUI_ViewBinding(MineInfoUI target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoUI_ViewBinding(final MineInfoUI target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id. The avatar view is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.user_icon_iv, "field 'user_icon_iv' and method 'selectIcon'");
    target.user_icon_iv = Utils.castView(view, R.id.user_icon_iv, "field 'user_icon_iv'", RoundImageView.class);
    view2131297173 = view;
    // Debouncing listeners call doClick and forward to the activity method; here the clicked view
    // is passed to selectIcon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectIcon(v);
      }
    });
    target.user_id_tv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'user_id_tv'", TextView.class);
    target.user_nick_tv = Utils.findRequiredViewAsType(source, R.id.user_nick_tv, "field 'user_nick_tv'", TextView.class);
    target.user_sex_tv = Utils.findRequiredViewAsType(source, R.id.user_sex_tv, "field 'user_sex_tv'", TextView.class);
    target.user_phone_tv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'user_phone_tv'", TextView.class);
    target.user_we_chat_tv = Utils.findRequiredViewAsType(source, R.id.user_we_chat_tv, "field 'user_we_chat_tv'", TextView.class);
    // Click-only views are kept solely in these fields; the activity never receives them.
    view = Utils.findRequiredView(source, R.id.quit_button, "method 'quit'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quit();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_nick_ll, "method 'changeNick'");
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeNick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex_ll, "method 'selectSex'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_login_password_ll, "method 'changeLoginPassword'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeLoginPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoUI target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so any use of them after unbind fails.
    target.user_icon_iv = null;
    target.user_id_tv = null;
    target.user_nick_tv = null;
    target.user_sex_tv = null;
    target.user_phone_tv = null;
    target.user_we_chat_tv = null;

    // Each listener is removed before its field is cleared, so the views no longer call into the
    // activity.
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
