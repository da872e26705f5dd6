/*
 * Shows one product category as a two-column grid with a sort-and-filter header, pull-to-refresh
 * and paged loading. onBaseCreate reads the arguments set by getInstance, and onLazyInitView
 * builds the views and fetches the first page. The header's callbacks change the sort code in type
 * or the coupon flag, then reload page 1 through getNet, which replaces every item.
 * onLoadMoreRequested appends the next page using the same type, coupon flag, category and pId.
 * Tapping an item opens either a PerformanceFragment or the goods detail screen, depending on the
 * item's type.
 */
package com.dalvoto.morebeauty.home.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altato.core.base.Application;
import com.altato.core.base.BaseFragment;
import com.altato.net.DataSource;
import com.altato.net.bean.HomeModels;
import com.altato.net.bean.ProduceModel;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.fragment.SearchFragment;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetialHelper;
import com.dalvoto.morebeauty.home.fragment.home.adapter.CategoryAdapter;
import com.dalvoto.morebeauty.home.fragment.home.help.CategoryHelp;
import com.dalvoto.morebeauty.home.fragment.home.help.DividerGridItemDecoration;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment.PerformanceFragment;
import com.dalvoto.morebeauty.home.fragment.home.view.LayoutCategoryHeader;
import com.dalvoto.morebeauty.home.fragment.main.api.DialogEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, LayoutCategoryHeader.ICategoryClassify {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.category_recycler)
    RecyclerView mRecyclerCategory;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    CategoryAdapter mCategoryAdapter;
    List<ProduceModel> mProductList = new ArrayList<>();
    /**
     * The last page requested by load-more. getNet always fetches page 1, and onLoadMoreRequested
     * moves this value forward before each request.
     */
    int page = 1;
    /**
     * The sort code sent with every request: 1 from clickSynthesize, 2 from clickSales, and 3 or 4
     * from clickPrice for low-to-high or high-to-low. It is kept across refreshes and load-more.
     */
    int type = 1;
    private static final String MPID = "PID";
    private static final String MTITLE = "MTITLE";
    private int pId;
    private String title;
    private int category_id;
    private String action;
    /**
     * The coupon filter sent with every request: 1 when the header asks to show coupons, 0
     * otherwise.
     */
    private int isShowCoupon = 0;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pId = bundle.getInt(MPID);
            category_id = bundle.getInt("category_id");
            title = bundle.getString(MTITLE);
            // Missing int arguments read as 0, and a missing action reads as an empty string.
            action = bundle.getString("action","");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_child;
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_red_light);
        // The spinner scales in and travels from 50 to 200 pixels below the top.
        mRefreshLayout.setProgressViewOffset(true, 50, 200);
    }


    @Override
    public boolean isRootLayout() {
        return true;
    }

    public static ChildFragment getInstance(int category_id, int PID, String title, String action) {
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", category_id);
        bundle.putInt(MPID, PID);
        bundle.putString(MTITLE, title);
        bundle.putString("action",action);
        ChildFragment fragment = new ChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The back button posts a DialogEvent and then pops this fragment; the search icon pushes
     * SearchFragment. Both clicks arrive through the generated view binding.
     */
    @OnClick({R.id.title_back, R.id.title_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                EventBus.getDefault().post(new DialogEvent());
                getSupportDelegate().pop();
                break;
            case R.id.title_right_img:
                getSupportDelegate().start(SearchFragment.getInstance());
                break;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        titleText.setText(title);
        titleRightImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_title_search));
        titleRightImg.setVisibility(View.VISIBLE);
        mRecyclerCategory.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerCategory.addItemDecoration(new DividerGridItemDecoration(getContext()));
        initRefreshLayout();
        mCategoryAdapter = new CategoryAdapter(R.layout.item_produce, mProductList);
        // The header takes this fragment as its ICategoryClassify, so its sort and coupon taps
        // reach the click methods at the end of this class.
        LayoutCategoryHeader header = new LayoutCategoryHeader(getContext(), this);
        mCategoryAdapter.setHeaderView(header);
        mRecyclerCategory.setAdapter(mCategoryAdapter);
        // Ties load-more to the recycler, so the adapter calls onLoadMoreRequested as the list
        // nears its end.
        mCategoryAdapter.setOnLoadMoreListener(this, mRecyclerCategory);
        mRefreshLayout.setOnRefreshListener(this);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProduceModel bean = (ProduceModel) adapter.getData().get(position);
                // Items of type 1 open a PerformanceFragment by goods id and title. Any other type
                // goes to goods detail with its coupon window, prices, commission rate, this
                // fragment's action, and pId as a string.
                if (bean.getType() == 1) {
                    start(PerformanceFragment.newInstance(bean.getGoods_id(), bean.getTitle()));
                } else {
                    GoodsDetialHelper.goToDetial(getSupportDelegate(), bean.getCoupon_start_time(), bean.getCoupon_end_time(), bean.getGoods_id(), bean.getIs_coupon(),
                            bean.getCoupon_price(), bean.getPrice(), bean.getDiscount_price(), bean.getCommission_rate(), action, pId + "");
                }
            }
        });
        refresh();
    }

    /**
     * The parameter shadows the field, and every caller passes the field. Shows the loading view
     * and asks for page 1, so any result replaces the whole list.
     */
    private void getNet(int type) {
        showLoaddingView();
        CategoryHelp.CategoryData2(new DataSource.Callback<HomeModels>() {
            @Override
            public void onDataNotAvailable(String strRes) {
                hideLoaddingView();
                Application.showToast(strRes);
                // The view binding's unbind sets the refresh layout to null, so a reply that
                // arrives after the view is gone must not touch it.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onDataLoaded(HomeModels homeModel) {
                hideLoaddingView();
                mCategoryAdapter.setNewData(homeModel.getData());
                // page is reset to 1 only when a next page exists. Otherwise load-more is ended,
                // and page is not read again until a later reload reports more pages. Example:
                // after pages 2 and 3 were loaded, a re-sort with more results sets page back to
                // 1, so the next load-more asks for page 2.
                if (homeModel.getmPageBean().isHasNext()) {
                    page = 1;
                    mCategoryAdapter.loadMoreComplete();
                } else {
                    mCategoryAdapter.loadMoreEnd();
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        }, 1, category_id, type, isShowCoupon, pId);
    }

    private void refresh() {
        getNet(type);
    }


    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // page moves forward before the request and back on failure, so a retry asks for the same
        // page. Example: with page 1 shown, load-more asks for 2; if that fails, page returns to 1
        // and the next attempt asks for 2 again.
        page++;
        DataSource.Callback<HomeModels> callback = new DataSource.Callback<HomeModels>() {
            @Override
            public void onDataNotAvailable(String strRes) {
                Application.showToast(strRes);
                page--;
                mCategoryAdapter.loadMoreFail();
            }

            @Override
            public void onDataLoaded(HomeModels homeModel) {
                // Appends instead of replacing, and these requests show no loading view.
                mCategoryAdapter.addData(homeModel.getData());
                if (homeModel.getmPageBean().isHasNext()) {
                    mCategoryAdapter.loadMoreComplete();
                } else {
                    mCategoryAdapter.loadMoreEnd();
                }
            }
        };
        CategoryHelp.CategoryData2(callback, page, category_id, type, isShowCoupon, pId);
    }

    @Override
    public void clickSynthesize() {
        type = 1;
        getNet(type);
    }

    @Override
    public void clickSales() {
        type = 2;
        getNet(type);
    }

    @Override
    public void clickPrice(boolean low2high) {
        if (low2high) {
            type = 3;
        } else {
            type = 4;
        }
        getNet(type);
    }

    @Override
    public void clickIsshowCoupon(boolean isShow) {
        // Changes only the coupon flag, then reloads page 1 with the current sort code.
        if (isShow) {
            isShowCoupon = 1;
        } else
            isShowCoupon = 0;
        getNet(type);
    }
}
