/*
 * Binds the five view fields of a HomeRecommendGoodsViewHolder to children of a given view by
 * resource id, and clears them again on unbind. The constructor does every lookup at once. It
 * keeps the holder so that unbind can null those fields exactly once.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.utils.ChangeGasStationImageView;

public class HomeRecommendGoodsViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendGoodsViewHolder target;

  @UiThread
  public HomeRecommendGoodsViewHolder_ViewBinding(HomeRecommendGoodsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ChangeGasStationImageView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendGoodsViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvIntroduce = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.itemLayout = null;
  }
}
