/*
 * Connects BaseFragment's title-bar fields to views in the inflated layout; ButterKnife.bind finds
 * this class by the fragment's class name. The constructor looks up each view, and unbind clears
 * the fields again.
 */
package com.dalvoto.morebeauty.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    @UiThread
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        // Each lookup is a required one: if an id is missing from the layout, ButterKnife throws
        // instead of leaving the field null.
        target.fragmentTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'fragmentTitle'", TextView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFragment target = this.target;
        // The binding can be cleared only once. target is set to null first, so a second unbind
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the fragment's references to the views. This is also
        // why BaseFragment's setters null-check them.
        target.fragmentTitle = null;
        target.rl_title = null;
        target.back = null;
        target.ll_right = null;
        target.title_line = null;
    }
}
