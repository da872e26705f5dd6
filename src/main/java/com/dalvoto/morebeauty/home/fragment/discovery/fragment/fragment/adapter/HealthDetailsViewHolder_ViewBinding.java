/*
 * Connects a HealthDetailsViewHolder to its row views: the constructor finds each required view by
 * id in the source view and stores it in the matching field, and unbind drops those references
 * again so the views can be released.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.fragment.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class HealthDetailsViewHolder_ViewBinding implements Unbinder {
  private HealthDetailsViewHolder target;

  @UiThread
  public HealthDetailsViewHolder_ViewBinding(HealthDetailsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type, so
    // a layout mismatch shows up as soon as the holder is built.
    target.health_title_tv = Utils.findRequiredViewAsType(source, R.id.health_title_tv, "field 'health_title_tv'", TextView.class);
    target.health_reading_quantity_tv = Utils.findRequiredViewAsType(source, R.id.health_reading_quantity_tv, "field 'health_reading_quantity_tv'", TextView.class);
    target.health_image_iv = Utils.findRequiredViewAsType(source, R.id.health_image_iv, "field 'health_image_iv'", ImageView.class);
    target.health_view = Utils.findRequiredView(source, R.id.health_view, "field 'health_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDetailsViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.health_title_tv = null;
    target.health_reading_quantity_tv = null;
    target.health_image_iv = null;
    target.health_view = null;
  }
}
