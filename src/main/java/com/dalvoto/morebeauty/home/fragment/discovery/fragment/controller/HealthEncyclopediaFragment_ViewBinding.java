/*
 * Binds HealthEncyclopediaFragment's three tab containers, three buttons and its pager after the
 * base binding, and on unbind nulls them ahead of the base unbind.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.fragment.controller;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;
import com.dalvoto.morebeauty.view.NoTouchScrollViewPager;

public class HealthEncyclopediaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HealthEncyclopediaFragment target;

  @UiThread
  public HealthEncyclopediaFragment_ViewBinding(HealthEncyclopediaFragment target, View source) {
    // Base fields are bound first.
    super(target, source);

    this.target = target;

    // Every lookup here throws if its ID is missing from the layout, naming the field in the
    // message.
    target.women_health_ll = Utils.findRequiredViewAsType(source, R.id.women_health_ll, "field 'women_health_ll'", LinearLayout.class);
    target.women_health_btn = Utils.findRequiredViewAsType(source, R.id.women_health_btn, "field 'women_health_btn'", Button.class);
    target.women_security_ll = Utils.findRequiredViewAsType(source, R.id.women_security_ll, "field 'women_security_ll'", LinearLayout.class);
    target.women_security_btn = Utils.findRequiredViewAsType(source, R.id.women_security_btn, "field 'women_security_btn'", Button.class);
    target.notorious_ll = Utils.findRequiredViewAsType(source, R.id.notorious_ll, "field 'notorious_ll'", LinearLayout.class);
    target.notorious_btn = Utils.findRequiredViewAsType(source, R.id.notorious_btn, "field 'notorious_btn'", Button.class);
    // The pager is looked up as NoTouchScrollViewPager, so the view at this ID must be of that
    // type or the lookup throws.
    target.health_encyclopedia_vp = Utils.findRequiredViewAsType(source, R.id.health_encyclopedia_vp, "field 'health_encyclopedia_vp'", NoTouchScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HealthEncyclopediaFragment target = this.target;
    // A second unbind throws, because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.women_health_ll = null;
    target.women_health_btn = null;
    target.women_security_ll = null;
    target.women_security_btn = null;
    target.notorious_ll = null;
    target.notorious_btn = null;
    target.health_encyclopedia_vp = null;

    // Runs last, after this class's seven fields are cleared.
    super.unbind();
  }
}
