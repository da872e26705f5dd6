/*
 * Shows a two-pane category browser: a vertical list of top categories on the left and a
 * three-column grid of the selected category's sub-items on the right, with an optional banner
 * above the grid. getData loads the categories through NineNineHelper, marks the first as selected
 * and fills both panes. A left tap moves the flag to that row and refills the grid and banner;
 * grid and banner taps open other fragments through MainFragment. The selection lives in
 * category_id, advClassfiyBean and the flags in classifyListBeanData, which the handlers keep in
 * step, and a SexEvent with its change flag reloads everything.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.altato.core.base.BaseFragment;
import com.altato.net.DataSource;
import com.altato.net.bean.ClassifyBean;
import com.altato.net.bean.ClassifyItemBean;
import com.altato.net.bean.ClassifyListBean;
import com.altato.net.module.AdvertisingDetailBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.Search.fragment.SearchFragment;
import com.dalvoto.morebeauty.home.fragment.account.api.TaoBaoUtils;
import com.dalvoto.morebeauty.home.fragment.account.eventbus.SexEvent;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetailFragment;
import com.dalvoto.morebeauty.home.fragment.goods.WebFragment;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter.ClassifyLeftAdapter;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter.ClassifyLeftViewHolder;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter.ClassifyRightAdapter;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter.ClassifyRightViewHolder;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.api.NineNineHelper;
import com.dalvoto.morebeauty.home.fragment.main.ChildFragment;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends BaseFragment implements ClassifyLeftViewHolder.IClickItem, ClassifyRightViewHolder.IClickRightItem {
    /**
     * Event id sent on each sub-item tap, together with the selected category name and the item
     * name.
     */
    private static final String CLASSIFY_EVENT = "classify";
    private static final String function = "分类"; //友盟页面统计

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page is timed from resume to pause under the name held in function.
        MobclickAgent.onPageStart(function);
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(function);
        MobclickAgent.onPause(getContext());
    }

    @BindView(R.id.iv_right_banner)
    ImageView ivRightBanner;
    @BindView(R.id.recyclerview_right)
    EasyRecyclerView recyclerviewRight;
    @BindView(R.id.recyclerview_left)
    EasyRecyclerView recyclerviewLeft;
    @BindView(R.id.lampview)
    AppCompatTextView lampview;
    @BindView(R.id.aaaa)
    RelativeLayout topBar;
    @BindView(R.id.search)
    LinearLayout search;
    private ClassifyLeftAdapter classifyLeftAdapter;
    private ClassifyRightAdapter classifyRightAdapter;

    /**
     * Id of the selected left category, passed on when a grid item opens its list. It stays 0
     * until the first load succeeds.
     */
    private int category_id = 0;

    /**
     * Category whose banner is shown; clickRightBanner reads its adv. While it is null, banner
     * taps do nothing.
     */
    private ClassifyBean advClassfiyBean;

    /**
     * The categories from the last load. clickLeftItem changes the flags on these beans and then
     * notifies the left adapter so the rows redraw with the new selection; clickRight reads the
     * flags to find the selected name.
     */
    private ArrayList<ClassifyBean> classifyListBeanData;

    public ClassifyFragment() {
    }

    public static ClassifyFragment newInstance() {
        return new ClassifyFragment();
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Views and adapters are set up, and the first load started, before the EventBus
        // registration; onDestroy removes the registration.
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // The right grid shows three sub-items per row, and both adapters get this fragment as
        // their click listener.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        classifyRightAdapter = new ClassifyRightAdapter(getActivity(), this);
        recyclerviewRight.setLayoutManager(manager);
        recyclerviewRight.setAdapter(classifyRightAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        classifyLeftAdapter = new ClassifyLeftAdapter(getActivity(), this);
        recyclerviewLeft.setLayoutManager(linearLayoutManager);
        recyclerviewLeft.setAdapter(classifyLeftAdapter);
        // The first load starts only after both adapters are attached, since its callback writes
        // into both.
        getData();
    }

    @OnClick(R.id.search)
    void clickSearch() {
        MineApplication.onEvent(getContext(), "分类搜索");
        // Navigation goes through the parent fragment when there is one, otherwise through the
        // previous fragment, and only when that fragment is a MainFragment. In every case the
        // analytics event is recorded first.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MainFragment) {
                ((MainFragment) getParentFragment()).startBrotherFragment(SearchFragment.getInstance());
            }
        } else {
            if (getPreFragment() instanceof MainFragment) {
                ((MainFragment) getPreFragment()).startBrotherFragment(SearchFragment.getInstance());
            }
        }
    }

    private void getData() {
        // Every outcome hides the loading view again; a failure leaves both panes as they were.
        showLoaddingView();
        NineNineHelper.getClassifyList(new DataSource.Callback<ClassifyListBean>() {
            @Override
            public void onDataNotAvailable(String errorMsg) {
                hideLoaddingView();
            }

            @Override
            public void onDataLoaded(ClassifyListBean classifyListBean) {
                hideLoaddingView();
                // After each load the first category becomes the selected one, so a reload also
                // resets any earlier selection. Its flag is set before the beans reach the
                // adapter, so the first row draws highlighted.
                if (classifyListBean != null) {
                    classifyListBean.getData().get(0).setFlag(true);
                    category_id = classifyListBean.getData().get(0).getId();
                    classifyListBeanData = classifyListBean.getData();
                    // Both panes are cleared first, so a reload such as one triggered by a
                    // SexEvent replaces rows instead of appending to them.
                    classifyLeftAdapter.clear();
                    classifyRightAdapter.clear();
                    classifyLeftAdapter.addAll(classifyListBean.getData());
                    advClassfiyBean = classifyListBean.getData().get(0);
                    // The banner is shown only when adv exists and its img is neither null nor
                    // empty. In both other cases it is hidden, so a banner from an earlier
                    // selection does not stay on screen.
                    if (advClassfiyBean.getAdv() != null) {
                        if (advClassfiyBean.getAdv().getImg() != null && !"".equals(advClassfiyBean.getAdv().getImg())) {
                            if (ivRightBanner != null) {
                                ivRightBanner.setVisibility(View.VISIBLE);
                            }
                            GlideUtil.getInstance().loadImageView(ivRightBanner, advClassfiyBean.getAdv().getImg());
                        } else {
                            if (ivRightBanner != null) {
                                ivRightBanner.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (ivRightBanner != null) {
                            ivRightBanner.setVisibility(View.GONE);
                        }
                    }
                    // Fills the grid with the first category's items; the two notify calls that
                    // follow redraw both panes.
                    classifyRightAdapter.addAll(advClassfiyBean.getItemList());
                    classifyLeftAdapter.notifyDataSetChanged();
                    classifyRightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Runs on the main thread, and only events whose isSexchange() is true cause a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SexEvent sexEvent) {
        if (sexEvent.isSexchange()) {
            getData();
        }
    }

    @OnClick(R.id.iv_right_banner)
    public void clickRightBanner() {
        // Does nothing until a category with an adv is selected. click_type picks the target: 1
        // starts WebFragment, 2 a GoodsDetailFragment, 3 a PerformanceFragment, and 4 goes through
        // TaoBaoUtils, each given click_param. Any other value does nothing.
        if (advClassfiyBean == null) {
            return;
        }
        if (advClassfiyBean.getAdv() == null) {
            return;
        }
        AdvertisingDetailBean advertisingDetailBean = advClassfiyBean.getAdv();
        // The parent fragment navigates when this fragment is a child; otherwise the previous
        // fragment does. The parent is cast to MainFragment without a check; the previous
        // fragment is checked before each cast.
        if (getParentFragment() != null) {
            switch (advertisingDetailBean.getClick_type()) {
                case 1:
                    ((MainFragment) getParentFragment()).startBrotherFragment(WebFragment.showWebFragment(advertisingDetailBean.getClick_param()));
                    break;
                case 2:
                    ((MainFragment) getParentFragment()).startBrotherFragment(GoodsDetailFragment.newInstance(
                            advertisingDetailBean.getCoupon_start_time(),
                            advertisingDetailBean.getCoupon_end_time(),
                            advertisingDetailBean.getClick_param(),
                            advertisingDetailBean.getIs_coupon(),
                            advertisingDetailBean.getCoupon_price(),
                            advertisingDetailBean.getPrice(),
                            advertisingDetailBean.getDiscount_price(),
                            advertisingDetailBean.getCommission_rate(), "AdvertisingAction", "0"));
                    break;
                case 3:
                    ((MainFragment) getParentFragment()).startBrotherFragment(PerformanceFragment.newInstance(
                            advertisingDetailBean.getClick_param(), advertisingDetailBean.getGroupTitle()));
                    break;
                case 4:
                    // Type 4 needs no fragment host, only the activity.
                    TaoBaoUtils.getToabaoURl(getActivity(),  advertisingDetailBean.getClick_param());
                    break;
            }
        } else {
            // With neither a parent nor a previous fragment, the tap does nothing.
            if (getPreFragment() != null) {
                switch (advertisingDetailBean.getClick_type()) {
                    case 1:
                        // When the previous fragment is not a MainFragment, types 1 to 3 are
                        // skipped; type 4 still runs.
                        if (!(getPreFragment() instanceof MainFragment)) break;
                        ((MainFragment) getPreFragment()).startBrotherFragment(WebFragment.showWebFragment(advertisingDetailBean.getClick_param()));
                        break;
                    case 2:
                        if (!(getPreFragment() instanceof MainFragment)) break;
                        ((MainFragment) getPreFragment()).startBrotherFragment(GoodsDetailFragment.newInstance(
                                advertisingDetailBean.getCoupon_start_time(),
                                advertisingDetailBean.getCoupon_end_time(),
                                advertisingDetailBean.getClick_param(),
                                advertisingDetailBean.getIs_coupon(),
                                advertisingDetailBean.getCoupon_price(),
                                advertisingDetailBean.getPrice(),
                                advertisingDetailBean.getDiscount_price(),
                                advertisingDetailBean.getCommission_rate(), "AdvertisingAction", "0"));
                        break;
                    case 3:
                        if (!(getPreFragment() instanceof MainFragment)) break;
                        ((MainFragment) getPreFragment()).startBrotherFragment(PerformanceFragment.newInstance(
                                advertisingDetailBean.getClick_param(), advertisingDetailBean.getGroupTitle()));
                        break;
                    case 4:
                        TaoBaoUtils.getToabaoURl(getActivity(),  advertisingDetailBean.getClick_param());
                        break;
                }
            }
        }
    }

    /**
     * Moves the selection to the tapped row and refills the right pane. For example, with three
     * categories and position 2, the loop clears flags 0 and 1 and sets only index 2. The work is
     * posted with runOnUiThread, and it is skipped while no activity is attached or before the
     * first load has filled classifyListBeanData.
     */
    @Override
    public void clickLeftItem(final int position, final ClassifyBean item) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (classifyListBeanData != null) {

                        for (int i = 0; i < classifyListBeanData.size(); i++) {
                            classifyListBeanData.get(i).setFlag(false);
                            if (i == position) {
                                classifyListBeanData.get(i).setFlag(true);
                            }
                        }
                        classifyRightAdapter.clear();
                        // Selection state is updated before the banner so that clickRightBanner
                        // and clickRight use the new category.
                        category_id = item.getId();
                        advClassfiyBean = item;
                        if (item.getAdv() != null) {
                            if (item.getAdv().getImg() != null && !"".equals(item.getAdv().getImg())) {
                                ivRightBanner.setVisibility(View.VISIBLE);
                                GlideUtil.getInstance().loadImageView(ivRightBanner, item.getAdv().getImg());
                            } else {
                                ivRightBanner.setVisibility(View.GONE);
                            }
                        } else {
                            ivRightBanner.setVisibility(View.GONE);
                        }
                        // The grid is refilled from the list entry at position. The left pane is
                        // notified so that the old and new rows redraw their flag colours.
                        classifyRightAdapter.addAll(classifyListBeanData.get(position).getItemList());
                        classifyLeftAdapter.notifyDataSetChanged();
                        classifyRightAdapter.notifyDataSetChanged();
                    }
                }
            });

        }
    }

    /**
     * Opens the item's list through ChildFragment with the selected category_id and the item's id
     * and name, using the same parent-or-previous-fragment rule as clickSearch, then logs an
     * analytics event.
     */
    @Override
    public void clickRight(final ClassifyItemBean classifyItemBean, int position) {
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MainFragment) {
                ((MainFragment) getParentFragment()).startBrotherFragment(ChildFragment.getInstance(category_id, classifyItemBean.getId(), classifyItemBean.getName(), "ListClassifyAction"));
            }
        } else {
            if (getPreFragment() instanceof MainFragment) {
                ((MainFragment) getPreFragment()).startBrotherFragment(ChildFragment.getInstance(category_id, classifyItemBean.getId(), classifyItemBean.getName(), "ListClassifyAction"));
            }
        }
        // groupName is the name of the flagged category and stays empty when none is flagged. With
        // "Shoes" flagged and item "Boots", the event value is "Shoes-Boots".
        String groupName = "";
        for (int i = 0; i < classifyListBeanData.size(); i++) {
            if (classifyListBeanData.get(i).isFlag()) {
                groupName = classifyListBeanData.get(i).getName();
            }
        }
        MineApplication.onEvent(getContext(), CLASSIFY_EVENT, groupName + "-" + classifyItemBean.getName());
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no SexEvent reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_classify;
    }

    @Override
    public boolean isRootLayout() {
        return true;
    }


}
