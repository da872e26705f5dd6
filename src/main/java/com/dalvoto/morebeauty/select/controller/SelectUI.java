/*
 * Hosts three setup fragments in a pager, in the order date, interval, days. Each fragment moves
 * to a neighbour by calling getViewPager().setCurrentItem with that page's index, so the list
 * order fixes those indexes.
 */
package com.dalvoto.morebeauty.select.controller;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.home.adapter.HomePagerTabAdapter;
import com.dalvoto.morebeauty.select.fragment.date.DateFragment;
import com.dalvoto.morebeauty.select.fragment.days.DaysFragment;
import com.dalvoto.morebeauty.select.fragment.interval.IntervalFragment;
import com.dalvoto.morebeauty.view.NoTouchScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class SelectUI extends BaseUI {

    @BindView(R.id.select_show_vp)
    NoTouchScrollViewPager select_show_vp;

    @Override
    protected int initView() {
        return R.layout.activity_select;
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>(3);
        fragments.add(new DateFragment());
        fragments.add(new IntervalFragment());
        fragments.add(new DaysFragment());
        //初始化适配器,相同的就可以拿来用
        HomePagerTabAdapter adapter = new HomePagerTabAdapter(getSupportFragmentManager(), fragments);
        //填充适配器
        select_show_vp.setAdapter(adapter);
        // A limit of 3 with three pages keeps every page alive while another is shown, so
        // DaysFragment's views already exist when it becomes visible and its refresh on visibility
        // can run.
        select_show_vp.setOffscreenPageLimit(3);
    }

    @Override
    protected void setControlBasis() {

    }

    public ViewPager getViewPager() {
        return select_show_vp;
    }

    @Override
    protected void back() {

    }
}
