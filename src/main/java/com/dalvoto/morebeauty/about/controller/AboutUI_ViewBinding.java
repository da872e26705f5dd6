/*
 * Links the about screen's version text view into the target's field, finding it under the given
 * root, or under the window's decor view by default, and sets the field back to null on unbind.
 */
package com.dalvoto.morebeauty.about.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class AboutUI_ViewBinding implements Unbinder {
  private AboutUI target;

  @UiThread
  public AboutUI_ViewBinding(AboutUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUI_ViewBinding(AboutUI target, View source) {
    this.target = target;

    // Throws if the view is missing from the root.
    target.app_vision_tv = Utils.findRequiredViewAsType(source, R.id.app_vision_tv, "field 'app_vision_tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AboutUI target = this.target;
    // Unbinding works only once, because the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_vision_tv = null;
  }
}
