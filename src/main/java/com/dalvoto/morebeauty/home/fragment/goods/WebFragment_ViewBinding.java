/*
 * Finds WebFragment's WebView, title views and title bar in the source view and stores them in the
 * fragment's fields. Taps on the title back icon go to the fragment's back method. unbind clears
 * those fields and removes the click listener, and it may be called only once.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  /**
   * Back icon view, kept so unbind can remove its click listener.
   */
  private View view2131297076;

  @UiThread
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Throws if title_back is missing. The message names the field and the back method that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131297076 = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // debounced, so back runs once per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.titleBack = null;
    target.titleText = null;
    target.titleRightImg = null;
    target.layoutTitle = null;

    // Uses the saved reference, because target.titleBack was already set to null above.
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
  }
}
