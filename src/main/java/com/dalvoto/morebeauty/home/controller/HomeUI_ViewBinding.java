/*
 * Butter Knife binder for HomeUI. The constructor looks up the pager and the bottom bar in the
 * given view and assigns them to the activity's fields, failing if either is missing or has
 * another type. unbind clears both fields and can run only once.
 */
package com.dalvoto.morebeauty.home.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.view.HomeBottomTabBar;
import com.dalvoto.morebeauty.view.NoTouchScrollViewPager;

public class HomeUI_ViewBinding implements Unbinder {
  private HomeUI target;

  @UiThread
  public HomeUI_ViewBinding(HomeUI target) {
    // The decor view is used as the source, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeUI_ViewBinding(HomeUI target, View source) {
    this.target = target;

    target.home_show_vp = Utils.findRequiredViewAsType(source, R.id.home_show_vp, "field 'home_show_vp'", NoTouchScrollViewPager.class);
    target.home_bottom_bar = Utils.findRequiredViewAsType(source, R.id.home_bottom_bar, "field 'home_bottom_bar'", HomeBottomTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_show_vp = null;
    target.home_bottom_bar = null;
  }
}
