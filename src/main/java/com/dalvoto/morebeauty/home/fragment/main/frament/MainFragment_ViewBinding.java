/*
 * Binds MainFragment's pager and bottom tab bar from the inflated view by id and clears both
 * fields on unbind; unbind may run only once per binding.
 */
package com.dalvoto.morebeauty.home.fragment.main.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.main.api.HomeViewPager;
import com.dalvoto.morebeauty.view.HomeBottomTabBar;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // Each lookup requires a view with that id of the given class; the quoted field name is
        // used in the error raised when the lookup fails.
        target.flTabContainer = Utils.findRequiredViewAsType(source, R.id.fl_tab_container, "field 'flTabContainer'", HomeViewPager.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", HomeBottomTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flTabContainer = null;
        target.bottomBar = null;
    }
}
