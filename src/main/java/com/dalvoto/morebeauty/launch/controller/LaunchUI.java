/*
 * Splash screen: it shows its layout, then, three seconds later on the app-wide handler, opens
 * SelectUI when application.getOne() is true and HomeUI otherwise. The HomeUI route passes on a
 * fixed set of push and goods extras copied from the intent that started this screen. The delayed
 * task is kept in a field so onDestroy can withdraw it if the screen is destroyed before the delay
 * ends.
 */
package com.dalvoto.morebeauty.launch.controller;

import android.content.Intent;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.select.controller.SelectUI;

public class LaunchUI extends BaseUI {

    /**
     * Kept only so onDestroy can remove this same instance from the shared handler; it is null
     * until initData runs.
     */
    private Runnable launchRunnable;


    @Override
    protected int initView() {
        return R.layout.activity_launch;
    }

    @Override
    protected void setControlBasis() {

    }

    @Override
    protected void initData() {
        launchRunnable = new Runnable() {
            @Override
            public void run() {
                // The target screen is chosen when the task fires, not when it is scheduled, so
                // getOne() is read after the wait.
                if (application.getOne()) {
                    startActivity(new Intent(getActivity(), SelectUI.class));
                } else {
                    // Each string extra missing from the launching intent is passed on as null,
                    // and is_coupon falls back to 0.
                    Intent it = LaunchUI.this.getIntent();
                    startActivity(new Intent(LaunchUI.this.getActivity(), HomeUI.class)
                            .putExtra("pushType",it.getStringExtra("pushType"))
                            .putExtra("goods_id",it.getStringExtra("goods_id"))
                            .putExtra("coupon_price",it.getStringExtra("coupon_price"))
                            .putExtra("price",it.getStringExtra("price"))
                            .putExtra("discount_price",it.getStringExtra("discount_price"))
                            .putExtra("coupon_start_time",it.getStringExtra("coupon_start_time"))
                            .putExtra("coupon_end_time",it.getStringExtra("coupon_end_time"))
                            .putExtra("commission_rate",it.getStringExtra("commission_rate"))
                            .putExtra("is_coupon",it.getIntExtra("is_coupon",0))
                            .putExtra("gid",it.getStringExtra("gid"))
                            .putExtra("name",it.getStringExtra("name"))
                            .putExtra("url",it.getStringExtra("url")));
                }
            }
        };
        // The handler is shared across the app, so without the removal in onDestroy this task
        // would still start the next screen after this one is gone.
        MineApplication.getHandlerInstance().postDelayed(launchRunnable, 3000);
    }

    @Override
    protected void onDestroy() {
        if (launchRunnable != null) {
            MineApplication.getHandlerInstance().removeCallbacks(launchRunnable);
        }
        super.onDestroy();
    }

    @Override
    protected void back() {

    }

    @Override
    protected void exit() {

    }
}
