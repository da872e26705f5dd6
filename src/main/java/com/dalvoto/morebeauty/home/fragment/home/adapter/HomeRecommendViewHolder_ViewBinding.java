/*
 * Binds six view fields of a HomeRecommendViewHolder to children of a given view by resource id
 * and nulls them on unbind. Every lookup is required and type-checked, so a layout lacking one of
 * these ids, or holding another view type there, fails in the constructor and not later.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.utils.CountTimerView;

public class HomeRecommendViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendViewHolder target;

  @UiThread
  public HomeRecommendViewHolder_ViewBinding(HomeRecommendViewHolder target, View source) {
    this.target = target;

    target.ivTitleImage = Utils.findRequiredViewAsType(source, R.id.iv_title_image, "field 'ivTitleImage'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as the custom CountTimerView, so the layout must use that class at this id.
    target.tv_count_time = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tv_count_time'", CountTimerView.class);
    target.easyrecyclerview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendViewHolder target = this.target;
    // unbind may run only once per binding, because the second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleImage = null;
    target.llTop = null;
    target.tvTitle = null;
    target.tv_count_time = null;
    target.easyrecyclerview = null;
    target.itemLayout = null;
  }
}
