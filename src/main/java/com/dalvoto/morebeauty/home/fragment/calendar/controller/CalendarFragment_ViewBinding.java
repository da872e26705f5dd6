/*
 * Binds the calendar fragment's layout views to fields of a `CalendarFragment` and routes clicks
 * on eight of those views to the fragment's handler methods. The constructor looks up each view by
 * resource id in `source`, stores it in the matching field on `target`, and attaches debounced
 * click listeners. `unbind` reverses all of this: it nulls the fragment's fields, detaches each
 * listener and then lets the base binding clear its own part. The constructor must run before
 * `unbind`, and `unbind` may run only once per binding.
 */
package com.dalvoto.morebeauty.home.fragment.calendar.controller;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;
import com.dalvoto.morebeauty.view.DrawableCenterCheckBox;

public class CalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Reference back to the fragment. It is used by `unbind` to find the fields to clear, and it
     * becomes null afterwards, which marks this binding as already cleared.
     */
    private CalendarFragment target;

    /**
     * These eight fields keep the views that received a click listener, so `unbind` can detach the
     * listeners later. Only `recorderMakeLoveLlView` is also stored in a fragment field, as
     * `target.recorder_make_love_ll`.
     */
    private View recorderMakeLoveLlView;
    private View recorderExcretionLlView;
    private View recorderAnimalHeatLlView;
    private View recorderSymptomLlView;
    private View recorderAnimCancelIvView;
    private View recorderAnimCompleteIvView;
    private View recorderAnimViewView;
    private View recorderAnimTitleTvView;

    /**
     * Must run on the main thread, as the annotation requires. Every lookup below is a required
     * lookup, so a missing id or a wrong view type stops binding with an error that quotes the
     * description string passed alongside it.
     */
    @UiThread
    public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
        // The base binding runs first, so views declared in the base fragment are bound before the
        // calendar-specific ones below.
        super(target, source);

        this.target = target;

        // A single local variable is reused for every view that gets a click listener, because
        // each one is stored in its own field right after the lookup.
        View view;
        // `findRequiredViewAsType` combines the lookup with a cast to the given class. A layout
        // whose `calendarView` id points at a different widget type fails here rather than later
        // inside the fragment.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.menstruation_month_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_month_tv, "field 'menstruation_month_tv'", TextView.class);
        target.menstruation_year_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_year_tv, "field 'menstruation_year_tv'", TextView.class);
        target.menstruation_day_show_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_day_show_tv, "field 'menstruation_day_show_tv'", TextView.class);
        target.menstruation_end_time_show_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_end_time_show_tv, "field 'menstruation_end_time_show_tv'", TextView.class);
        target.menstruation_change_status_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_change_status_tv, "field 'menstruation_change_status_tv'", TextView.class);
        target.menstruation_probability_of_pregnancy_ll = Utils.findRequiredViewAsType(source, R.id.menstruation_probability_of_pregnancy_ll, "field 'menstruation_probability_of_pregnancy_ll'", LinearLayout.class);
        target.menstruation_probability_of_pregnancy_tv = Utils.findRequiredViewAsType(source, R.id.menstruation_probability_of_pregnancy_tv, "field 'menstruation_probability_of_pregnancy_tv'", TextView.class);
        target.back_today_tv = Utils.findRequiredViewAsType(source, R.id.back_today_tv, "field 'back_today_tv'", TextView.class);
        target.menstruation_recorder_ll = Utils.findRequiredViewAsType(source, R.id.menstruation_recorder_ll, "field 'menstruation_recorder_ll'", LinearLayout.class);
        target.manualPeriodOperationHintLayout = Utils.findRequiredViewAsType(source, R.id.manual_period_operation_hint_ll, "field 'manualPeriodOperationHintLayout'", LinearLayout.class);
        target.manualPeriodOperationChangeView = Utils.findRequiredViewAsType(source, R.id.manual_period_operation_change_iv, "field 'manualPeriodOperationChangeView'", ImageView.class);
        target.manualPeriodOperationHintText = Utils.findRequiredViewAsType(source, R.id.manual_period_operation_hint_tv, "field 'manualPeriodOperationHintText'", TextView.class);
        target.menstruation_recorder_two_group_ll = Utils.findRequiredViewAsType(source, R.id.menstruation_recorder_two_group_ll, "field 'menstruation_recorder_two_group_ll'", LinearLayout.class);
        // This view is both a field and a click target, so it is found once and the description
        // names both the field and the method `makeLove`. `castView` then checks its type before
        // the field is assigned.
        view = Utils.findRequiredView(source, R.id.recorder_make_love_ll, "field 'recorder_make_love_ll' and method 'makeLove'");
        target.recorder_make_love_ll = Utils.castView(view, R.id.recorder_make_love_ll, "field 'recorder_make_love_ll'", LinearLayout.class);
        recorderMakeLoveLlView = view;
        // The debouncing listener drops repeat taps that arrive before the main thread's next
        // turn, so a quick double tap calls `makeLove` once. The same applies to every listener
        // below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
        // The list view is the library type `XRecyclerView`, so the layout entry must use that
        // class for the type check to pass.
        target.recorder_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.recorder_XRecyclerView, "field 'recorder_XRecyclerView'", XRecyclerView.class);
        // The flow choices use three checkboxes (zero to two) and the pain choices use five (zero
        // to four), all of the custom `DrawableCenterCheckBox` type.
        target.status_flow_rb_zero = Utils.findRequiredViewAsType(source, R.id.status_flow_rb_zero, "field 'status_flow_rb_zero'", DrawableCenterCheckBox.class);
        target.status_flow_rb_one = Utils.findRequiredViewAsType(source, R.id.status_flow_rb_one, "field 'status_flow_rb_one'", DrawableCenterCheckBox.class);
        target.status_flow_rb_two = Utils.findRequiredViewAsType(source, R.id.status_flow_rb_two, "field 'status_flow_rb_two'", DrawableCenterCheckBox.class);
        target.status_pain_rb_zero = Utils.findRequiredViewAsType(source, R.id.status_pain_rb_zero, "field 'status_pain_rb_zero'", DrawableCenterCheckBox.class);
        target.status_pain_rb_one = Utils.findRequiredViewAsType(source, R.id.status_pain_rb_one, "field 'status_pain_rb_one'", DrawableCenterCheckBox.class);
        target.status_pain_rb_two = Utils.findRequiredViewAsType(source, R.id.status_pain_rb_two, "field 'status_pain_rb_two'", DrawableCenterCheckBox.class);
        target.status_pain_rb_three = Utils.findRequiredViewAsType(source, R.id.status_pain_rb_three, "field 'status_pain_rb_three'", DrawableCenterCheckBox.class);
        target.status_pain_rb_four = Utils.findRequiredViewAsType(source, R.id.status_pain_rb_four, "field 'status_pain_rb_four'", DrawableCenterCheckBox.class);
        target.rlConstellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rlConstellation'", RelativeLayout.class);
        target.constellation_tv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
        target.constellation_iv = Utils.findRequiredViewAsType(source, R.id.constellation_iv, "field 'constellation_iv'", ImageView.class);
        target.constellation_fl = Utils.findRequiredViewAsType(source, R.id.constellation_fl, "field 'constellation_fl'", FrameLayout.class);
        // From here on, the views only receive listeners. They are not assigned to fragment
        // fields, so the fragment cannot reach them except through the handlers being called.
        view = Utils.findRequiredView(source, R.id.recorder_excretion_ll, "method 'excretion'");
        recorderExcretionLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.excretion();
            }
        });
        view = Utils.findRequiredView(source, R.id.recorder_animal_heat_ll, "method 'animalHeat'");
        recorderAnimalHeatLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.animalHeat();
            }
        });
        view = Utils.findRequiredView(source, R.id.recorder_symptom_ll, "method 'symptom'");
        recorderSymptomLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.symptom();
            }
        });
        // The cancel and complete icons, at ids `recorder_anim_cancel_iv` and
        // `recorder_anim_complete_iv`, forward to `recorderAnimCancel` and `recorderAnimComplete`
        // respectively.
        view = Utils.findRequiredView(source, R.id.recorder_anim_cancel_iv, "method 'recorderAnimCancel'");
        recorderAnimCancelIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recorderAnimCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.recorder_anim_complete_iv, "method 'recorderAnimComplete'");
        recorderAnimCompleteIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recorderAnimComplete();
            }
        });
        // `recorder_anim_view` and `recorder_anim_title_tv` get listeners too. Clicks on them
        // therefore go to `nothing` and `noClick` on the fragment and are not passed on to views
        // behind them.
        view = Utils.findRequiredView(source, R.id.recorder_anim_view, "method 'nothing'");
        recorderAnimViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nothing();
            }
        });
        view = Utils.findRequiredView(source, R.id.recorder_anim_title_tv, "method 'noClick'");
        recorderAnimTitleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local before being nulled, so the fragment's fields can still
        // be cleared after this binding drops its own reference.
        CalendarFragment target = this.target;
        // A second call finds `target` already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling every bound field releases the fragment's references to the view hierarchy. The
        // fragment can then outlive its views without holding them in memory.
        target.calendarView = null;
        target.menstruation_month_tv = null;
        target.menstruation_year_tv = null;
        target.menstruation_day_show_tv = null;
        target.menstruation_end_time_show_tv = null;
        target.menstruation_change_status_tv = null;
        target.menstruation_probability_of_pregnancy_ll = null;
        target.menstruation_probability_of_pregnancy_tv = null;
        target.back_today_tv = null;
        target.menstruation_recorder_ll = null;
        target.manualPeriodOperationHintLayout = null;
        target.manualPeriodOperationChangeView = null;
        target.manualPeriodOperationHintText = null;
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
        target.status_pain_rb_zero = null;
        target.status_pain_rb_one = null;
        target.status_pain_rb_two = null;
        target.status_pain_rb_three = null;
        target.status_pain_rb_four = null;
        target.rlConstellation = null;
        target.constellation_tv = null;
        target.constellation_iv = null;
        target.constellation_fl = null;

        // Each anonymous listener captures `target`, so detaching them breaks the reference path
        // from the views back to the fragment. The stored view fields are nulled afterwards for
        // the same reason.
        recorderMakeLoveLlView.setOnClickListener(null);
        recorderMakeLoveLlView = null;
        recorderExcretionLlView.setOnClickListener(null);
        recorderExcretionLlView = null;
        recorderAnimalHeatLlView.setOnClickListener(null);
        recorderAnimalHeatLlView = null;
        recorderSymptomLlView.setOnClickListener(null);
        recorderSymptomLlView = null;
        recorderAnimCancelIvView.setOnClickListener(null);
        recorderAnimCancelIvView = null;
        recorderAnimCompleteIvView.setOnClickListener(null);
        recorderAnimCompleteIvView = null;
        recorderAnimViewView.setOnClickListener(null);
        recorderAnimViewView = null;
        recorderAnimTitleTvView.setOnClickListener(null);
        recorderAnimTitleTvView = null;

        // The base binding is cleared last, mirroring the constructor, where it was bound first.
        super.unbind();
    }
}
