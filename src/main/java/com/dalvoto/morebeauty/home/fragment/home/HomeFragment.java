/*
 * Runs the home screen, a scrollable TabLayout over a ViewPager whose pages come from the tab list
 * fetched by HomeHelper.TabHomeData and merged with the order saved through Account, with a
 * background image that follows the selected tab. The category button opens a pop-up grid over the
 * same mTabElement list; dragging reorders that list through itemMove, and the close button saves
 * it and refetches, so the pager is rebuilt in the new order. A SexEvent sets isSex, which makes
 * the next visible switch refetch. Each visible switch also checks the clipboard for a search
 * offer.
 */
package com.dalvoto.morebeauty.home.fragment.home;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altato.core.base.Application;
import com.altato.core.base.BaseFragment;
import com.altato.core.listener.OnNetworkListener;
import com.altato.core.util.DisplayUtil;
import com.altato.net.DataSource;
import com.altato.net.bean.TabElement;
import com.altato.net.bean.TabModels;
import com.altato.net.help.HomeHelper;
import com.altato.net.module.FriendCutDownModel;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.Search.fragment.SearchFragment;
import com.dalvoto.morebeauty.home.fragment.Search.utils.SimpleItemTouchHelperCallback;
import com.dalvoto.morebeauty.home.fragment.account.eventbus.SexEvent;
import com.dalvoto.morebeauty.home.fragment.goods.WebFragment;
import com.dalvoto.morebeauty.home.fragment.home.adapter.HomeCategoryAdapter;
import com.dalvoto.morebeauty.home.fragment.home.adapter.HomeCategoryViewHolder;
import com.dalvoto.morebeauty.home.fragment.home.adapter.HomePagerAdapter;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment.ClassifyFragment;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.main.api.DialogUtis;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;

import java.lang.reflect.Field;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Fragment
 */

