/*
 * Wires ConstellationUI to its layout. The constructor finds each annotated view by id, stores it
 * in the screen's fields, and connects the five clickable views to the screen's handler methods.
 * The one-argument constructor searches the window's decor view. unbind reverses all of this by
 * clearing the fields and removing the listeners, and it can run only once per binding.
 */
package com.dalvoto.morebeauty.constellation.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.view.RatingBarView;

public class ConstellationUI_ViewBinding implements Unbinder {
    private ConstellationUI target;

    /**
     * These references are kept only so that unbind can remove the listeners from the same views
     * later.
     */
    private View constellationGuideView;

    private View rightView;

    private View constellationInsideSelectView;

    private View turnOkView;

    private View turnCloseView;

    @UiThread
    public ConstellationUI_ViewBinding(ConstellationUI target) {
        // The whole window's decor view is the search root, so each id may sit anywhere in the
        // activity's view tree, including ll_right, which has no field in the screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConstellationUI_ViewBinding(final ConstellationUI target, View source) {
        this.target = target;

        target.constellation_WheelView = Utils.findRequiredViewAsType(source, R.id.constellation_WheelView, "field 'constellation_WheelView'", WheelView.class);
        target.constellation_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.constellation_XRecyclerView, "field 'constellation_XRecyclerView'", XRecyclerView.class);
        // constellation_guide_iv is both a field and a click target. It is found untyped first,
        // then cast for the field and kept for the listener. The message names both uses, so an
        // error for a missing view names each of them.
        View constellation_guide_iv = Utils.findRequiredView(source, R.id.constellation_guide_iv, "field 'constellation_guide_iv' and method 'constellationGuide'");
        target.constellation_guide_iv = Utils.castView(constellation_guide_iv, R.id.constellation_guide_iv, "field 'constellation_guide_iv'", ImageView.class);
        constellationGuideView = constellation_guide_iv;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has
        // finished being handled on the main thread, so a fast double tap calls constellationGuide
        // once.
        constellation_guide_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.constellationGuide();
            }
        });

        target.constellation_bg_iv = Utils.findRequiredViewAsType(source, R.id.constellation_bg_iv, "field 'constellation_bg_iv'", ImageView.class);
        target.constellation_select_ll = Utils.findRequiredViewAsType(source, R.id.constellation_select_ll, "field 'constellation_select_ll'", LinearLayout.class);
        target.constellation_show_tv = Utils.findRequiredViewAsType(source, R.id.constellation_show_tv, "field 'constellation_show_tv'", TextView.class);
        target.constellation_today_rating_bar = Utils.findRequiredViewAsType(source, R.id.constellation_today_rating_bar, "field 'constellation_today_rating_bar'", RatingBarView.class);
        target.constellation_love_rating_bar = Utils.findRequiredViewAsType(source, R.id.constellation_love_rating_bar, "field 'constellation_love_rating_bar'", RatingBarView.class);
        target.constellation_work_rating_bar = Utils.findRequiredViewAsType(source, R.id.constellation_work_rating_bar, "field 'constellation_work_rating_bar'", RatingBarView.class);
        target.constellation_money_rating_bar = Utils.findRequiredViewAsType(source, R.id.constellation_money_rating_bar, "field 'constellation_money_rating_bar'", RatingBarView.class);
        // ll_right, the inside panel and the two panel buttons have no fields in the screen; they
        // are looked up only to attach listeners.
        View ll_right = Utils.findRequiredView(source, R.id.ll_right, "method 'right'");
        rightView = ll_right;
        ll_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.right();
            }
        });

        View constellation_inside_select_ll = Utils.findRequiredView(source, R.id.constellation_inside_select_ll, "method 'constellationInsideSelect'");
        constellationInsideSelectView = constellation_inside_select_ll;
        // The handler it calls is empty. Attaching any click listener makes the panel clickable,
        // so it consumes the taps that land on it.
        constellation_inside_select_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.constellationInsideSelect();
            }
        });

        View days_turn_ok_iv = Utils.findRequiredView(source, R.id.days_turn_ok_iv, "method 'turnOK'");
        turnOkView = days_turn_ok_iv;
        days_turn_ok_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.turnOK();
            }
        });

        View days_turn_colse_iv = Utils.findRequiredView(source, R.id.days_turn_colse_iv, "method 'turnClose'");
        turnCloseView = days_turn_colse_iv;
        days_turn_colse_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.turnClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstellationUI target = this.target;
        // Clearing target first makes a second unbind fail at the check above instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field references are dropped so the screen no longer holds its views after
        // unbinding.
        target.constellation_WheelView = null;
        target.constellation_XRecyclerView = null;
        target.constellation_guide_iv = null;
        target.constellation_bg_iv = null;
        target.constellation_select_ll = null;
        target.constellation_show_tv = null;
        target.constellation_today_rating_bar = null;
        target.constellation_love_rating_bar = null;
        target.constellation_work_rating_bar = null;
        target.constellation_money_rating_bar = null;

        // Each anonymous listener captures the target screen, so the listener is removed from its
        // view before that view reference is cleared.
        constellationGuideView.setOnClickListener(null);
        constellationGuideView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        constellationInsideSelectView.setOnClickListener(null);
        constellationInsideSelectView = null;
        turnOkView.setOnClickListener(null);
        turnOkView = null;
        turnCloseView.setOnClickListener(null);
        turnCloseView = null;
    }
}
