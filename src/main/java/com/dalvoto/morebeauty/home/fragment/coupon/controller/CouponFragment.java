/*
 * Coupon screen: a swipe-refresh wrapper around an XRecyclerView whose header is an auto-playing
 * banner and whose rows come from CouponAdapter. Loading is chained: initData and every
 * pull-to-refresh fetch the banner, and only the banner's success handler resets to page 1 and
 * requests the list, so a banner failure ends with a toast and no list request. Load-more advances
 * page and requests the next page; page and loadingMore decide whether a result replaces or
 * appends rows and whether a failure rolls the page back. All results come back through
 * CouponController, with this fragment passed as the controller.
 */
package com.dalvoto.morebeauty.home.fragment.coupon.controller;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.coupon.adapter.CouponAdapter;
import com.dalvoto.morebeauty.home.fragment.coupon.bean.CouponBannerBean;
import com.dalvoto.morebeauty.home.fragment.coupon.bean.CouponListBean;
import com.dalvoto.morebeauty.home.fragment.coupon.model.CouponModel;
import com.dalvoto.morebeauty.home.fragment.coupon.model.CouponModelImpl;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.view.SuperSwipeRefreshLayout;
import com.dalvoto.morebeauty.view.XRecyclerViewSetting;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券界面
 * <p>界面有一个Banner头部和一个XRecyclerView。<p/>
 * <p>实现的监听有OnRefreshListener（下拉刷新）、LoadingListener（加载更多）。<p/>
 */
public class CouponFragment extends BaseFragment implements
        XRecyclerView.LoadingListener,
        SwipeRefreshLayout.OnRefreshListener,CouponController {

    @BindView(R.id.coupon_SwipeRefreshLayout)
    SuperSwipeRefreshLayout coupon_SwipeRefreshLayout;
    @BindView(R.id.coupon_XRecyclerView)
    XRecyclerView coupon_XRecyclerView;

    /**
     * The model keeps the page parameter between calls, so each getCouponList must follow a
     * setCouponParam for the page wanted.
     */
    private CouponModel couponModel=new CouponModelImpl();
    private CouponAdapter couponAdapter;
    /**
     * The list page last asked for.
     */
    private int page = 1;
    /**
     * Whether the list request in flight is a load-more of the next page.
     */
    private boolean loadingMore;


    /**
     * Built in code in initData rather than bound; onStart and onStop dereference it, so it must
     * already exist when they run.
     */
    Banner banner;



    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_coupon, null);
    }

    @Override
    public void initData() {
        coupon_SwipeRefreshLayout.setOnRefreshListener(this);
        XRecyclerViewSetting.get().linearLayoutSetting(coupon_XRecyclerView,getContext());
        coupon_XRecyclerView.setLoadingListener(this);
        coupon_XRecyclerView.setPullRefreshEnabled(false);//是否打开下拉刷新
        coupon_XRecyclerView.setLoadingMoreEnabled(true);//是否打开上拉加载
        coupon_XRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.SysProgress);//设置刷新样式

        banner = new Banner(getActivity());
        // Height is a quarter of HomeUI.H, so an H of 1920 gives a banner 480 high.
        banner.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, HomeUI.H/4));
        coupon_XRecyclerView.addHeaderView(banner);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner passes each entry of its images list as path, so the cast matches the
                // List<String> set in getCouponBannerSuccess.
                GlideUtil.getInstance().loadImageView(imageView, (String) path);
            }
        });
        couponAdapter = new CouponAdapter(getContext());
        coupon_XRecyclerView.setAdapter(couponAdapter);

        // Starts the banner-then-list chain; the list is requested only from the banner success
        // callback.
        couponModel.getCouponBanner(CouponFragment.this,getContext());
    }

    // region net request

    @Override
    public void getCouponBannerSuccess(CouponBannerBean couponBannerBean) {
        List<String> images = new ArrayList<>();
        // A missing rst or data gives an empty image list, and the banner still starts and the
        // list is still requested.
        if (couponBannerBean.getRst() != null && couponBannerBean.getRst().getData() != null) {
            for (CouponBannerBean.Banner item : couponBannerBean.getRst().getData()) {
                images.add(item.getImg());
            }
        }
        banner.setImages(images);
        banner.start();

        // Every banner success, including one from pull-to-refresh, restarts at page 1, so the
        // list result replaces the adapter's rows.
        page = 1;
        couponModel.setCouponParam("1");
        couponModel.getCouponList(CouponFragment.this,getContext());

    }

    @Override
    public void getCouponListSuccess(CouponListBean couponListBean) {
        // Flags and indicators are cleared before the rst check, so a response without rst still
        // stops both the refresh and load-more spinners.
        loadingMore = false;
        coupon_SwipeRefreshLayout.setRefreshing(false);
        coupon_XRecyclerView.loadMoreComplete();
        CouponListBean.Rst rst = couponListBean.getRst();
        if (rst == null) {
            return;
        }
        // page, not loadingMore, chooses replace or append: after two load-mores page is 3 and the
        // rows are appended.
        if (page == 1) {
            couponAdapter.setData(rst.getData());
        } else {
            couponAdapter.addData(rst.getData());
        }
        // A response without page info counts as the last page and turns load-more off.
        coupon_XRecyclerView.setNoMore(rst.getPageInfo() == null || !rst.getPageInfo().isHasNext());
    }

    @Override
    public void getCouponFailure(String errorMsg) {
        coupon_SwipeRefreshLayout.setRefreshing(false);
        coupon_XRecyclerView.loadMoreComplete();
        // A failed next page is asked for again on the next load-more.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    // endregion

    // region listener

    @Override
    public void onRefresh() {
        // Refresh reloads the banner; its success handler then reloads page 1 of the list.
        couponModel.getCouponBanner(CouponFragment.this,getContext());
    }

    @Override
    public void onLoadMore() {
        // page advances before the request, and getCouponFailure undoes the step if the request
        // fails.
        page++;
        loadingMore = true;
        couponModel.setCouponParam(String.valueOf(page));
        couponModel.getCouponList(CouponFragment.this,getContext());
    }
    // endregion

    // region Banner

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play follows the visible lifetime: started in onStart, stopped in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    // endregion
}
