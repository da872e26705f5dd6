/*
 * Connects CategoryFragment to its layout: the constructor finds each view by id in the given
 * root, stores it in the matching fragment field, and wires four views to the fragment's click
 * methods through debouncing listeners. unbind clears those fields and detaches the listeners, and
 * may run only once per binding.
 */
package com.dalvoto.morebeauty.home.fragment.home.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalvoto.morebeauty.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept only so that unbind can remove the click listeners from these four views.
   */
  private View synthesizeView;
  private View salesView;
  private View priceView;
  private View couponSelectView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerCategory = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'mRecyclerCategory'", RecyclerView.class);
    target.easyrecyclerviewClassfiy = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_classfiy, "field 'easyrecyclerviewClassfiy'", EasyRecyclerView.class);
    target.easyrecyclerviewRecommend = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_recommend, "field 'easyrecyclerviewRecommend'", EasyRecyclerView.class);
    target.rlClassfiy = Utils.findRequiredViewAsType(source, R.id.rl_classfiy, "field 'rlClassfiy'", RelativeLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Views that are both a field and a click target are found once as plain views, then cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'clickSynthesize'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    synthesizeView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls the method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSynthesize();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'clickSales'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSales();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'clickPrice'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", RelativeLayout.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrice();
      }
    });
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'clickIsshowCoupon'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    couponSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIsshowCoupon();
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ll_screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second call throws because target is cleared just below, which also marks this binding as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks on mRefreshLayout and easyrecyclerviewClassfiy depend on these
    // fields being cleared here.
    target.mRecyclerCategory = null;
    target.easyrecyclerviewClassfiy = null;
    target.easyrecyclerviewRecommend = null;
    target.rlClassfiy = null;
    target.llRecommend = null;
    target.mRefreshLayout = null;
    target.tvSynthesize = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.tvSelect = null;
    target.ivSelect = null;
    target.rlSelect = null;
    target.appbar = null;
    target.ll_screen = null;

    // Removing the listeners stops taps from reaching the fragment after it is unbound, and
    // dropping the views releases them.
    synthesizeView.setOnClickListener(null);
    synthesizeView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    couponSelectView.setOnClickListener(null);
    couponSelectView = null;
  }
}
