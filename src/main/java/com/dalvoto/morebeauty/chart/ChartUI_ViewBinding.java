/*
 * Fills ChartUI's curve_view and back fields from its layout and sets them to null in unbind().
 * The one-argument constructor searches the window's decor view.
 */
package com.dalvoto.morebeauty.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.uikit.CurveView;

/**
 * Binds ChartUI's curve and the title bar's back icon.
 */
public class ChartUI_ViewBinding implements Unbinder {
  private ChartUI target;

  @UiThread
  public ChartUI_ViewBinding(ChartUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartUI_ViewBinding(ChartUI target, View source) {
    this.target = target;

    // Both lookups throw when the id is absent or the view has another type, so the back icon must
    // exist in the layout ChartUI shows.
    target.curve_view = Utils.findRequiredViewAsType(source, R.id.curve_view, "field 'curve_view'", CurveView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartUI target = this.target;
    // unbind() works once; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curve_view = null;
    target.back = null;
  }
}
