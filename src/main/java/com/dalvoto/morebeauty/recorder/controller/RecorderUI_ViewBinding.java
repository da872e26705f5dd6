/*
 * Binds RecorderUI's view fields and click handlers to its layout, and releases them again. The
 * constructor looks up seven views by id into the target's fields. It then puts debouncing click
 * listeners on seven more views, each forwarding to one no-argument method on the target, and
 * keeps those views in its own fields. unbind undoes both steps once, after which the target's
 * bound fields are null.
 */
package com.dalvoto.morebeauty.recorder.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;

public class RecorderUI_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here is how unbind detects a second
     * call.
     */
    private RecorderUI target;
    /**
     * These seven fields each hold a view that got a click listener, so unbind can detach it
     * without looking the view up again.
     */
    private View view2131296716;
    private View view2131296901;
    private View view2131296911;
    private View view2131296895;
    private View view2131296896;
    private View view2131296899;
    private View view2131296898;

    @UiThread
    public RecorderUI_ViewBinding(RecorderUI target) {
        // Searches the whole window's decor view, so the activity's content must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecorderUI_ViewBinding(final RecorderUI target, View source) {
        this.target = target;
        // Each lookup requires the id to exist under source with a view of the given class; the
        // quoted text names the field in the error raised otherwise, so layout edits must keep
        // these ids and types.
        target.recorder_animal_heat_tv = Utils.findRequiredViewAsType(source, R.id.recorder_animal_heat_tv, "field 'recorder_animal_heat_tv'", TextView.class);
        target.recorder_animal_heat_iv = Utils.findRequiredViewAsType(source, R.id.recorder_animal_heat_iv, "field 'recorder_animal_heat_iv'", ImageView.class);
        target.recorder_symptom_tv = Utils.findRequiredViewAsType(source, R.id.recorder_symptom_tv, "field 'recorder_symptom_tv'", TextView.class);
        target.recorder_symptom_iv = Utils.findRequiredViewAsType(source, R.id.recorder_symptom_iv, "field 'recorder_symptom_iv'", ImageView.class);
        target.recorder_anim_ll = Utils.findRequiredViewAsType(source, R.id.recorder_anim_ll, "field 'recorder_anim_ll'", LinearLayout.class);
        target.daily_traffic_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.daily_traffic_XRecyclerView, "field 'daily_traffic_XRecyclerView'", XRecyclerView.class);
        target.recorder_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.recorder_XRecyclerView, "field 'recorder_XRecyclerView'", XRecyclerView.class);
        // Click views are fetched untyped because only setOnClickListener is needed; the string
        // names the target method in the error if the id is absent.
        View confirmView = Utils.findRequiredView(source, R.id.ll_right, "method 'confirm'");
        this.view2131296716 = confirmView;
        // The debouncing listener ignores a click that arrives before it re-enables after the
        // previous one, so a quick double tap calls confirm only once.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        View animalHeatView = Utils.findRequiredView(source, R.id.recorder_animal_heat_ll, "method 'animalHeat'");
        this.view2131296901 = animalHeatView;
        animalHeatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.animalHeat();
            }
        });
        View symptomView = Utils.findRequiredView(source, R.id.recorder_symptom_ll, "method 'symptom'");
        this.view2131296911 = symptomView;
        symptomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.symptom();
            }
        });
        View cancelView = Utils.findRequiredView(source, R.id.recorder_anim_cancel_iv, "method 'cancel'");
        this.view2131296895 = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        View completeView = Utils.findRequiredView(source, R.id.recorder_anim_complete_iv, "method 'complete'");
        this.view2131296896 = completeView;
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.complete();
            }
        });
        // Giving recorder_anim_view and the title their own listeners makes them clickable, so
        // taps on them are handled by nothing and noClick.
        View nothingView = Utils.findRequiredView(source, R.id.recorder_anim_view, "method 'nothing'");
        this.view2131296899 = nothingView;
        nothingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nothing();
            }
        });
        View noClickView = Utils.findRequiredView(source, R.id.recorder_anim_title_tv, "method 'noClick'");
        this.view2131296898 = noClickView;
        noClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecorderUI target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first releases the activity from this binding; nulling its fields below
        // releases the views from the activity.
        this.target = null;
        target.recorder_animal_heat_tv = null;
        target.recorder_animal_heat_iv = null;
        target.recorder_symptom_tv = null;
        target.recorder_symptom_iv = null;
        target.recorder_anim_ll = null;
        target.daily_traffic_XRecyclerView = null;
        target.recorder_XRecyclerView = null;
        // Each listener is detached before its view reference is dropped, because the listener
        // holds the target and would keep it reachable from the view.
        this.view2131296716.setOnClickListener(null);
        this.view2131296716 = null;
        this.view2131296901.setOnClickListener(null);
        this.view2131296901 = null;
        this.view2131296911.setOnClickListener(null);
        this.view2131296911 = null;
        this.view2131296895.setOnClickListener(null);
        this.view2131296895 = null;
        this.view2131296896.setOnClickListener(null);
        this.view2131296896 = null;
        this.view2131296899.setOnClickListener(null);
        this.view2131296899 = null;
        this.view2131296898.setOnClickListener(null);
        this.view2131296898 = null;
    }
}