public class HomeFragment extends BaseFragment implements OnNetworkListener, HomeCategoryAdapter.IItemMove,
        HomeCategoryViewHolder.iClickTabElement {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.tabLayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.aaaa)
    RelativeLayout topBar;
    @BindView(R.id.home)
    FrameLayout mParent;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_search_icon)
    ImageView iv_search_icon;
    @BindView(R.id.category)
    ImageView ivCategory;
    @BindView(R.id.lampview)
    TextView lampview;
    @BindView(R.id.search)
    LinearLayout mSearch;
    /**
     * Replaced by a new instance on every successful fetch.
     */
    HomePagerAdapter mAdapter;

    /**
     * Shared tab order used by the pager adapter, the pop-up's drag callback and itemMove; the
     * first-ever load replaces the instance with the server's list, later loads clear and refill
     * it.
     */
    List<TabElement> mTabElement = new ArrayList<>();
    PopupWindow mPopupWindow;
    View mView;
    /**
     * Set when the pop-up is shown and cleared by the close button and clickTabElement;
     * closeWindow reads it but does not reset it.
     */
    boolean isPopWindowShowing = false;
    /**
     * Start offset of the slide-in, reused for the slide-out so the pop-up leaves the way it came;
     * recomputed each time the pop-up is shown.
     */
    int fromYDelta;

    HomeCategoryAdapter mCategoryHeadAdapter;//头部 头部分类


    /**
     * Set by onMessageEvent and consumed, then cleared, in setUserVisibleHint.
     */
    private boolean isSex = false;

    /**
     * Kept so each reload can remove the previous listener before adding its own, so listeners do
     * not stack up across reloads.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    @Override
    public void onBaseCreate(Bundle saveInstance) {
        initView();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * getNetWorkData's callback null-checks mCategoryHeadAdapter, which is created only after the
     * request has started; the adapter lives for the fragment, so each pop-up reuses it.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        getNetWorkData();
        //网络监听
        setOnNetworkListener(this);
        mCategoryHeadAdapter = new HomeCategoryAdapter(getContext(), this, this);
        getFirendCutDown();
    }

    //分类
    @OnClick(R.id.classify)
    void clickClassify() {
        MineApplication.onEvent(getContext(), "美街左上角分类");
        // Closes the pop-up if it is open before leaving; without a parent nothing is opened, and
        // the parent is cast to MainFragment.
        closeWindow(mView);
        if (getParentFragment() != null) {
            ((MainFragment) getParentFragment()).startBrotherFragment(ClassifyFragment.newInstance());
        }
    }

    //分类的按钮的点击
    @OnClick(R.id.category)
    void clickCategory() {
        MineApplication.onEvent(getContext(), "美街右下角分类");
        showPopupWindow();
    }

    /**
     * Builds a new PopupWindow and content view on each call, binding the long-lived category
     * adapter into a 4-column grid.
     */
    @SuppressLint("InflateParams")
    private void showPopupWindow() {
        View contentview = LayoutInflater.from(getContext()).inflate(R.layout.poplayout, null);
        mView = contentview.findViewById(R.id.view);

        RecyclerView headRecyclerView = (RecyclerView) contentview.findViewById(R.id.head_recycler);
        headRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        headRecyclerView.setAdapter(mCategoryHeadAdapter);
        // The drag callback gets the same mTabElement list, so drags act on the order the close
        // button later saves.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mCategoryHeadAdapter, mTabElement);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(headRecyclerView);

        mPopupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView close = (ImageView) contentview.findViewById(R.id.close);
        // With focus and outside touches off, touching outside does not dismiss the pop-up; the
        // code closes it from the close button, clickTabElement, clickClassify and clickSearch.
        mPopupWindow.setFocusable(false);// 设置PopupWindow不可获得焦点
        mPopupWindow.setOutsideTouchable(false);// 设置PopupWindow外部不可触摸
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal waits 350 ms so the slide-out animation is visible.
                if (isPopWindowShowing) {
                    //动画结束后再消失
                    mPopupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(getContext(), fromYDelta, mView));
                    mPopupWindow.getContentView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPopupWindow.dismiss();
                        }
                    }, 350);
                    isPopWindowShowing = false;
                }
                String s = "";
                if (mTabElement != null) {
                    for (int i = 0; i < mTabElement.size(); i++) {
                        s = s.concat(mTabElement.get(i).getName());
                    }
                    // Saves the possibly reordered list and refetches, which rebuilds the pager,
                    // tabs and grid in that order.
                    Account.saveTabElement(mTabElement);
                    getNetWorkData();
                }
            }
        });

        // Measured before showing, so the slide-in distance is known up front.
        int height = ViewUtils.getViewMeasuredHeight(contentview);
        Log.e(TAG, "contentview height=" + height);
        // On API 24 the popup is placed by window coordinates, with its top at topBar's bottom edge.
        // Other versions show it as a drop-down under topBar.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            topBar.getLocationInWindow(location);
            mPopupWindow.showAtLocation(mParent, Gravity.NO_GRAVITY, 0, location[1] + topBar.getHeight());
        } else {
            mPopupWindow.showAsDropDown(topBar);
        }

        // Starts the content above its resting place by its own height plus 50 px; a 600 px tall
        // view gives fromYDelta = -650.
        fromYDelta = -height - 50;
        Log.e(TAG, "fromYDelta=" + fromYDelta);
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(getContext(), fromYDelta, mView));

        isPopWindowShowing = true;
    }


    /**
     * 关闭popupwindow
     *
     * @param view 遮罩层
     */
    public void closeWindow(View view) {
        // Same slide-out and delayed dismiss as the close button, but the tab order is not saved;
        // before any pop-up has been shown the flag is false, so mPopupWindow is never touched.
        if (isPopWindowShowing) {
            //动画结束后再消失
            mPopupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(getContext(), fromYDelta, view));
            mPopupWindow.getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPopupWindow.dismiss();
                }
            }, 350);
        }
    }

    /**
     * Fetches the tab list and rebuilds pager, tabs, grid and background; the loading view is
     * hidden on both success and failure.
     */
    void getNetWorkData() {
        showLoaddingView();
        HomeHelper.TabHomeData(new DataSource.Callback<TabModels>() {
            @Override
            public void onDataNotAvailable(String error) {
                hideLoaddingView();
                Application.showToast(error);
            }

            @Override
            public void onDataLoaded(TabModels data) {
                hideLoaddingView();
                // Checked because unbinding nulls the bound views and the callback can arrive
                // afterwards.
                if (mTablayout != null) {
                    mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    List<TabElement> tabElement = Account.getTabElement();
                    // No saved list means the first run: the server order is saved and used as is.
                    if (tabElement == null) {
                        Account.saveTabElement(data.getTab_element());
                        mTabElement = data.getTab_element();
                    } else {
                        if (mTabElement != null) {
                            mTabElement.clear();
                        }

                        //先遍历不能移动的id，然后加进去
                        for (int i = 0; i < data.getTab_element().size(); i++) {
                            if (data.getTab_element().get(i).getIs_move() == 0) {
                                mTabElement.add(data.getTab_element().get(i));
                                data.getTab_element().get(i).setAdd(true);
                            }
                        }
                        //按本地保存的顺序添加可移动的
                        for (int i = 0; i < tabElement.size(); i++) {
                            for (int j = 0; j < data.getTab_element().size(); j++) {
                                if (data.getTab_element().get(j).getIs_move() != 0) {
                                    if (tabElement.get(i).getId() == data.getTab_element().get(j).getId()) {
                                        mTabElement.add(data.getTab_element().get(j));
                                        data.getTab_element().get(j).setAdd(true);
                                    }
                                }
                            }
                        }
                        //如果有新增的，但是本地没有，也要添加进去
                        for (int i = 0; i < data.getTab_element().size(); i++) {
                            if (!data.getTab_element().get(i).isAdd()) {
                                mTabElement.add(data.getTab_element().get(i));
                            }
                        }


                        // Saving the merged list keeps newly added tabs and drops removed ones
                        // from the stored order.
                        Account.saveTabElement(mTabElement);

                    }
                    mAdapter = new HomePagerAdapter(getChildFragmentManager(), getContext(), mTabElement);
                    mViewPager.setAdapter(mAdapter);
                    // reSetTab only posts its work, so it runs after setupWithViewPager below has
                    // created the tab views.
                    reSetTab();
                    mTablayout.setupWithViewPager(mViewPager);
                    if (mCategoryHeadAdapter != null) {
                        mCategoryHeadAdapter.clear();
                        mCategoryHeadAdapter.addAll(mTabElement);
                    }
                    // The first tab's image matches the pager's starting page.
                    GlideUtil.getInstance().loadImageView(iv_bg, mTabElement.get(0).getBack_img());
                    if (mTabSelectedListener != null) {
                        mTablayout.removeOnTabSelectedListener(mTabSelectedListener);
                    }
                    mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            int position = tab.getPosition();
                            // Tab positions index mTabElement because the pager adapter was built
                            // from that same list.
                            GlideUtil.getInstance().loadImageView(iv_bg, mTabElement.get(position).getBack_img());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    };
                    mTablayout.addOnTabSelectedListener(mTabSelectedListener);

                }
            }
        });
    }

    /**
     * On becoming visible, reloads only if a SexEvent flagged a change, clearing the flag, and
     * checks the clipboard every time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isSex) {
                getNetWorkData();
                getFirendCutDown();
                isSex = false;
            }
            getCopyData();
        }
    }

    @OnClick(R.id.search)
    void clickSearch() {
        MineApplication.onEvent(getContext(), "美街搜索");
        // Closes the pop-up first so it does not stay over the search page.
        closeWindow(mView);
        if (getParentFragment() != null) {
            ((MainFragment) getParentFragment()).startBrotherFragment(SearchFragment.getInstance());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public boolean isRootLayout() {
        return true;
    }

    /**
     * Returns tab names sorted with a Chinese-locale Collator, formatted by List.toString as "[x,
     * y]"; null gives "".
     */
    private String sortString(List<TabElement> value) {
        if (value == null) return "";
        List<String> list = new ArrayList<String>();

        for (int i = 0; i < value.size(); i++) {
            list.add(value.get(i).getName());
        }

        Collections.sort(list, Collator.getInstance(Locale.CHINA));

        return list.toString();
    }

    /**
     * Runs on the main thread and only records the change; the reload waits until the fragment
     * next becomes visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SexEvent event) {
        if (event.isSexchange()) {
            isSex = true;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * When the server reports getIshas() == 1, opens a WebFragment at the returned URL through the
     * parent; failures are ignored.
     */
    private void getFirendCutDown() {
        HomeHelper.getFirendCutDown(new DataSource.Callback<FriendCutDownModel>() {
            @Override
            public void onDataNotAvailable(String error) {

            }

            @Override
            public void onDataLoaded(FriendCutDownModel data) {
                if (data.getIshas() == 1) {
                    if (getParentFragment() != null) {
                        ((MainFragment) getParentFragment()).startBrotherFragment(WebFragment.showWebFragment(data.getUrl()));
                    }
                }
            }
        });
    }


    /**
     * Reads TabLayout's private mTabStrip and each tab view's mTextView by reflection, then gives
     * each tab zero padding, its label's natural width and 10 dp margins on both sides. Any
     * exception, such as a missing field, is logged, and the default layout stays.
     */
    private void reSetTab() {
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field mTabStrip = mTablayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout mTabStripLayout = (LinearLayout) mTabStrip.get(mTablayout);

                    int dp10 = DisplayUtil.dip2px(10);

                    for (int i = 0, count = mTabStripLayout.getChildCount(); i < count; i++) {
                        View tabView = mTabStripLayout.getChildAt(i);

                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        // Zero specs mean UNSPECIFIED in both directions, so the measured width is
                        // the text's natural width.
                        mTextView.measure(0, 0);
                        int width = mTextView.getMeasuredWidth();

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }
                } catch (Exception e) {
                    Log.d("Exception", "getClass().getDeclaredField(mTabStrip) on a null");
                }
            }
        });
    }

    @Override
    public void networkClick() {
        // Retry from the network-error view reruns the full fetch.
        getNetWorkData();
    }

    /**
     * Moves one entry: removal then insertion at toPosition, so [A, B, C] from 0 to 2 gives [B, C,
     * A]. Only the list changes; the pager follows once the close button saves and refetches.
     */
    @Override
    public void itemMove(int fromPosition, int toPosition) {
        if (mTabElement != null) {
            TabElement tabElement = mTabElement.get(fromPosition);
            if (tabElement != null) {
                mTabElement.remove(fromPosition);
                mTabElement.add(toPosition, tabElement);
            }
        }
    }

    @Override
    public void clickTabElement(int position) {
        // Jumps straight to the tapped tab; the flag is cleared here because closeWindow does not,
        // and the drag order is not saved on this path.
        closeWindow(mView);
        mViewPager.setCurrentItem(position);
        isPopWindowShowing = false;
    }


    /// 检测粘贴版数据做跳转
    private void getCopyData() {

        if (getActivity() == null) return;

        final ClipboardManager cbm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cbm == null || cbm.getText() == null) return;

        String keyword = cbm.getText().toString();
        // "12345678901" (11 digits) is skipped; "summer dress sale" (17 characters) shows the
        // dialog.
        if (keyword.length() > 10 && !isNumeric(keyword)){
            DialogUtis.showMainDialog(getActivity(), keyword, new DialogUtis.IDialogDismissForCopy() {
                @Override
                public void dialogDiamiss() {
                    cbm.setText("");
                }

                @Override
                public void clickSearch(String search) {

                    MineApplication.onEvent(getContext(), "popCopySearch");

                    if (getParentFragment() != null) {
                        ((MainFragment) getParentFragment()).startBrotherFragment(SearchFragment.getInstance(search));
                        cbm.setText("");
                    }
                }
            });
        }

    }

    /**
     * True only for a non-blank string made entirely of ASCII digits; the regex alone would accept
     * "", hence the trim check, and leading or trailing spaces fail the regex.
     */
    private static boolean isNumeric( String str )
    {
        return str != null && !"".equals(str.trim())
                && str.matches("^[0-9]*$");
    }
}
