/*
 * Fills a FashionNewsViewHolder's three row views from a source view by ID and later clears them;
 * one instance may unbind just once.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class FashionNewsViewHolder_ViewBinding implements Unbinder {
  private FashionNewsViewHolder target;

  @UiThread
  public FashionNewsViewHolder_ViewBinding(FashionNewsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is of another type; the string names the
    // field in that error.
    target.fashion_news_title_tv = Utils.findRequiredViewAsType(source, R.id.fashion_news_title_tv, "field 'fashion_news_title_tv'", TextView.class);
    target.fashion_news_image_iv = Utils.findRequiredViewAsType(source, R.id.fashion_news_image_iv, "field 'fashion_news_image_iv'", ImageView.class);
    target.fashion_news_source_tv = Utils.findRequiredViewAsType(source, R.id.fashion_news_source_tv, "field 'fashion_news_source_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionNewsViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fashion_news_title_tv = null;
    target.fashion_news_image_iv = null;
    target.fashion_news_source_tv = null;
  }
}
