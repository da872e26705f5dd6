/*
 * Connects a MenstruationFragment to the views in its inflated layout and detaches them again when
 * asked. The constructor lets the base binding fill its own fields, then looks up each child of
 * `source` by id and stores it in a field of the fragment. Eight of those views get click
 * listeners that call a fragment method, and those views are kept here as well. `unbind` undoes
 * all of this exactly once: it clears the fragment's fields, removes each listener and finally
 * lets the base binding clear its part.
 */
package com.dalvoto.morebeauty.home.fragment.menstruation.controller;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvirex.library.loadwidget.AVLoadingIndicatorView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;
import com.dalvoto.morebeauty.view.DrawableCenterCheckBox;

/**
 * Extends the base fragment binding, so the fields and listeners the base class handles are bound
 * before, and released after, the ones handled here.
 */
public class MenstruationFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and the first `unbind`. `unbind` uses null here to detect a
   * second call.
   */
  private MenstruationFragment target;

  /**
   * Holds the view whose listener calls `makeLove`. This and the seven similar fields below are
   * kept only so `unbind` can take their listeners off again. The constructor sets all eight or
   * throws, so `unbind` can dereference them without null checks.
   */
  private View view2131296908;

  private View view2131296904;

  private View view2131296901;

  private View view2131296911;

  private View view2131296895;

  private View view2131296896;

  private View view2131296899;

  private View view2131296898;

  /**
   * Must run on the UI thread, because it reads and changes views. Each `findRequired...` call
   * throws if its id is missing from `source` or has the wrong type. The description string is the
   * text that error reports, so a bad layout fails here rather than later with a null field.
   */
  @UiThread
  public MenstruationFragment_ViewBinding(final MenstruationFragment target, View source) {
    // Runs first, so the base class has bound its own fields before this class adds to them.
    super(target, source);
    this.target = target;

    // One local variable is reused for every view that needs a listener. Each one is copied to its
    // own field before the variable is overwritten.
    View view;
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_ll, "field 'progressLayout'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.av_loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLayout'", LinearLayout.class);
    target.weekLayout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'weekLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_calendar, "field 'recyclerView'", RecyclerView.class);
    target.manualPeriodOperationHintLayout = Utils.findRequiredViewAsType(source, R.id.manual_period_operation_hint_ll, "field 'manualPeriodOperationHintLayout'", LinearLayout.class);
    target.manualPeriodOperationChangeView = Utils.findRequiredViewAsType(source, R.id.manual_period_operation_change_iv, "field 'manualPeriodOperationChangeView'", ImageView.class);
    target.manualPeriodOperationHintText = Utils.findRequiredViewAsType(source, R.id.manual_period_operation_hint_tv, "field 'manualPeriodOperationHintText'", TextView.class);
    target.rlConstellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rlConstellation'", RelativeLayout.class);
    target.constellation_tv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
    target.constellation_iv = Utils.findRequiredViewAsType(source, R.id.constellation_iv, "field 'constellation_iv'", ImageView.class);
    target.constellation_fl = Utils.findRequiredViewAsType(source, R.id.constellation_fl, "field 'constellation_fl'", FrameLayout.class);
    target.menstruation_month_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_month_tv, "field 'menstruation_month_tv'", TextView.class);
    target.menstruation_year_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_year_tv, "field 'menstruation_year_tv'", TextView.class);
    target.menstruation_recorder_nsv = Utils.findRequiredViewAsType(source, R.id.menstruation_recorder_nsv, "field 'menstruation_recorder_nsv'", NestedScrollView.class);
    target.menstruation_recorder_two_group_ll = Utils.findRequiredViewAsType(source, R.id.menstruation_recorder_two_group_ll, "field 'menstruation_recorder_two_group_ll'", LinearLayout.class);
    // This view is both a field and a click target, so it is looked up once and then cast for the
    // field. The description names both uses, so the error explains which binding failed.
    view = Utils.findRequiredView(source, R.id.recorder_make_love_ll, "field 'recorder_make_love_ll' and method 'makeLove'");
    target.recorder_make_love_ll = Utils.castView(view, R.id.recorder_make_love_ll, "field 'recorder_make_love_ll'", LinearLayout.class);
    view2131296908 = view;
    // The debouncing listener drops a click that follows another before the main thread has moved
    // on. This stops one double tap from calling `makeLove` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // `target` is the constructor's final parameter. The listener therefore keeps the fragment
        // reachable for as long as the view holds the listener. That is why `unbind` must remove
        // it.
        target.makeLove();
      }
    });
    target.recorder_make_love_tv = Utils.findRequiredViewAsType(source, R.id.recorder_make_love_tv, "field 'recorder_make_love_tv'", TextView.class);
    target.recorder_make_love_iv = Utils.findRequiredViewAsType(source, R.id.recorder_make_love_iv, "field 'recorder_make_love_iv'", ImageView.class);
    target.recorder_excretion_tv = Utils.findRequiredViewAsType(source, R.id.recorder_excretion_tv, "field 'recorder_excretion_tv'", TextView.class);
    target.recorder_excretion_iv = Utils.findRequiredViewAsType(source, R.id.recorder_excretion_iv, "field 'recorder_excretion_iv'", ImageView.class);
    target.manual_period_make_love_iv = Utils.findRequiredViewAsType(source, R.id.manual_period_make_love_iv, "field 'manual_period_make_love_iv'", ImageView.class);
    target.recorder_animal_heat_tv = Utils.findRequiredViewAsType(source, R.id.recorder_animal_heat_tv, "field 'recorder_animal_heat_tv'", TextView.class);
    target.recorder_animal_heat_iv = Utils.findRequiredViewAsType(source, R.id.recorder_animal_heat_iv, "field 'recorder_animal_heat_iv'", ImageView.class);
    target.recorder_symptom_tv = Utils.findRequiredViewAsType(source, R.id.recorder_symptom_tv, "field 'recorder_symptom_tv'", TextView.class);
    target.recorder_symptom_iv = Utils.findRequiredViewAsType(source, R.id.recorder_symptom_iv, "field 'recorder_symptom_iv'", ImageView.class);
    target.recorder_anim_ll = Utils.findRequiredViewAsType(source, R.id.recorder_anim_ll, "field 'recorder_anim_ll'", LinearLayout.class);
    target.recorder_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.recorder_XRecyclerView, "field 'recorder_XRecyclerView'", XRecyclerView.class);
    target.status_flow_rb_zero = Utils.findRequiredViewAsType(source, R.id.status_flow_rb_zero, "field 'status_flow_rb_zero'", DrawableCenterCheckBox.class);
    target.status_flow_rb_one = Utils.findRequiredViewAsType(source, R.id.status_flow_rb_one, "field 'status_flow_rb_one'", DrawableCenterCheckBox.class);
    target.status_flow_rb_two = Utils.findRequiredViewAsType(source, R.id.status_flow_rb_two, "field 'status_flow_rb_two'", DrawableCenterCheckBox.class);
    target.status_pain_rg = Utils.findRequiredViewAsType(source, R.id.status_pain_rg, "field 'status_pain_rg'", RadioGroup.class);
    target.status_pain_rb_zero = Utils.findRequiredViewAsType(source, R.id.status_pain_rb_zero, "field 'status_pain_rb_zero'", DrawableCenterCheckBox.class);
    target.status_pain_rb_one = Utils.findRequiredViewAsType(source, R.id.status_pain_rb_one, "field 'status_pain_rb_one'", DrawableCenterCheckBox.class);
    target.status_pain_rb_two = Utils.findRequiredViewAsType(source, R.id.status_pain_rb_two, "field 'status_pain_rb_two'", DrawableCenterCheckBox.class);
    target.status_pain_rb_three = Utils.findRequiredViewAsType(source, R.id.status_pain_rb_three, "field 'status_pain_rb_three'", DrawableCenterCheckBox.class);
    target.status_pain_rb_four = Utils.findRequiredViewAsType(source, R.id.status_pain_rb_four, "field 'status_pain_rb_four'", DrawableCenterCheckBox.class);
    target.menstruation_day_show_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_day_show_tv, "field 'menstruation_day_show_tv'", TextView.class);
    target.menstruation_end_time_show_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_end_time_show_tv, "field 'menstruation_end_time_show_tv'", TextView.class);
    target.menstruation_change_status_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_change_status_tv, "field 'menstruation_change_status_tv'", TextView.class);
    target.menstruation_probability_of_pregnancy_ll = Utils.findRequiredViewAsType(source, R.id.menstruation_probability_of_pregnancy_ll, "field 'menstruation_probability_of_pregnancy_ll'", LinearLayout.class);
    target.menstruation_probability_of_pregnancy_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_probability_of_pregnancy_tv, "field 'menstruation_probability_of_pregnancy_tv'", TextView.class);
    // This view only gets a listener and has no field on the fragment. The description therefore
    // names just the method, and the view reference lives only in this class.
    view = Utils.findRequiredView(source, R.id.recorder_excretion_ll, "method 'excretion'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.excretion();
      }
    });
    view = Utils.findRequiredView(source, R.id.recorder_animal_heat_ll, "method 'animalHeat'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animalHeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.recorder_symptom_ll, "method 'symptom'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.symptom();
      }
    });
    view = Utils.findRequiredView(source, R.id.recorder_anim_cancel_iv, "method 'recorderAnimCancel'");
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recorderAnimCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.recorder_anim_complete_iv, "method 'recorderAnimComplete'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recorderAnimComplete();
      }
    });
    // Setting a click listener also makes a view clickable, so taps on it are handled here by
    // `nothing` instead of reaching the views beneath it.
    view = Utils.findRequiredView(source, R.id.recorder_anim_view, "method 'nothing'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nothing();
      }
    });
    // Works like the previous listener: taps on the title view are consumed and passed to
    // `noClick`.
    view = Utils.findRequiredView(source, R.id.recorder_anim_title_tv, "method 'noClick'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClick();
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws instead of doing nothing,
   * which makes a duplicate unbind visible.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. If a later
    // step throws, a retry still fails fast rather than clearing things twice.
    MenstruationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, so the fragment holds no views
    // after its view hierarchy is gone. Any code that reads these fields after unbinding will see
    // null.
    target.progressLayout = null;
    target.loadingView = null;
    target.containerLayout = null;
    target.weekLayout = null;
    target.recyclerView = null;
    target.manualPeriodOperationHintLayout = null;
    target.manualPeriodOperationChangeView = null;
    target.manualPeriodOperationHintText = null;
    target.rlConstellation = null;
    target.constellation_tv = null;
    target.constellation_iv = null;
    target.constellation_fl = null;
    target.menstruation_month_tv = null;
    target.menstruation_year_tv = null;
    target.menstruation_recorder_nsv = null;
    target.menstruation_recorder_two_group_ll = null;
    target.recorder_make_love_ll = null;
    target.recorder_make_love_tv = null;
    target.recorder_make_love_iv = null;
    target.recorder_excretion_tv = null;
    target.recorder_excretion_iv = null;
    target.manual_period_make_love_iv = null;
    target.recorder_animal_heat_tv = null;
    target.recorder_animal_heat_iv = null;
    target.recorder_symptom_tv = null;
    target.recorder_symptom_iv = null;
    target.recorder_anim_ll = null;
    target.recorder_XRecyclerView = null;
    target.status_flow_rb_zero = null;
    target.status_flow_rb_one = null;
    target.status_flow_rb_two = null;
    target.status_pain_rg = null;
    target.status_pain_rb_zero = null;
    target.status_pain_rb_one = null;
    target.status_pain_rb_two = null;
    target.status_pain_rb_three = null;
    target.status_pain_rb_four = null;
    target.menstruation_day_show_tv = null;
    target.menstruation_end_time_show_tv = null;
    target.menstruation_change_status_tv = null;
    target.menstruation_probability_of_pregnancy_ll = null;
    target.menstruation_probability_of_pregnancy_tv = null;

    // Each listener is removed before the field is cleared. Otherwise the view would keep its
    // listener, and through it the fragment. Only views that got a listener in the constructor
    // appear here.
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;

    // Comes last, the reverse of the constructor, so the base class releases its own bindings only
    // after this class has finished with the fragment.
    super.unbind();
  }
}
