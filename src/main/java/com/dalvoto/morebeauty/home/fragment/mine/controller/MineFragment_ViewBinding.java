/*
 * Binds the views of a MineFragment's layout to that fragment's fields and makes the recommend row
 * call target.share() on click. It keeps the target and the clicked view so that unbind() can
 * clear every field and remove the listener. unbind() must run only once, after the constructor. A
 * second call throws. The superclass does its own binding first and its own clearing last.
 */
package com.dalvoto.morebeauty.home.fragment.mine.controller;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;
import com.dalvoto.morebeauty.view.RoundImageView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineFragment target;

  /**
   * The recommend row is kept here only so that unbind() can remove its click listener later.
   */
  private View view2131296869;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    target.personal_info_ll = Utils.findRequiredViewAsType(source, R.id.personal_info_ll, "field 'personal_info_ll'", LinearLayout.class);
    target.personal_state_ll = Utils.findRequiredViewAsType(source, R.id.personal_state_ll, "field 'personal_state_ll'", LinearLayout.class);
    target.personal_password_ll = Utils.findRequiredViewAsType(source, R.id.personal_password_ll, "field 'personal_password_ll'", LinearLayout.class);
    target.personal_reminder_ll = Utils.findRequiredViewAsType(source, R.id.personal_reminder_ll, "field 'personal_reminder_ll'", LinearLayout.class);
    target.personal_suggestion_ll = Utils.findRequiredViewAsType(source, R.id.personal_suggestion_ll, "field 'personal_suggestion_ll'", LinearLayout.class);
    // This row both fills a field and gets a listener, so it is found as a plain View first and
    // cast in a separate step. The description string names both uses in any missing-view error.
    View view = Utils.findRequiredView(source, R.id.personal_recommend_ll, "field 'personal_recommend_ll' and method 'share'");
    target.personal_recommend_ll = Utils.castView(view, R.id.personal_recommend_ll, "field 'personal_recommend_ll'", LinearLayout.class);
    view2131296869 = view;
    // The debouncing listener ignores quick repeat taps, so share() is not started twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickIndex) {
        target.share();
      }
    });
    target.personal_about_ll = Utils.findRequiredViewAsType(source, R.id.personal_about_ll, "field 'personal_about_ll'", LinearLayout.class);
    target.personal_data_icon_iv = Utils.findRequiredViewAsType(source, R.id.personal_data_icon_iv, "field 'personal_data_icon_iv'", RoundImageView.class);
    target.personal_data_nick_tv = Utils.findRequiredViewAsType(source, R.id.personal_data_nick_tv, "field 'personal_data_nick_tv'", TextView.class);
    target.personal_state_show_tv = Utils.findRequiredViewAsType(source, R.id.personal_state_show_tv, "field 'personal_state_show_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind() has already run. Failing here stops the fields of a released
    // fragment from being cleared a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personal_info_ll = null;
    target.personal_state_ll = null;
    target.personal_password_ll = null;
    target.personal_reminder_ll = null;
    target.personal_suggestion_ll = null;
    target.personal_recommend_ll = null;
    target.personal_about_ll = null;
    target.personal_data_icon_iv = null;
    target.personal_data_nick_tv = null;
    target.personal_state_show_tv = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment alive.
    view2131296869.setOnClickListener(null);
    view2131296869 = null;

    // The superclass clears its own bindings only after this class has released everything it
    // added.
    super.unbind();
  }
}
