/*
 * Binds WebUI's WebView field to its view by id and clears it again on unbind. The one-argument
 * constructor searches the activity's decor view. Unbind can succeed only once.
 */
package com.dalvoto.morebeauty.web.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class WebUI_ViewBinding implements Unbinder {
  private WebUI target;

  @UiThread
  public WebUI_ViewBinding(WebUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUI_ViewBinding(WebUI target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is missing or is not a WebView.
    target.web_show_wv = Utils.findRequiredViewAsType(source, R.id.web_show_wv, "field 'web_show_wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUI target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_show_wv = null;
  }
}
