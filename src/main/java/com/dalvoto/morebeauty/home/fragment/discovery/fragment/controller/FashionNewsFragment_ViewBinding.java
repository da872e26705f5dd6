/*
 * Binds FashionNewsFragment's list and WebView fields after the base binding, and on unbind nulls
 * them before calling the base unbind.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.fragment.controller;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;

public class FashionNewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FashionNewsFragment target;

  @UiThread
  public FashionNewsFragment_ViewBinding(FashionNewsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.fashion_news_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.fashion_news_XRecyclerView, "field 'fashion_news_XRecyclerView'", XRecyclerView.class);
    // Either lookup throws if its ID is absent or the view has another type.
    target.fashion_news_show_wv = Utils.findRequiredViewAsType(source, R.id.fashion_news_show_wv, "field 'fashion_news_show_wv'", WebView.class);
  }

  @Override
  public void unbind() {
    FashionNewsFragment target = this.target;
    // A second unbind throws, as the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fashion_news_XRecyclerView = null;
    target.fashion_news_show_wv = null;

    // Base cleanup runs only after this class's fields are cleared.
    super.unbind();
  }
}
