/*
 * Connects NumLockPanelUI's annotated fields to views found under a root view, and attaches click
 * listeners that call its four handler methods; unbind clears both again. A binding can be used
 * only once: after unbind the target reference is gone, and a second unbind throws.
 */
package com.dalvoto.morebeauty.lock.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.view.NumLockPanel;

public class NumLockPanelUI_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses it as the already-unbound marker.
     */
    private NumLockPanelUI target;

    /**
     * Each clickable view is kept only so unbind can detach the listener set on it.
     */
    private View view2131296540;
    private View view2131296541;
    private View view2131296479;
    private View view2131296478;

    @UiThread
    public NumLockPanelUI_ViewBinding(NumLockPanelUI target) {
        // With no explicit root, the activity window's decor view is searched, so the layout must
        // already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NumLockPanelUI_ViewBinding(final NumLockPanelUI target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted description goes into that error message.
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.num_lock_input_password_ll = Utils.findRequiredViewAsType(source, R.id.num_lock_input_password_ll, "field 'num_lock_input_password_ll'", LinearLayout.class);
        target.num_lock_input_password_nlp = Utils.findRequiredViewAsType(source, R.id.num_lock_input_password_nlp, "field 'num_lock_input_password_nlp'", NumLockPanel.class);
        target.num_lock_input_password_again_ll = Utils.findRequiredViewAsType(source, R.id.num_lock_input_password_again_ll, "field 'num_lock_input_password_again_ll'", LinearLayout.class);
        target.num_lock_input_password_again_nlp = Utils.findRequiredViewAsType(source, R.id.num_lock_input_password_again_nlp, "field 'num_lock_input_password_again_nlp'", NumLockPanel.class);

        View view;
        // The two recovery TextViews are both fields and click targets, so each is found once as a
        // plain View, cast for the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.find_privacy_password_again_tv, "field 'find_privacy_password_again_tv' and method 'findPrivacyPasswordAgain'");
        target.find_privacy_password_again_tv = Utils.castView(view, R.id.find_privacy_password_again_tv, "field 'find_privacy_password_again_tv'", TextView.class);
        view2131296540 = view;
        // DebouncingOnClickListener drops a click that follows another one before the main
        // thread's next pass, so a double tap opens LoginUI only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.findPrivacyPasswordAgain();
            }
        });

        view = Utils.findRequiredView(source, R.id.find_privacy_password_tv, "field 'find_privacy_password_tv' and method 'findPrivacyPassword'");
        target.find_privacy_password_tv = Utils.castView(view, R.id.find_privacy_password_tv, "field 'find_privacy_password_tv'", TextView.class);
        view2131296541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.findPrivacyPassword();
            }
        });

        target.num_lock_input_password_tv = Utils.findRequiredViewAsType(source, R.id.num_lock_input_password_tv, "field 'num_lock_input_password_tv'", TextView.class);
        target.num_lock_input_password_again_tv = Utils.findRequiredViewAsType(source, R.id.num_lock_input_password_again_tv, "field 'num_lock_input_password_again_tv'", TextView.class);

        // The delete buttons have no field; they are looked up only to attach listeners.
        view = Utils.findRequiredView(source, R.id.delete_input_num_tv, "method 'deleteInputNum'");
        view2131296479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deleteInputNum();
            }
        });

        view = Utils.findRequiredView(source, R.id.delete_input_num_again_tv, "method 'deleteInputAgainNum'");
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deleteInputAgainNum();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NumLockPanelUI target = this.target;
        // Reading and nulling target first makes a second unbind fail here instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds its views, and the delete handlers' null checks
        // make them do nothing.
        target.rl_title = null;
        target.num_lock_input_password_ll = null;
        target.num_lock_input_password_nlp = null;
        target.num_lock_input_password_again_ll = null;
        target.num_lock_input_password_again_nlp = null;
        target.find_privacy_password_again_tv = null;
        target.find_privacy_password_tv = null;
        target.num_lock_input_password_tv = null;
        target.num_lock_input_password_again_tv = null;

        // Detaching each listener removes the path from the views back to the target.
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296541.setOnClickListener(null);
        view2131296541 = null;
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
    }
}
