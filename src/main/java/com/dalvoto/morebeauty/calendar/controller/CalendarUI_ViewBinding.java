/*
 * Fills CalendarUI's two view fields from its layout and clears them again in unbind(). The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * root it is given.
 */
package com.dalvoto.morebeauty.calendar.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

/**
 * Binds CalendarUI's week header and month list.
 */
public class CalendarUI_ViewBinding implements Unbinder {
  private CalendarUI target;

  @UiThread
  public CalendarUI_ViewBinding(CalendarUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarUI_ViewBinding(CalendarUI target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so a
    // layout change fails at binding time instead of leaving a null field.
    target.calendar_week_ll = Utils.findRequiredViewAsType(source, R.id.calendar_week_ll, "field 'calendar_week_ll'", LinearLayout.class);
    target.calendar_month_rv = Utils.findRequiredViewAsType(source, R.id.calendar_month_rv, "field 'calendar_month_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarUI target = this.target;
    // A second unbind() fails here, and target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar_week_ll = null;
    target.calendar_month_rv = null;
  }
}
