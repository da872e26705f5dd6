/*
 * Connects an OldGoodsDetailFragment to the views of its inflated layout. The constructor looks up
 * each view by resource id and stores it in the matching field of the target. It attaches click
 * listeners that forward to target.onViewClicked, and one long-click listener that forwards to
 * target.clickLongTitle. Views that carry listeners are also kept in this object's own fields so
 * that unbind can detach them. The constructor runs once on the UI thread and unbind once
 * afterwards; a second unbind throws.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.utils.LongClickTextView;
import com.youth.banner.Banner;

public class OldGoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null means the bindings were already cleared, which is how
   * unbind detects a repeat call.
   */
  private OldGoodsDetailFragment target;

  /**
   * Each of these view fields keeps one view that got a listener in the constructor, so unbind can
   * remove it. Views bound only to a target field are not kept here.
   */
  private View view2131296552;

  private View view2131296578;

  private View view2131296569;

  private View view2131296573;

  private View view2131296570;

  private View view2131296572;

  /**
   * Each lookup throws when the id is absent from source or the view is not of the requested
   * class, and the quoted description, such as field 'recyclerView', is what the error names. A
   * failure partway leaves the target's earlier fields already set.
   */
  @UiThread
  public OldGoodsDetailFragment_ViewBinding(final OldGoodsDetailFragment target, View source) {
    this.target = target;

    // Reused for every view that needs a listener, with or without a target field; it is
    // reassigned before each use.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_goodetial_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.easyrecyclerviewRecommend = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_recommend, "field 'easyrecyclerviewRecommend'", EasyRecyclerView.class);
    // Looked up untyped first because this one view is stored in a field as an ImageView and also
    // given a listener, which is why the description mentions both uses.
    view = Utils.findRequiredView(source, R.id.fragment_goodsdetial_back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.fragment_goodsdetial_back_img, "field 'back_img'", ImageView.class);
    view2131296552 = view;
    // A debouncing listener ignores a further click that arrives before the current one has been
    // handled on the main thread, so a quick double tap reaches onViewClicked once. The clicked
    // view is passed on so the fragment can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.goodtial_banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.goodtial_title_text, "field 'title_text' and method 'clickLongTitle'");
    target.title_text = Utils.castView(view, R.id.goodtial_title_text, "field 'title_text'", LongClickTextView.class);
    view2131296578 = view;
    // Returns whatever clickLongTitle returns; under the Android contract, true marks the long
    // press as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.clickLongTitle();
      }
    });
    target.old_text = Utils.findRequiredViewAsType(source, R.id.goodtial_oldprice_text, "field 'old_text'", TextView.class);
    target.monthsell_text = Utils.findRequiredViewAsType(source, R.id.goodtial_monthsell_text, "field 'monthsell_text'", TextView.class);
    target.price_text = Utils.findRequiredViewAsType(source, R.id.goodtial_price_text, "field 'price_text'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_goodetial_scrollview, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.goodtial_bottom_collect_text, "field 'goodtialBottomCollectText' and method 'onViewClicked'");
    target.goodtialBottomCollectText = Utils.castView(view, R.id.goodtial_bottom_collect_text, "field 'goodtialBottomCollectText'", TextView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodtial_bottom_high_price_text = Utils.findRequiredViewAsType(source, R.id.goodtial_bottom_high_price_text, "field 'goodtial_bottom_high_price_text'", TextView.class);
    target.goodtialBottomPriceText = Utils.findRequiredViewAsType(source, R.id.goodtial_bottom_price_text, "field 'goodtialBottomPriceText'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.layoutGoodsdetialQuanlayout = Utils.findRequiredViewAsType(source, R.id.layout_goodsdetial_quanlayout, "field 'layoutGoodsdetialQuanlayout'", LinearLayout.class);
    target.fragmentGoodsdetialShareImg = Utils.findRequiredViewAsType(source, R.id.fragment_goodsdetial_share_img, "field 'fragmentGoodsdetialShareImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goodtial_bottom_price_layout, "field 'goodtialBottomPriceLayout' and method 'onViewClicked'");
    target.goodtialBottomPriceLayout = Utils.castView(view, R.id.goodtial_bottom_price_layout, "field 'goodtialBottomPriceLayout'", LinearLayout.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_commosstion_type = Utils.findRequiredViewAsType(source, R.id.ll_commosstion_type, "field 'll_commosstion_type'", LinearLayout.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_shop_introduce, "field 'tvShopIntroduce'", TextView.class);
    target.tvShopService = Utils.findRequiredViewAsType(source, R.id.tv_shop_service, "field 'tvShopService'", TextView.class);
    target.tvShopGoods = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods, "field 'tvShopGoods'", TextView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    // Bound only for its listener: no target field receives this view, yet view2131296570 keeps it
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.goodtial_bottom_high_price_layout, "method 'onViewClicked'");
    view2131296570 = view;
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

  /**
   * Reads the target into a local and nulls this.target before clearing, so a second call fails
   * fast with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OldGoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a layout that is being
    // discarded.
    target.recyclerView = null;
    target.easyrecyclerviewRecommend = null;
    target.back_img = null;
    target.banner = null;
    target.title_text = null;
    target.old_text = null;
    target.monthsell_text = null;
    target.price_text = null;
    target.scrollView = null;
    target.goodtialBottomCollectText = null;
    target.goodtial_bottom_high_price_text = null;
    target.goodtialBottomPriceText = null;
    target.tvCouponPrice = null;
    target.layoutGoodsdetialQuanlayout = null;
    target.fragmentGoodsdetialShareImg = null;
    target.goodtialBottomPriceLayout = null;
    target.ll_commosstion_type = null;
    target.tvCouponType = null;
    target.webView = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.tvShopIntroduce = null;
    target.tvShopService = null;
    target.tvShopGoods = null;
    target.llShop = null;

    // Each anonymous listener captures target, so a view that outlived this binding would keep the
    // fragment reachable until its listener is removed. After a completed constructor these fields
    // are all set, so no null checks are made.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296578.setOnLongClickListener(null);
    view2131296578 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
