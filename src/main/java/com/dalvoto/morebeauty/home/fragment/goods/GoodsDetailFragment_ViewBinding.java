/*
 * Connects GoodsDetailFragment to its layout. The constructor finds four views and stores them in
 * the fragment's fields. It also gives five views debouncing click listeners, all of which forward
 * to onViewClicked. unbind reverses this by clearing those fields, detaching every listener and
 * dropping the stored views, so it may run only once.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call throws.
   */
  private GoodsDetailFragment target;

  /**
   * These keep each clickable view so that unbind can remove its listener.
   */
  private View view2131296569;

  private View view2131296552;

  private View view2131296570;

  private View view2131296573;

  private View view2131296572;

  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so every bound view must exist in the
    // fragment's layout.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // The collect text is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.goodtial_bottom_collect_text, "field 'goodtialBottomCollectText' and method 'onViewClicked'");
    target.goodtialBottomCollectText = Utils.castView(view, R.id.goodtial_bottom_collect_text, "field 'goodtialBottomCollectText'", TextView.class);
    view2131296569 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap doesn't send
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodtialBottomPriceText = Utils.findRequiredViewAsType(source, R.id.goodtial_bottom_price_text, "field 'goodtialBottomPriceText'", TextView.class);
    target.goodtial_bottom_high_price_text = Utils.findRequiredViewAsType(source, R.id.goodtial_bottom_high_price_text, "field 'goodtial_bottom_high_price_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_goodsdetial_back_img, "method 'onViewClicked'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodtial_bottom_high_price_layout, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodtial_bottom_price_layout, "method 'onViewClicked'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodtial_bottom_makemoney_layout, "method 'onViewClicked'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGoods = null;
    target.goodtialBottomCollectText = null;
    target.goodtialBottomPriceText = null;
    target.goodtial_bottom_high_price_text = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the fragment.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
