/*
 * Butter Knife binder for Adapter_SearchSouSuoViewHolder. The constructor looks up the nine row
 * views by id inside the given item view and assigns them to the holder's fields, throwing if an
 * id is missing or the view has another type. The holder stays referenced until unbind, which
 * nulls every field and clears the stored target. A second unbind finds no target and throws
 * IllegalStateException.
 */
package com.dalvoto.morebeauty.home.fragment.Search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class Adapter_SearchSouSuoViewHolder_ViewBinding implements Unbinder {
  private Adapter_SearchSouSuoViewHolder target;

  @UiThread
  public Adapter_SearchSouSuoViewHolder_ViewBinding(Adapter_SearchSouSuoViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error message when the view is absent or has
    // the wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeText = Utils.findRequiredViewAsType(source, R.id.tv_type_text, "field 'tvTypeText'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SearchSouSuoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the check above.
    this.target = null;

    target.imageView = null;
    target.tvIntroduce = null;
    target.tvType = null;
    target.tvTypeText = null;
    target.llType = null;
    target.tvPriceType = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.itemLayout = null;
  }
}
