package com.dalvoto.morebeauty.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;

/**
 * The bottom tab bar of a host screen: one tab per title (attribute tabTitles, a string array;
 * by default the home screen's four), each an icon over its title. A tap shows that page of the
 * pager given to setPager, and the tab of the page shown is the selected one.
 */
public class HomeBottomTabBar extends LinearLayout implements View.OnClickListener {
    private final TextView[] tabs;
    private ViewPager pager;

    public HomeBottomTabBar(Context context) {
        this(context, null);
    }

    public HomeBottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.views_bar));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomTabBar);
        int titlesId = a.getResourceId(R.styleable.HomeBottomTabBar_tabTitles, R.array.home_tab_titles);
        a.recycle();
        String[] titles = getResources().getStringArray(titlesId);
        ColorStateList textColor = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.views_grey)});
        int padding = Math.round(6 * getResources().getDisplayMetrics().density);
        tabs = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setTextSize(11);
            tab.setTextColor(textColor);
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.views_tab_icon, 0, 0);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(this);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs[i] = tab;
        }
        select(0);
    }

    /**
     * Binds the bar to the pager: tab i shows page i.
     */
    public void setPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v && pager != null) {
                pager.setCurrentItem(i, false);
            }
        }
    }

    private void select(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }
}
