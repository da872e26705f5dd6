/*
 * Compound LinearLayout that inflates the calendar's bottom layout into itself and exposes its
 * child controls as public fields: period operation bars, a hint line with a change icon, three
 * flow and five pain check boxes, and record rows for make-love, excretion, animal heat and
 * symptom. Only the single-argument constructor stores the context and calls initView, which
 * inflates the layout and looks up every child in one pass.
 */
package com.dalvoto.morebeauty.home.fragment.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.view.DrawableCenterCheckBox;

/**
 * - CalendarBottomHeaderView is a view that contains some controls such as a choice bar, multi-valued check box and a menstrual cycle record bar and so on.
 */
public class CalendarBottomHeaderView extends LinearLayout {


    // region field

    public Context mContext;

    // endregion

    // region view component

    public LinearLayout manual_period_operation_top_ll;
    /**
     * Each view field is null until initView runs, and stays null if the layout has no view with
     * that id.
     */
    public LinearLayout menstruation_recorder_two_group_ll;
    public LinearLayout manual_period_operation_hint_ll;
    public TextView manual_period_operation_hint_tv;
    public ImageView manual_period_operation_change_iv;
    /**
     * Flow boxes run zero to two and pain boxes zero to four; this class sets no listeners or
     * check state on any of them, so whatever links or excludes them lives with the code that
     * handles their clicks.
     */
    public DrawableCenterCheckBox status_flow_rb_zero;
    public DrawableCenterCheckBox status_flow_rb_one;
    public DrawableCenterCheckBox status_flow_rb_two;
    public DrawableCenterCheckBox status_pain_rb_zero;
    public DrawableCenterCheckBox status_pain_rb_one;
    public DrawableCenterCheckBox status_pain_rb_two;
    public DrawableCenterCheckBox status_pain_rb_three;
    public DrawableCenterCheckBox status_pain_rb_four;
    public ImageView manual_period_make_love_iv;
    /**
     * Record rows come in pairs: the _ll container and the _tv text inside it, for make-love,
     * excretion, animal heat and symptom.
     */
    public LinearLayout recorder_make_love_ll;
    public TextView recorder_make_love_tv;
    public LinearLayout recorder_excretion_ll;
    public TextView recorder_excretion_tv;
    public LinearLayout recorder_animal_heat_ll;
    public TextView recorder_animal_heat_tv;
    public LinearLayout recorder_symptom_ll;
    public TextView recorder_symptom_tv;

    // endregion

    public CalendarBottomHeaderView(Context context) {
        super(context);
        // mContext must be assigned before initView, because initView inflates through
        // LayoutInflater.from(mContext).
        mContext = context;
        initView();
    }

    /**
     * Used for inflation from XML; it neither stores the context nor calls initView, so mContext
     * and every child field stay null unless mContext is set and initView is called afterwards.
     */
    public CalendarBottomHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as the two-argument constructor: no context is stored and nothing is inflated.
     */
    public CalendarBottomHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化view
     */
    public void initView() {
        // inflate with a non-null root attaches the layout to this view and returns the root, so
        // the result is this view itself and the cast always holds; calling initView again would
        // append a second copy of the layout.
        LinearLayout calendar_bottom_headerView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_calendar_bottom_layout, this);

        // Each lookup searches the tree just attached to this view; a missing id yields null
        // rather than an exception.
        manual_period_operation_top_ll = calendar_bottom_headerView.findViewById(R.id.manual_period_operation_top_ll);
        menstruation_recorder_two_group_ll = calendar_bottom_headerView.findViewById(R.id.menstruation_recorder_two_group_ll);
        manual_period_operation_hint_ll = calendar_bottom_headerView.findViewById(R.id.manual_period_operation_hint_ll);
        manual_period_operation_hint_tv = calendar_bottom_headerView.findViewById(R.id.manual_period_operation_hint_tv);
        manual_period_operation_change_iv = calendar_bottom_headerView.findViewById(R.id.manual_period_operation_change_iv);
        status_flow_rb_zero = calendar_bottom_headerView.findViewById(R.id.status_flow_rb_zero);
        status_flow_rb_one = calendar_bottom_headerView.findViewById(R.id.status_flow_rb_one);
        status_flow_rb_two = calendar_bottom_headerView.findViewById(R.id.status_flow_rb_two);
        status_pain_rb_zero = calendar_bottom_headerView.findViewById(R.id.status_pain_rb_zero);
        status_pain_rb_one = calendar_bottom_headerView.findViewById(R.id.status_pain_rb_one);
        status_pain_rb_two = calendar_bottom_headerView.findViewById(R.id.status_pain_rb_two);
        status_pain_rb_three = calendar_bottom_headerView.findViewById(R.id.status_pain_rb_three);
        status_pain_rb_four = calendar_bottom_headerView.findViewById(R.id.status_pain_rb_four);
        manual_period_make_love_iv = calendar_bottom_headerView.findViewById(R.id.manual_period_make_love_iv);
        recorder_make_love_ll = calendar_bottom_headerView.findViewById(R.id.recorder_make_love_ll);
        recorder_make_love_tv = calendar_bottom_headerView.findViewById(R.id.recorder_make_love_tv);
        recorder_excretion_ll = calendar_bottom_headerView.findViewById(R.id.recorder_excretion_ll);
        recorder_excretion_tv = calendar_bottom_headerView.findViewById(R.id.recorder_excretion_tv);
        recorder_animal_heat_ll = calendar_bottom_headerView.findViewById(R.id.recorder_animal_heat_ll);
        recorder_animal_heat_tv = calendar_bottom_headerView.findViewById(R.id.recorder_animal_heat_tv);
        recorder_symptom_ll = calendar_bottom_headerView.findViewById(R.id.recorder_symptom_ll);
        recorder_symptom_tv = calendar_bottom_headerView.findViewById(R.id.recorder_symptom_tv);




    }

}
