/*
 * Binds PerformanceFragment's title text, product RecyclerView and title search icon, and sends
 * clicks on the search icon and the back button to onViewClicked with the clicked view, which
 * switches on its id. unbind clears the bound fields and detaches both listeners, and it throws if
 * called a second time.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class PerformanceFragment_ViewBinding implements Unbinder {
  private PerformanceFragment target;

  /**
   * The search icon and back views are kept only so unbind can remove their click listeners.
   */
  private View view2131297078;

  private View view2131297076;

  @UiThread
  public PerformanceFragment_ViewBinding(final PerformanceFragment target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_performance_recyclerview, "field 'recyclerview'", RecyclerView.class);
    // A missing id makes this lookup throw, so the layout must include the search icon as well as
    // the title and list ids bound above.
    view = Utils.findRequiredView(source, R.id.title_right_img, "field 'titleRightImg' and method 'onViewClicked'");
    target.titleRightImg = Utils.castView(view, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound for its click alone, with no field, so unbind has no field to null
    // for it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerview = null;
    target.titleRightImg = null;

    // Removing the listeners stops these views from reaching the fragment through the listener
    // objects once the binding is cleared.
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
  }
}
