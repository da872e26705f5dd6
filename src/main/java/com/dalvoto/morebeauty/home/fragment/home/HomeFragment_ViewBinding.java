/*
 * Binds HomeFragment's annotated fields to views in the inflated layout and wires its three click
 * handlers through DebouncingOnClickListener, which ignores clicks that follow one another too
 * quickly. Each lookup throws, naming the field, if the view is missing or of the wrong type.
 * unbind nulls the fragment's view fields and detaches the listeners, which is why HomeFragment's
 * fetch callback checks mTablayout for null.
 */
package com.dalvoto.morebeauty.home.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a second unbind throws.
   */
  private HomeFragment target;

  /**
   * The three views below are held only so unbind can remove their click listeners.
   */
  private View view2131296382;

  private View view2131296401;

  private View view2131296967;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.aaaa, "field 'topBar'", RelativeLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.home, "field 'mParent'", FrameLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_search_icon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'iv_search_icon'", ImageView.class);
    // One view serves both the ivCategory field and clickCategory, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.category, "field 'ivCategory' and method 'clickCategory'");
    target.ivCategory = Utils.castView(view, R.id.category, "field 'ivCategory'", ImageView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategory();
      }
    });
    target.lampview = Utils.findRequiredViewAsType(source, R.id.lampview, "field 'lampview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'clickSearch'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", LinearLayout.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    // This view has only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.classify, "method 'clickClassify'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClassify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;
    target.topBar = null;
    target.mParent = null;
    target.iv_bg = null;
    target.iv_search_icon = null;
    target.ivCategory = null;
    target.lampview = null;
    target.mSearch = null;

    // Removing listeners stops clicks from reaching a fragment whose views are now null.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
