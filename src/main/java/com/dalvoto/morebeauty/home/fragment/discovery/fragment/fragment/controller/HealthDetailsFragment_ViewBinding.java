/*
 * Binds the fragment's list view: the constructor lets the base binding run first, then finds the
 * XRecyclerView by id and stores it, and unbind clears that field before handing over to the base
 * unbind.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.fragment.fragment.controller;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;

public class HealthDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HealthDetailsFragment target;

  @UiThread
  public HealthDetailsFragment_ViewBinding(HealthDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.details_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.details_XRecyclerView, "field 'details_XRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthDetailsFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.details_XRecyclerView = null;

    super.unbind();
  }
}
