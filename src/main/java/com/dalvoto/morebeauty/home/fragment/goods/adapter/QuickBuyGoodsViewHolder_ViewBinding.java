/*
 * Finds each view that QuickBuyGoodsViewHolder declares with @BindView in the row and assigns it
 * to the matching field. unbind drops those references once. The holder's constructor triggers
 * this class through ButterKnife.bind, so the fields are ready before setData runs.
 */
package com.dalvoto.morebeauty.home.fragment.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.utils.SaleProgressView;

public class QuickBuyGoodsViewHolder_ViewBinding implements Unbinder {
  private QuickBuyGoodsViewHolder target;

  /**
   * Runs on the UI thread, because views may only be touched there.
   */
  @UiThread
  public QuickBuyGoodsViewHolder_ViewBinding(QuickBuyGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if item_quick_goods lacks the id or the view has a
    // different class, such as progress_sale not being a SaleProgressView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivTamll = Utils.findRequiredViewAsType(source, R.id.iv_tamll, "field 'ivTamll'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.progressSale = Utils.findRequiredViewAsType(source, R.id.progress_sale, "field 'progressSale'", SaleProgressView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickBuyGoodsViewHolder target = this.target;
    // The null check makes unbind one-shot: the first call clears target and the nine view fields,
    // and any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivTamll = null;
    target.tvGoodsTitle = null;
    target.progressSale = null;
    target.tvCoupon = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvBuy = null;
    target.itemLayout = null;
  }
}
