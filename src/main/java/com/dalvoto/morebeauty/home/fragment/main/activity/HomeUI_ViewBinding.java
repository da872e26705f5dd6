package com.dalvoto.morebeauty.home.fragment.main.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Butter Knife binder for HomeUI. It binds no view: the tabs live in MainFragment, so the pager
 * and bar of home.controller.HomeUI's binding are not looked up here.
 */
public class HomeUI_ViewBinding implements Unbinder {
  private HomeUI target;

  @UiThread
  public HomeUI_ViewBinding(HomeUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeUI_ViewBinding(HomeUI target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
