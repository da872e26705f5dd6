/*
 * Binds SelectUI's pager field to the view with id select_show_vp, and clears it again on unbind.
 */
package com.dalvoto.morebeauty.select.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.view.NoTouchScrollViewPager;

public class SelectUI_ViewBinding implements Unbinder {
  private SelectUI target;

  @UiThread
  public SelectUI_ViewBinding(SelectUI target) {
    // With no explicit root, the activity's decor view is searched, which holds its whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUI_ViewBinding(SelectUI target, View source) {
    this.target = target;

    target.select_show_vp = Utils.findRequiredViewAsType(source, R.id.select_show_vp, "field 'select_show_vp'", NoTouchScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUI target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_show_vp = null;
  }
}
