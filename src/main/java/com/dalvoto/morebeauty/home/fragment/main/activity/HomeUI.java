package com.dalvoto.morebeauty.home.fragment.main.activity;

import android.content.Intent;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;

/**
 * 首页: hosts MainFragment (calendar, community, discovery and mine tabs), built from the push
 * extras that LaunchUI passes on. The screen size, the reminder flags and the saved-cycle sort are
 * those of home.controller.HomeUI.
 */
public class HomeUI extends com.dalvoto.morebeauty.home.controller.HomeUI {

    @Override
    protected int initView() {
        return R.layout.activity_home_main;
    }

    @Override
    protected void initData() {
        getScreen(getApplication());
        sortSavedPeriods();
        // A recreated activity gets its MainFragment back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.home_main_container) == null) {
            Intent it = getIntent();
            loadRootFragment(R.id.home_main_container, MainFragment.newInstance(
                    it.getStringExtra("pushType"),
                    it.getStringExtra("goods_id"),
                    it.getIntExtra("is_coupon", 0),
                    it.getStringExtra("coupon_price"),
                    it.getStringExtra("price"),
                    it.getStringExtra("discount_price"),
                    it.getStringExtra("commission_rate"),
                    it.getStringExtra("coupon_start_time"),
                    it.getStringExtra("coupon_end_time"),
                    it.getStringExtra("gid"),
                    it.getStringExtra("name"),
                    it.getStringExtra("url")));
        }
    }
}
