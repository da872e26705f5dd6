/*
 * Butter Knife binding for ClassifyLeftViewHolder. The constructor looks up the name text, the
 * background layout and the view with id view, and stores them in the holder; unbind clears them
 * again.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class ClassifyLeftViewHolder_ViewBinding implements Unbinder {
    private ClassifyLeftViewHolder target;

    @UiThread
    public ClassifyLeftViewHolder_ViewBinding(ClassifyLeftViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source or the view has
        // another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyLeftViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.rlBg = null;
        target.view = null;
    }
}
