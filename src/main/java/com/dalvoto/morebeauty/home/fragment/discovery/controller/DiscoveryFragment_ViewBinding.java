/*
 * Binds DiscoveryFragment's seven view fields from its inflated layout after the base binding
 * runs, and on unbind clears them before the base class clears its own.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.controller;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;

public class DiscoveryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DiscoveryFragment target;

  @UiThread
  public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
    // The base class binds first, so its fields are ready before these are.
    super(target, source);

    this.target = target;

    target.fashion_news_ll = Utils.findRequiredViewAsType(source, R.id.fashion_news_ll, "field 'fashion_news_ll'", LinearLayout.class);
    target.fashion_news_tv = Utils.findRequiredViewAsType(source, R.id.fashion_news_tv, "field 'fashion_news_tv'", TextView.class);
    // The indicator fields are plain View, so no type check is needed and findRequiredView
    // suffices; it still throws if the ID is absent.
    target.fashion_news_view = Utils.findRequiredView(source, R.id.fashion_news_view, "field 'fashion_news_view'");
    target.health_encyclopedia_ll = Utils.findRequiredViewAsType(source, R.id.health_encyclopedia_ll, "field 'health_encyclopedia_ll'", LinearLayout.class);
    target.health_encyclopedia_tv = Utils.findRequiredViewAsType(source, R.id.health_encyclopedia_tv, "field 'health_encyclopedia_tv'", TextView.class);
    target.health_encyclopedia_view = Utils.findRequiredView(source, R.id.health_encyclopedia_view, "field 'health_encyclopedia_view'");
    target.discover_vp = Utils.findRequiredViewAsType(source, R.id.discover_vp, "field 'discover_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiscoveryFragment target = this.target;
    // Throws on a second unbind, since the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fashion_news_ll = null;
    target.fashion_news_tv = null;
    target.fashion_news_view = null;
    target.health_encyclopedia_ll = null;
    target.health_encyclopedia_tv = null;
    target.health_encyclopedia_view = null;
    target.discover_vp = null;

    // Base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
