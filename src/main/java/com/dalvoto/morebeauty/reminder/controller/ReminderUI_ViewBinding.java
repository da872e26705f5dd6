/*
 * Binds the ReminderUI screen's five reminder rows, each a LinearLayout plus a CheckBox, from its
 * view tree into the screen's fields, with no click handlers attached. The constructor must run
 * before the screen touches these fields. Unbind nulls all ten fields and clears target, so a
 * second unbind throws and any later field access sees null.
 */
package com.dalvoto.morebeauty.reminder.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class ReminderUI_ViewBinding implements Unbinder {
  private ReminderUI target;

  @UiThread
  public ReminderUI_ViewBinding(ReminderUI target) {
    // The decor view is the root of the whole window, so every id is looked up across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderUI_ViewBinding(ReminderUI target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // given class. A layout edit that drops or retypes one of these ids therefore fails here, at
    // bind time.
    target.remind_menstruation_delay_ll = Utils.findRequiredViewAsType(source, R.id.remind_menstruation_delay_ll, "field 'remind_menstruation_delay_ll'", LinearLayout.class);
    target.remind_menstruation_delay_cb = Utils.findRequiredViewAsType(source, R.id.remind_menstruation_delay_cb, "field 'remind_menstruation_delay_cb'", CheckBox.class);
    target.remind_drink_water_ll = Utils.findRequiredViewAsType(source, R.id.remind_drink_water_ll, "field 'remind_drink_water_ll'", LinearLayout.class);
    target.remind_drink_water_cb = Utils.findRequiredViewAsType(source, R.id.remind_drink_water_cb, "field 'remind_drink_water_cb'", CheckBox.class);
    target.remind_sleep_ll = Utils.findRequiredViewAsType(source, R.id.remind_sleep_ll, "field 'remind_sleep_ll'", LinearLayout.class);
    target.remind_sleep_cb = Utils.findRequiredViewAsType(source, R.id.remind_sleep_cb, "field 'remind_sleep_cb'", CheckBox.class);
    target.remind_take_pills_ll = Utils.findRequiredViewAsType(source, R.id.remind_take_pills_ll, "field 'remind_take_pills_ll'", LinearLayout.class);
    target.remind_take_pills_cb = Utils.findRequiredViewAsType(source, R.id.remind_take_pills_cb, "field 'remind_take_pills_cb'", CheckBox.class);
    target.remind_take_temperature_ll = Utils.findRequiredViewAsType(source, R.id.remind_take_temperature_ll, "field 'remind_take_temperature_ll'", LinearLayout.class);
    target.remind_take_temperature_cb = Utils.findRequiredViewAsType(source, R.id.remind_take_temperature_cb, "field 'remind_take_temperature_cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that the guard above catches any repeat call.
    this.target = null;

    target.remind_menstruation_delay_ll = null;
    target.remind_menstruation_delay_cb = null;
    target.remind_drink_water_ll = null;
    target.remind_drink_water_cb = null;
    target.remind_sleep_ll = null;
    target.remind_sleep_cb = null;
    target.remind_take_pills_ll = null;
    target.remind_take_pills_cb = null;
    target.remind_take_temperature_ll = null;
    target.remind_take_temperature_cb = null;
  }
}
