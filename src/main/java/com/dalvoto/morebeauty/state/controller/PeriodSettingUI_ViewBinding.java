/*
 * Binds PeriodSettingUI's two row layouts, two value labels and the completion button to their
 * views. The three clickable views get debounced listeners that call menstrualCycle, periodTime
 * and settingComplete. unbind clears the five fields and detaches the three listeners. A second
 * call throws.
 */
package com.dalvoto.morebeauty.state.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class PeriodSettingUI_ViewBinding implements Unbinder {
  private PeriodSettingUI target;

  private View menstrualCycleView;
  private View periodTimeView;
  private View settingCompleteView;

  @UiThread
  public PeriodSettingUI_ViewBinding(PeriodSettingUI target) {
    // With only the activity given, the window's decor view serves as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodSettingUI_ViewBinding(final PeriodSettingUI target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method. The message names both, so a missing
    // id reports each use.
    view = Utils.findRequiredView(source, R.id.menstrual_cycle_ll, "field 'menstrual_cycle_ll' and method 'menstrualCycle'");
    // castView checks that the found view is a LinearLayout and fails with the field name if it is
    // not.
    target.menstrual_cycle_ll = Utils.castView(view, R.id.menstrual_cycle_ll, "field 'menstrual_cycle_ll'", LinearLayout.class);
    // Stored so unbind can remove the same listener later.
    menstrualCycleView = view;
    // Debouncing stops a quick double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menstrualCycle();
      }
    });
    // Value labels are bound without listeners, because only the rows handle clicks.
    target.menstrual_cycle_tv = Utils.findRequiredViewAsType(source, R.id.menstrual_cycle_tv, "field 'menstrual_cycle_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.period_time_ll, "field 'period_time_ll' and method 'periodTime'");
    target.period_time_ll = Utils.castView(view, R.id.period_time_ll, "field 'period_time_ll'", LinearLayout.class);
    periodTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.periodTime();
      }
    });
    target.period_time_tv = Utils.findRequiredViewAsType(source, R.id.period_time_tv, "field 'period_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_complete_btn, "field 'setting_complete_btn' and method 'settingComplete'");
    target.setting_complete_btn = Utils.castView(view, R.id.setting_complete_btn, "field 'setting_complete_btn'", Button.class);
    settingCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodSettingUI target = this.target;
    // The cleared target marks a binding already released, so a repeat call fails instead of
    // acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menstrual_cycle_ll = null;
    target.menstrual_cycle_tv = null;
    target.period_time_ll = null;
    target.period_time_tv = null;
    target.setting_complete_btn = null;

    // Detaching listeners drops their references to the activity before the view references are
    // cleared.
    menstrualCycleView.setOnClickListener(null);
    menstrualCycleView = null;
    periodTimeView.setOnClickListener(null);
    periodTimeView = null;
    settingCompleteView.setOnClickListener(null);
    settingCompleteView = null;
  }
}
