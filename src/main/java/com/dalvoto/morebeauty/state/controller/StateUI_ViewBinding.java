/*
 * Attaches debounced click listeners to StateUI's two choice views, which call
 * recordMenstruationPeriod and pregnancy. No fields of the activity are bound. unbind therefore
 * only clears the target and detaches both listeners. It may run once.
 */
package com.dalvoto.morebeauty.state.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class StateUI_ViewBinding implements Unbinder {
  private StateUI target;

  private View recordMenstruationPeriodView;
  private View pregnancyView;

  @UiThread
  public StateUI_ViewBinding(StateUI target) {
    // The decor view is the root searched for both clickable ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateUI_ViewBinding(final StateUI target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the recordMenstruationPeriod method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.personal_menstruation_period_ll, "method 'recordMenstruationPeriod'");
    recordMenstruationPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordMenstruationPeriod();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_pregnancy_ll, "method 'pregnancy'");
    pregnancyView = view;
    // The debounce keeps a rapid double tap from saving and navigating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pregnancy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind succeeds only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners lets the views drop their references to the activity.
    recordMenstruationPeriodView.setOnClickListener(null);
    recordMenstruationPeriodView = null;
    pregnancyView.setOnClickListener(null);
    pregnancyView = null;
  }
}
