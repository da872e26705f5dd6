/*
 * Supplies one page per TabElement to a ViewPager through FragmentStatePagerAdapter. The first tab
 * gets a TodayFragment and every later tab gets a CategoryFragment, each built from the tab's id
 * and name. The tab names also serve as page titles.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.altato.core.base.BaseFragment;
import com.altato.net.bean.TabElement;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.home.childfragment.CategoryFragment;
import com.dalvoto.morebeauty.home.fragment.home.childfragment.TodayFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private List<TabElement> titles;
    private Context mContext;
    private static final String CATAGORY_GOODS_NAME = "首页-顶部分类下商品点击";
    private static final String CATAGORY_GOODS_EVENT ="category_goods" ;

    public HomePagerAdapter(FragmentManager fm, Context mContext, List<TabElement> titles) {
        super(fm);
        this.mContext = mContext;
        // A null list becomes an empty one, so getCount returns 0 and no page is requested.
        if (titles != null) {
            this.titles = titles;
        } else {
            this.titles = new ArrayList<>();
        }
    }

    @Override
    public Fragment getItem(int position) {

        BaseFragment fragment;
        // Position 0 is the only one that gets TodayFragment; all others use CategoryFragment.
        if (position == 0)
            fragment = TodayFragment.getInstance(titles.get(position).getId(),titles.get(position).getName());
         else fragment = CategoryFragment.getInstance(titles.get(position).getId(),titles.get(position).getName());
        // Logs the category_goods event with the tab name each time a page fragment is created.
        MineApplication.onEvent(mContext,CATAGORY_GOODS_EVENT,titles.get(position).getName());
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
