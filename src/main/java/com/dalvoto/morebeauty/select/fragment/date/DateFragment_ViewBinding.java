/*
 * Wires DateFragment's picker container field and sends clicks on the forward arrow to turnRight,
 * on top of the base binding; unbind undoes both and then defers to the base.
 */
package com.dalvoto.morebeauty.select.fragment.date;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;

public class DateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DateFragment target;

  private View view2131296462;

  @UiThread
  public DateFragment_ViewBinding(DateFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.date_picker_ll = Utils.findRequiredViewAsType(source, R.id.date_picker_ll, "field 'date_picker_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.date_turn_right_iv, "method 'turnRight'");
    view2131296462 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap moves the pager once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnRight();
      }
    });
  }

  @Override
  public void unbind() {
    DateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_picker_ll = null;

    // The listener is removed before the view reference is dropped, so the view no longer points
    // at the fragment after unbind.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;

    super.unbind();
  }
}
