/*
 * Connects a ReminderFragment to the five reminder rows of its layout, each a LinearLayout row
 * paired with a CheckBox, and later disconnects it. The constructor lets BaseFragment_ViewBinding
 * bind first, keeps the fragment, then looks up the ten views by id; any missing id or view of the
 * wrong type throws an IllegalStateException naming the field. unbind may run only once: it clears
 * the stored fragment, nulls the same ten fields and then lets the base class clear its own.
 */
package com.dalvoto.morebeauty.home.fragment.reminder.controller;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;

public class ReminderFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value here marks the bindings as already
   * cleared.
   */
  private ReminderFragment target;

  @UiThread
  public ReminderFragment_ViewBinding(ReminderFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each row and its check box are found separately, so the layout must give the row and the box
    // their own ids; a CheckBox id that points at another view type fails the cast.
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
  public void unbind() {
    ReminderFragment target = this.target;
    // Calling unbind a second time throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every one of the ten fields reads null, so the fragment must not touch them
    // until a new binding is made.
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

    // Base fields are cleared after this class's own, the reverse of the constructor's order.
    super.unbind();
  }
}
