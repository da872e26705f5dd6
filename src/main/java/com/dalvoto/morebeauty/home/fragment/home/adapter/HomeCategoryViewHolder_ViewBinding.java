/*
 * ButterKnife binding for HomeCategoryViewHolder. The constructor looks up pic, ll_main and name
 * in the item view and assigns them to the holder, and unbind sets them back to null.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeCategoryViewHolder_ViewBinding implements Unbinder {
  private HomeCategoryViewHolder target;

  @UiThread
  public HomeCategoryViewHolder_ViewBinding(HomeCategoryViewHolder target, View source) {
    this.target = target;

    // Each lookup needs a view with the matching id and type; the quoted field name is what
    // ButterKnife puts in its error when the view is missing.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.ll_main = null;
    target.name = null;
  }
}
