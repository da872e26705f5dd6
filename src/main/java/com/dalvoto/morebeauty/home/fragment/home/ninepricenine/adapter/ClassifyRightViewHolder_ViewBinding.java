/*
 * Binds and unbinds the three views of a ClassifyRightViewHolder in the ButterKnife pattern: the
 * constructor looks up each view by id and casts it, and unbind() nulls them again. unbind() works
 * once; a second call throws because target has already been cleared.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class ClassifyRightViewHolder_ViewBinding implements Unbinder {
    private ClassifyRightViewHolder target;

    @UiThread
    public ClassifyRightViewHolder_ViewBinding(ClassifyRightViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the inflated item or the view
        // found has another type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyRightViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvName = null;
        target.llMain = null;
    }
}
