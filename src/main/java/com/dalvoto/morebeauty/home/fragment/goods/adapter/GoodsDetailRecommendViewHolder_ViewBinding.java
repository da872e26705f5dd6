/*
 * Looks up each of the holder's annotated views in the row view and assigns them to its fields.
 * unbind releases them again and can be called once.
 */
package com.dalvoto.morebeauty.home.fragment.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.utils.ChangeGasStationImageView;

public class GoodsDetailRecommendViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailRecommendViewHolder target;

  @UiThread
  public GoodsDetailRecommendViewHolder_ViewBinding(GoodsDetailRecommendViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view is of another
    // type, naming the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ChangeGasStationImageView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailRecommendViewHolder target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvIntroduce = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.itemLayout = null;
  }
}
