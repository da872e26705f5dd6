/*
 * Shows two pages, fashion news then health encyclopedia, in a ViewPager under two header tabs. A
 * tap on a header moves the pager, and a swipe reports the new page through onPageSelected. Both
 * paths end in stateShow, which marks one tab selected and the other not. initData works on the
 * bound view fields, so it needs the layout from initView already bound.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.controller;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.home.adapter.HomePagerTabAdapter;
import com.dalvoto.morebeauty.home.fragment.discovery.fragment.controller.FashionNewsFragment;
import com.dalvoto.morebeauty.home.fragment.discovery.fragment.controller.HealthEncyclopediaFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.fashion_news_ll)
    LinearLayout fashion_news_ll;
    @BindView(R.id.fashion_news_tv)
    TextView fashion_news_tv;
    @BindView(R.id.fashion_news_view)
    View fashion_news_view;
    @BindView(R.id.health_encyclopedia_ll)
    LinearLayout health_encyclopedia_ll;
    @BindView(R.id.health_encyclopedia_tv)
    TextView health_encyclopedia_tv;
    @BindView(R.id.health_encyclopedia_view)
    View health_encyclopedia_view;
    @BindView(R.id.discover_vp)
    ViewPager discover_vp;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_discovery, null);
    }

    @Override
    public void initData() {
        fashion_news_ll.setOnClickListener(this);
        health_encyclopedia_ll.setOnClickListener(this);
        // List order fixes the page indices: 0 is fashion news and 1 is health encyclopedia, the
        // same numbers onPageSelected and onClick use.
        List<Fragment> fragmentList = new ArrayList<>(2);
        fragmentList.add(FashionNewsFragment.newInstance("FASHION_NEWS"));
        fragmentList.add(HealthEncyclopediaFragment.newInstance("HEALTH_ENCYCLOPEDIA"));
        HomePagerTabAdapter adapter = new HomePagerTabAdapter(getChildFragmentManager(), fragmentList);
        discover_vp.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while either is shown.
        discover_vp.setOffscreenPageLimit(2);
        discover_vp.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any other position is ignored; the adapter only has these two.
        if (position == 0) {
            stateShow(fashion_news_tv, fashion_news_view, health_encyclopedia_tv, health_encyclopedia_view);
        } else if (position == 1) {
            stateShow(health_encyclopedia_tv,health_encyclopedia_view,fashion_news_tv,fashion_news_view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fashion_news_ll:
                discover_vp.setCurrentItem(0);
                // setCurrentItem fires onPageSelected only when the page changes, so stateShow is
                // called here too; it only sets fixed values, so running twice is harmless.
                stateShow(fashion_news_tv, fashion_news_view, health_encyclopedia_tv, health_encyclopedia_view);
                break;
            case R.id.health_encyclopedia_ll:
                discover_vp.setCurrentItem(1);
                stateShow(health_encyclopedia_tv,health_encyclopedia_view,fashion_news_tv,fashion_news_view);
                break;
        }
    }

    //显示选中
    private void stateShow(TextView now_tv, View now_view, TextView last_tv, View last_view) {
        //显示选中
        now_tv.setTextSize(20f);
        // Sizes are in sp: the chosen tab gets 20 bold, the other 18 normal.
        now_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        now_view.setVisibility(View.VISIBLE);
        //关闭未选中
        last_tv.setTextSize(18f);
        last_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // INVISIBLE rather than GONE keeps the indicator's space, so the headers do not shift when
        // the selection moves.
        last_view.setVisibility(View.INVISIBLE);
    }
}
