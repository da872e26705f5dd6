/*
 * Finds each view of QuickBuyGoodsFragment in the source view, stores it in the fragment's
 * matching field, and sends taps on the back icon and the top-goods row to clickBack and
 * clickTopGoods. The constructor does every lookup at once, so a layout missing any listed id
 * fails as soon as the binding is created. unbind reverses this: it nulls the fragment's view
 * fields and removes both click listeners, and it may be called only once.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.utils.SaleProgressView;

public class QuickBuyGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private QuickBuyGoodsFragment target;

  /**
   * Back icon view, kept only so unbind can remove its click listener after the fragment's own
   * field is cleared.
   */
  private View view2131296655;

  /**
   * Top-goods row view, kept only so unbind can remove its click listener.
   */
  private View view2131296722;

  @UiThread
  public QuickBuyGoodsFragment_ViewBinding(final QuickBuyGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the click method so the error message shows what needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296655 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // debounced, so a quick double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // findRequiredViewAsType finds and casts in one step. It throws if the id is missing or the
    // view is not of the given class.
    target.progressSale = Utils.findRequiredViewAsType(source, R.id.progress_sale, "field 'progressSale'", SaleProgressView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvBuyTop = Utils.findRequiredViewAsType(source, R.id.tv_buy_top, "field 'tvBuyTop'", TextView.class);
    target.ivTmall = Utils.findRequiredViewAsType(source, R.id.iv_tmall, "field 'ivTmall'", ImageView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_goods, "field 'll_top_goods' and method 'clickTopGoods'");
    target.ll_top_goods = Utils.castView(view, R.id.ll_top_goods, "field 'll_top_goods'", LinearLayout.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopGoods();
      }
    });
    target.easyrecyclerviewMain = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_main, "field 'easyrecyclerviewMain'", EasyRecyclerView.class);
    // The tabLayout field is bound from the dialog_mod_icon_tablayout id, so renaming the id in
    // the layout means changing this lookup.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dialog_mod_icon_tablayout, "field 'tabLayout'", TabLayout.class);
    target.fragmentNineAppbarlayout = Utils.findRequiredViewAsType(source, R.id.fragment_nine_appbarlayout, "field 'fragmentNineAppbarlayout'", AppBarLayout.class);
    target.fragmentNineCoordinator = Utils.findRequiredViewAsType(source, R.id.fragment_nine_coordinator, "field 'fragmentNineCoordinator'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickBuyGoodsFragment target = this.target;
    // A second call fails here instead of nulling fields on a fragment that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.progressSale = null;
    target.ivImg = null;
    target.tvGoodsTitle = null;
    target.tvCoupon = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvBuyTop = null;
    target.ivTmall = null;
    target.tv_top_title = null;
    target.ll_top_goods = null;
    target.easyrecyclerviewMain = null;
    target.tabLayout = null;
    target.fragmentNineAppbarlayout = null;
    target.fragmentNineCoordinator = null;

    // Listeners are removed through the saved view references because the fragment's fields were
    // already set to null above.
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
  }
}
