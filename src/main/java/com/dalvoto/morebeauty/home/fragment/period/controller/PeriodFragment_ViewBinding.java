/*
 * Connects a PeriodFragment to the views of its layout and later disconnects it. The constructor
 * first lets BaseFragment_ViewBinding bind its own views and keeps the fragment. It then looks up
 * seventeen views in source by resource id and writes each into a field of the fragment, cast to
 * the stated type. unbind must come after the constructor, and only once: it clears the same
 * seventeen fields, then hands over to the base class, so between the two calls the fragment can
 * use the fields and afterwards they read null.
 */
package com.dalvoto.morebeauty.home.fragment.period.controller;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;
import com.dalvoto.morebeauty.view.CircleLinearLayout;

public class PeriodFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment whose fields get filled; it is non-null from construction until unbind, which treats
   * a null value here as a sign of an earlier call.
   */
  private PeriodFragment target;

  /**
   * Marked for the UI thread; source must be an inflated view that contains every id looked up
   * below.
   */
  @UiThread
  public PeriodFragment_ViewBinding(PeriodFragment target, View source) {
    // Base bindings run before this class's own lookups, the reverse of the order used in unbind.
    super(target, source);
    this.target = target;

    // Each lookup searches source by id and casts to the given class; a missing id or a view of
    // another type throws an IllegalStateException whose message includes the quoted field name,
    // so the layout must hold all seventeen views with these types.
    target.menstruation_chart_iv = Utils.findRequiredViewAsType(source, R.id.menstruation_chart_iv, "field 'menstruation_chart_iv'", ImageView.class);
    // Both circle layouts need the layout file to declare the app's CircleLinearLayout class for
    // these ids, not a plain LinearLayout, or the cast fails.
    target.menstruation_cycle_text_layout = Utils.findRequiredViewAsType(source, R.id.menstruation_cycle_text_layout, "field 'menstruation_cycle_text_layout'", CircleLinearLayout.class);
    target.menstruation_cycle_image_layout = Utils.findRequiredViewAsType(source, R.id.menstruation_cycle_image_layout, "field 'menstruation_cycle_image_layout'", CircleLinearLayout.class);
    target.pregnancy_rates_ll = Utils.findRequiredViewAsType(source, R.id.pregnancy_rates_ll, "field 'pregnancy_rates_ll'", LinearLayout.class);
    target.pregnancy_rates_tv = Utils.findRequiredViewAsType(source, R.id.pregnancy_rates_tv, "field 'pregnancy_rates_tv'", TextView.class);
    target.menstruation_day_show_ll = Utils.findRequiredViewAsType(source, R.id.menstruation_day_show_ll, "field 'menstruation_day_show_ll'", LinearLayout.class);
    target.menstruation_day_show_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_day_show_tv, "field 'menstruation_day_show_tv'", TextView.class);
    target.menstruation_state_show_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_state_show_tv, "field 'menstruation_state_show_tv'", TextView.class);
    target.menstruation_click_btn = Utils.findRequiredViewAsType(source, R.id.menstruation_click_btn, "field 'menstruation_click_btn'", Button.class);
    target.menstruation_change_status_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_change_status_tv, "field 'menstruation_change_status_tv'", TextView.class);
    target.menstruation_calender_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_calender_tv, "field 'menstruation_calender_tv'", TextView.class);
    target.menstruation_daily_traffic_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_daily_traffic_tv, "field 'menstruation_daily_traffic_tv'", TextView.class);
    target.constellation_fl = Utils.findRequiredViewAsType(source, R.id.constellation_fl, "field 'constellation_fl'", FrameLayout.class);
    // The id rl_constellation and the field name differ in style; the quoted string in the error
    // message uses the field name.
    target.rlConstellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rlConstellation'", RelativeLayout.class);
    target.constellation_tv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
    target.constellation_iv = Utils.findRequiredViewAsType(source, R.id.constellation_iv, "field 'constellation_iv'", ImageView.class);
    target.learn_more_tv = Utils.findRequiredViewAsType(source, R.id.learn_more_tv, "field 'learn_more_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    PeriodFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views while the fragment object
    // itself may live on; any use of these fields after this point reads null.
    target.menstruation_chart_iv = null;
    target.menstruation_cycle_text_layout = null;
    target.menstruation_cycle_image_layout = null;
    target.pregnancy_rates_ll = null;
    target.pregnancy_rates_tv = null;
    target.menstruation_day_show_ll = null;
    target.menstruation_day_show_tv = null;
    target.menstruation_state_show_tv = null;
    target.menstruation_click_btn = null;
    target.menstruation_change_status_tv = null;
    target.menstruation_calender_tv = null;
    target.menstruation_daily_traffic_tv = null;
    target.constellation_fl = null;
    target.rlConstellation = null;
    target.constellation_tv = null;
    target.constellation_iv = null;
    target.learn_more_tv = null;

    // Called last so the base class clears its own fields after this class's fields.
    super.unbind();
  }
}
