/*
 * Wires IntervalFragment's hint TextView and WheelView from the inflated source view, after the
 * base class binding has run. It attaches debounced click handlers to the left and right arrow
 * views, which call turnLeft and turnRight. unbind reverses this: it clears the fragment's fields,
 * detaches both listeners, and then defers to the base unbind. It may be called only once.
 */
package com.dalvoto.morebeauty.select.fragment.interval;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;

public class IntervalFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IntervalFragment target;

  /**
   * Kept so unbind can detach the click listeners from the same views it attached them to.
   */
  private View turnLeftView;
  private View turnRightView;

  @UiThread
  public IntervalFragment_ViewBinding(final IntervalFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout. The quoted text names
    // the field in that error message.
    target.interval_hint_tv = Utils.findRequiredViewAsType(source, R.id.interval_hint_tv, "field 'interval_hint_tv'", TextView.class);
    target.interval_WheelView = Utils.findRequiredViewAsType(source, R.id.interval_WheelView, "field 'interval_WheelView'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.interval_turn_left_iv, "method 'turnLeft'");
    turnLeftView = view;
    // The debouncing listener ignores a further click until the current one has been handled, so a
    // double tap does not switch pages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.interval_turn_right_iv, "method 'turnRight'");
    turnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnRight();
      }
    });
  }

  @Override
  public void unbind() {
    IntervalFragment target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interval_hint_tv = null;
    target.interval_WheelView = null;

    turnLeftView.setOnClickListener(null);
    turnLeftView = null;
    turnRightView.setOnClickListener(null);
    turnRightView = null;

    // Subclass bindings are released before the base class releases its own.
    super.unbind();
  }
}
