/*
 * Binds DaysFragment's summary text and duration wheel, and sends the two arrow images to turnOK
 * and turnLeft through debouncing listeners that ignore quick repeat taps. unbind clears the
 * fields, detaches both listeners and then runs the base unbind.
 */
package com.dalvoto.morebeauty.select.fragment.days;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;

public class DaysFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DaysFragment target;

  /**
   * Kept so unbind can detach the confirm arrow's listener.
   */
  private View view2131296468;

  /**
   * Kept so unbind can detach the back arrow's listener.
   */
  private View view2131296467;

  @UiThread
  public DaysFragment_ViewBinding(DaysFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.days_hint_tv = Utils.findRequiredViewAsType(source, R.id.days_hint_tv, "field 'days_hint_tv'", TextView.class);
    target.days_WheelView = Utils.findRequiredViewAsType(source, R.id.days_WheelView, "field 'days_WheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.days_turn_ok_iv, "method 'turnOK'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnOK();
      }
    });
    // The local view variable is reused for the second arrow, because the first is already saved
    // in its own field.
    view = Utils.findRequiredView(source, R.id.days_turn_left_iv, "method 'turnLeft'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnLeft();
      }
    });
  }

  @Override
  public void unbind() {
    DaysFragment target = this.target;
    // Bindings are single-use: a repeat unbind throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.days_hint_tv = null;
    target.days_WheelView = null;

    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;

    super.unbind();
  }
}
