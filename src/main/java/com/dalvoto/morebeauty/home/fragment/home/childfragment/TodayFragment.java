/*
 * Shows one category's home feed: a RecyclerView whose HomeAdapter carries a HomeHeader (banners,
 * group photos, menus, recommendations, group-buy ad) above a paged list of ProduceModel items.
 * onLazyInitView wires the list, header and listeners, then starts refresh for page 1 of the list
 * and getData for the header parts through HomeHelper; callbacks fill the header or adapter and
 * stop the SwipeRefreshLayout spinner. Load-more advances the shared page counter and appends.
 * Clicks open screens through the grandparent MainFragment and are logged with
 * MineApplication.onEvent. A LoginEvent from EventBus sets a flag that reloads the list when the
 * fragment next becomes visible.
 */
package com.dalvoto.morebeauty.home.fragment.home.childfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altato.core.base.Application;
import com.altato.core.base.BaseFragment;
import com.altato.core.listener.OnNetworkListener;
import com.altato.net.DataSource;
import com.altato.net.bean.BannerModule;
import com.altato.net.bean.GroupModule;
import com.altato.net.bean.HomeModels;
import com.altato.net.bean.HomeRecommendBean;
import com.altato.net.bean.HomeRecommendModule;
import com.altato.net.bean.MenuData;
import com.altato.net.bean.MenuModule;
import com.altato.net.bean.PhotoData;
import com.altato.net.bean.ProduceModel;
import com.altato.net.help.HomeHelper;
import com.altato.net.module.AdvertisingBean;
import com.altato.net.module.AdvertisingDetailBean;
import com.altato.net.module.CommitOrderBean;
import com.altato.net.module.QuickGoodsBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.account.api.TaoBaoUtils;
import com.dalvoto.morebeauty.home.fragment.account.eventbus.LoginEvent;
import com.dalvoto.morebeauty.home.fragment.account.eventbus.SexEvent;
import com.dalvoto.morebeauty.home.fragment.alisdk.TaobaoWebViewFragment;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetailFragment;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetialHelper;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsShareDialogFragment;
import com.dalvoto.morebeauty.home.fragment.goods.QuickBuyGoodsFragment;
import com.dalvoto.morebeauty.home.fragment.goods.WebFragment;
import com.dalvoto.morebeauty.home.fragment.goods.api.GoodsHelper;
import com.dalvoto.morebeauty.home.fragment.home.adapter.ClickToGetCouponListener;
import com.dalvoto.morebeauty.home.fragment.home.adapter.HomeAdapter;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment.PerformanceFragment;
import com.dalvoto.morebeauty.home.fragment.home.view.HomeHeader;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HomeHeader.ClickPicture, OnNetworkListener,ClickToGetCouponListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_index)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Initial list handed to HomeAdapter at construction; later pages reach the adapter through
     * setNewData and addData.
     */
    List<ProduceModel> mProductList = new ArrayList<>();
    HomeHeader mHomeLayout;
    HomeAdapter homeAdapter;
    /**
     * Last list page requested. refresh loads page 1, and onLoadMoreRequested increments this
     * before fetching. A failed load rolls it back, so after refresh (1) a failed request for 2
     * leaves 1 and the retry asks for 2 again.
     */
    int page = 1;
    /**
     * Category id from the "PID" argument, sent with every list request and as a string tracking
     * value on item clicks; stays 0 without arguments.
     */
    private int pId;
    /**
     * Appended to function to form the analytics page name; with no arguments it is null and the
     * concatenation yields the text "null".
     */
    private String name;
    /**
     * Last banner response from getData; clickbanner indexes its data list by the clicked
     * position, the same list given to setBannerList.
     */
    BannerModule mBanner;
    /**
     * Event ids for MineApplication.onEvent: banner clicks, menu clicks, and home ad photo clicks
     * (clickHomeAdv) respectively.
     */
    private static final String BANNER_EVENT="home_banner";
    private static final String MENU_EVENT="home_items";
    private static final String ROCOMMEND_EVENT="home_recommend";
    /**
     * Prefix of the analytics page name used identically by onPageStart and onPageEnd.
     */
    private static final String function="首页分类";
    private static final String MPID="PID";

    @Override
    public void onResume() {
        super.onResume();
        // Must match the onPageEnd name in onPause so the page's visible span is paired up.
        MobclickAgent.onPageStart(function+ name);
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(function+ name);
        MobclickAgent.onPause(getContext());

    }

    @Override
    public void onDestroy() {
        // Undoes the register in onBaseCreate so no LoginEvent is delivered to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Keys "PID" and "name" must match those written by getInstance; a fragment built without
        // arguments keeps pId 0 and name null.
        Bundle bundle=getArguments();
        if (bundle!=null){
            pId=bundle.getInt("PID");
            name=bundle.getString("name");
        }
        // Needed for onMessageEvent to receive LoginEvent; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Puts pid and name in the arguments Bundle rather than fields, so they are read back in
     * onBaseCreate, including after the system recreates the fragment.
     */
    public static TodayFragment getInstance(int pid,String name){
        Bundle bundle=new Bundle();
        bundle.putInt("PID",pid);
        bundle.putString("name",name);
        TodayFragment todayFragment=new TodayFragment();
        todayFragment.setArguments(bundle);
        return todayFragment;
    }
    private void initRefreshLayout(){
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_red_light);
        // true scales the spinner; it travels from 50 to 200 pixels from the top.
        mRefreshLayout.setProgressViewOffset(true, 50, 200); //设置下拉动画的起始偏移量和结束偏移量
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        homeAdapter = new HomeAdapter(mProductList, getContext());
        // One span, so the grid lays items out as a single column.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(homeAdapter);

        // The header is the adapter's header view; setListener routes its clickbanner, clickMenu,
        // clickHomeAdv, clickToList, clickGoods, quickCountDown and clickAdvGroupBuy callbacks
        // here.
        mHomeLayout = new HomeHeader(getContext());
        homeAdapter.setHeaderView(mHomeLayout);
        mHomeLayout.setListener(this);

        // Scrolling to the end of the list calls onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRefreshLayout.setOnRefreshListener(this);

        // refresh loads the list (and installs the coupon listener on success); getData loads
        // every header section except the group-buy ad, which getAdvertisingForGroupBuy fetches
        // below.
        refresh();
        getData();
        initRefreshLayout();
        // Lets the base fragment's network-retry action call networkClick, which reruns refresh.
        setOnNetworkListener(this);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProduceModel produceModel= (ProduceModel) adapter.getData().get(position);
                // Navigation needs a grandparent, cast to MainFragment; without one no screen
                // opens, but the share image below is still set.
                if (getParentFragment()!=null&&getParentFragment().getParentFragment()!=null){
                    // Type 1 items open PerformanceFragment with goods_id and title; any other
                    // type opens goods detail tagged "homeAction" with pId as text.
                    if (produceModel.getType()==1){
                        ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(PerformanceFragment.newInstance(produceModel.getGoods_id(),produceModel.getTitle()));
                    }else {
                        GoodsDetialHelper.goToDetial(((MainFragment)getParentFragment().getParentFragment()),produceModel.getCoupon_start_time(),produceModel.getCoupon_end_time(),produceModel.getGoods_id(),produceModel.getIs_coupon(),produceModel.getCoupon_price(),produceModel.getPrice(),produceModel.getDiscount_price(),produceModel.getCommission_rate(),"homeAction",pId+"",produceModel.getOrigin());
                    }
                }
                // Stores the image in a static share bean read later by the share dialog.
                GoodsShareDialogFragment.goodsDetailShareBean.setImg(produceModel.getImg());

            }
        });
        getAdvertisingForGroupBuy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented first because getHomeData reads the field; rolled back on failure.
        page++;
        getHomeData();
    }

    private void getHomeData() {
        HomeHelper.HomeRecyData(new DataSource.Callback<HomeModels>() {
            @Override
            public void onDataNotAvailable(String msg) {
                Application.showToast(msg);
                // Restores the page number so the next load-more retries the same page.
                page--;
                homeAdapter.loadMoreFail();
            }

            @Override
            public void onDataLoaded(HomeModels homeModels) {
                if (homeModels == null) {
                    return;
                }
                homeAdapter.addData(homeModels.getData());
                // hasNext decides whether the adapter keeps offering more pages (loadMoreComplete)
                // or shows the end (loadMoreEnd).
                if (homeModels.getmPageBean().isHasNext()) {
                    homeAdapter.loadMoreComplete();
                } else {
                    homeAdapter.loadMoreEnd();
                }
            }
        }, page, pId, 1);
    }

    private void refresh() {
        // Requests page 1 regardless of the page field and replaces the adapter data with
        // setNewData.
        HomeHelper.HomeRecyData(new DataSource.Callback<HomeModels>() {
            @Override
            public void onDataNotAvailable(String msg) {
                Application.showToast(msg);
                // The view field may already be cleared by unbind when the callback arrives.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onDataLoaded(HomeModels homeModels) {
                homeAdapter.setNewData(homeModels.getData());
                if (homeModels.getmPageBean().isHasNext()) {
                    // Sets the counter back so the next load-more asks for page 2.
                    page = 1;
                    homeAdapter.loadMoreComplete();
                } else {
                    homeAdapter.loadMoreEnd();
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                // After each successful refresh the adapter's coupon buttons call getCoupon on
                // this fragment.
                homeAdapter.setClickToGetCouponListener(TodayFragment.this);
            }
        }, 1, pId, 1);
    }

    /**
     * 获取首页数据
     */
    private void getData() {
        // Banner data goes both to the header and to mBanner for clickbanner.
        HomeHelper.homeActData(new DataSource.Callback<BannerModule>() {
            @Override
            public void onDataNotAvailable(String msg) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                Application.showToast(msg);
            }

            @Override
            public void onDataLoaded(BannerModule bannerModule) {
                mHomeLayout.setBannerList(bannerModule.getData());
                mBanner =bannerModule;
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Group photos for the header; each section stops the spinner independently on success or
        // failure.
        HomeHelper.groupOldGroups(new DataSource.Callback<GroupModule>() {
            @Override
            public void onDataNotAvailable(String msg) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                Application.showToast(msg);
            }

            @Override
            public void onDataLoaded(GroupModule groupModule) {
                mHomeLayout.setPhotoList(groupModule.getData());
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Menu entries; a null response leaves the header menu and spinner untouched.
        HomeHelper.getMenuList(new DataSource.Callback<MenuModule>() {
            @Override
            public void onDataNotAvailable(String msg) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                Application.showToast(msg);
            }

            @Override
            public void onDataLoaded(MenuModule menuModule) {
                if (menuModule == null) {
                    return;
                }
                mHomeLayout.setMenuList(menuModule.getData());
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Split out because quickCountDown reloads only the recommendations.
        getHomeList();
    }

    /**
     *获取首页推荐数据
     */
    private void getHomeList(){
        // Failure stops the spinner and toasts; success only fills the header and leaves the
        // spinner to the other calls.
        HomeHelper.getRecommendList(new DataSource.Callback<HomeRecommendModule>() {
            @Override
            public void onDataNotAvailable(String msg) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                Application.showToast(msg);
            }

            @Override
            public void onDataLoaded(HomeRecommendModule homeRecommendModule) {
                if (homeRecommendModule == null) {
                    return;
                }
                mHomeLayout.setHomeRecommendList(homeRecommendModule.getData());
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_today;
    }

    @Override
    public boolean isRootLayout() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the product list; header sections keep the data loaded by
        // getData.
        refresh();
    }

    private void goToTaoBaoUrl(String url, String title) {
        if (getParentFragment()!=null&&getParentFragment().getParentFragment()!=null){
            ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(TaobaoWebViewFragment.newInstance(url,title));
        }

    }



    /**
     * 点击banner
     *
     * @param position position
     */
    @Override
    public void clickbanner(int position) {
        if (getParentFragment()!=null&&getParentFragment().getParentFragment()!=null){
            // The empty-URL check comes before the type: a banner of type 2 with an empty URL
            // still opens PerformanceFragment with group_id and note. Otherwise type 2 goes to
            // TaoBaoUtils.getToabaoURl and any other type to WebFragment.
            if (mBanner.getData().get(position).getUrl().equals("")) {
                ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(PerformanceFragment.newInstance(mBanner.getData().get(position).getGroup_id(),mBanner.getData().get(position).getNote()));
            }else if (mBanner.getData().get(position).getType() ==2 ){
                TaoBaoUtils.getToabaoURl(getActivity(),mBanner.getData().get(position).getUrl());
            }else {
                ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(WebFragment.showWebFragment(mBanner.getData().get(position).getUrl()));
            }
            // Logged with the banner's photo value whenever the grandparent exists.
            MineApplication.onEvent(getContext(),BANNER_EVENT,mBanner.getData().get(position).getPhoto());

        }


    }

    /**
     * 点击菜单
     *
     * @param menuData menuData
     */
    @Override
    public void clickMenu(MenuData menuData) {
        if (getParentFragment()!=null&&getParentFragment().getParentFragment()!=null){
            // Non-empty URL: type 2 goes to TaoBaoUtils.getToabaoURl, others to WebFragment; empty
            // URL opens PerformanceFragment with the menu id and name.
            if (!menuData.getUrl().equals("")) {
                if (menuData.getType()==2) {
                    TaoBaoUtils.getToabaoURl(getActivity(), menuData.getUrl());
                }else {
                    ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(WebFragment.showWebFragment(menuData.getUrl()));

                }
            } else {
                ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(PerformanceFragment.newInstance(menuData.getId(),menuData.getName()));
            }
            // Logged under MENU_EVENT with the menu name.
            MineApplication.onEvent(getContext(),MENU_EVENT,menuData.getName());

        }


    }

    /**
     * 点击首页广告
     *
     * @param photoData photoData
     */
    @Override
    public void clickHomeAdv(PhotoData photoData) {
        if (getParentFragment()!=null&&getParentFragment().getParentFragment()!=null){
            // Same routing as clickMenu, applied to a header ad photo and logged under
            // ROCOMMEND_EVENT.
            if (!photoData.getUrl().equals("")) {
                if (photoData.getType() == 2) {
                    TaoBaoUtils.getToabaoURl(getActivity(), photoData.getUrl());
                }else {
                    ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(WebFragment.showWebFragment(photoData.getUrl()));
                }
            } else {
                ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(PerformanceFragment.newInstance(photoData.getId(),photoData.getName()));
            }
            MineApplication.onEvent(getContext(),ROCOMMEND_EVENT,photoData.getName());

        }
    }

    /**
     * 点击首页推荐数据
     *
     * @param homeRecommendBean homeRecommendBean
     */
    @Override
    public void clickToList(HomeRecommendBean homeRecommendBean) {
        if (getParentFragment()!=null&&getParentFragment().getParentFragment()!=null){
            // Type 1 opens QuickBuyGoodsFragment; 2 opens PerformanceFragment with id as text,
            // name and the extra argument 2; 3 uses the two-argument form. Any other type opens
            // nothing, but the click is still logged below.
            switch (homeRecommendBean.getType()) {
                //限时搶购
                case 1:
                    ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(QuickBuyGoodsFragment.getInstance());
                    break;
                case 2:
                    ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(PerformanceFragment.newInstance(homeRecommendBean.getId() + "",homeRecommendBean.getName(),2));
                    break;
                case 3:
                    ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(PerformanceFragment.newInstance(homeRecommendBean.getId() + "",homeRecommendBean.getName()));
                    break;
            }
            MineApplication.onEvent(getContext(),"TodayClickTop",homeRecommendBean.getName());

        }
    }

    /**
     * 点击首页二级数据
     *
     * @param quickGoodsBean quickGoodsBean
     * @param goodsName goodsName
     * @param resId resId
     */
    @Override
    public void clickGoods(QuickGoodsBean quickGoodsBean, String goodsName, int resId) {
        if (getParentFragment()!=null&&getParentFragment().getParentFragment()!=null) {
            // Commission rate and resId are converted to text; the action tag is
            // "AdvFourListGoodsAction".
            GoodsDetialHelper.goToDetial(((MainFragment) getParentFragment().getParentFragment()), quickGoodsBean.getCoupon_start_time(), quickGoodsBean.getCoupon_end_time(), quickGoodsBean.getGoods_id(), quickGoodsBean.getIs_coupon(), quickGoodsBean.getCoupon_price(), quickGoodsBean.getPrice(), quickGoodsBean.getDiscount_price(), quickGoodsBean.getCommission_rate() + "", "AdvFourListGoodsAction", resId + "",quickGoodsBean.getOrigin());
            MineApplication.onEvent(getContext(), "TodayClickGoods", goodsName);

        }
        // Runs outside the guard, so the share image is updated even when no screen opens.
        GoodsShareDialogFragment.goodsDetailShareBean.setImg(quickGoodsBean.getImg());
    }

    /**
     * 监听倒计时结束
     */
    @Override
    public void quickCountDown() {
        // Posts onto the UI thread since the header updates views; skipped when the fragment has
        // no activity.
        if (getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reloads recommendations and posts SexEvent(true) for other EventBus
                    // subscribers.
                    getHomeList();
                    EventBus.getDefault().post(new SexEvent(true));

                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pending login triggers one list reload on the next visible hint, then the flag is
        // cleared so later hints don't reload.
        if (isVisibleToUser&&isLogin){
            refresh();
            isLogin=false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Set by onMessageEvent, consumed by setUserVisibleHint.
     */
    private boolean isLogin=false;
    /**
     * MAIN delivers on the main thread. Only events with isLogin true set the flag; others leave
     * it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event){
        if (event.isLogin()){
            isLogin=true;
        }
    }

    @Override
    public void networkClick() {
        refresh();
    }

    /**
     * 获得广告
     */
    private void getAdvertisingForGroupBuy(){
        // Failure is silent: no toast and no spinner change.
        HomeHelper.getAdvertisingForGroupBuy(new DataSource.Callback<AdvertisingBean>() {
            @Override
            public void onDataLoaded(AdvertisingBean data) {
                // A null response or null payload leaves the header's group-buy ad unchanged.
                if (data==null||data.getData()==null){
                    return;
                }
                mHomeLayout.setAdvGroupBuy(data.getData());
            }

            @Override
            public void onDataNotAvailable(String msg) {

            }
        });
    }

    /**
     * 点击拼团 显示的广告
     * @param advertisingDetailBean advertisingDetailBean
     */
    @Override
    public void clickAdvGroupBuy(AdvertisingDetailBean advertisingDetailBean) {
        if (getParentFragment()!=null&&getParentFragment().getParentFragment()!=null){
            // click_param is the URL for type 1, the goods id for type 2 (tagged
            // "AdvertisingAction", "0"), the group for type 3, and the URL passed to
            // TaoBaoUtils.getToabaoURl for type 4. Other types open nothing but are still logged.
            switch (advertisingDetailBean.getClick_type()) {
                case 1:
                    //web
                    ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(WebFragment.showWebFragment(advertisingDetailBean.getClick_param()));
                    break;
                case 2:
                    //商品
                    ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(GoodsDetailFragment.newInstance(advertisingDetailBean.getCoupon_start_time(), advertisingDetailBean.getCoupon_end_time(), advertisingDetailBean.getClick_param(), advertisingDetailBean.getIs_coupon(), advertisingDetailBean.getCoupon_price(), advertisingDetailBean.getPrice(), advertisingDetailBean.getDiscount_price(), advertisingDetailBean.getCommission_rate(), "AdvertisingAction", "0"));
                    break;
                case 3:
                    ((MainFragment)getParentFragment().getParentFragment()).startBrotherFragment(PerformanceFragment.newInstance(advertisingDetailBean.getClick_param(),advertisingDetailBean.getGroupTitle()));
                    break;
                case 4:
                    TaoBaoUtils.getToabaoURl(getActivity(),advertisingDetailBean.getClick_param());
                    break;
            }
            MineApplication.onEvent(getContext(),"AdvClick","1");

        }
    }

    @Override
    public void getCoupon(ProduceModel produceModel) {
        // Called from the adapter's coupon button through the listener set in refresh.
        commitOrder(produceModel);
    }

    private void commitOrder(ProduceModel produceModel) {
        // Commits with goods id, coupon flag, cid and the "homeAction" tag; failure only shows a
        // toast.
        GoodsHelper.commitOrder(produceModel.getGoods_id(), produceModel.getIs_coupon(), produceModel.getCid(), "homeAction", new DataSource.Callback<CommitOrderBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                Application.showToast(msg);
            }

            @Override
            public void onDataLoaded(CommitOrderBean commitOrderBean) {
                String url = commitOrderBean.getUrl();
                // Opens the returned URL only when it is non-empty and the fragment is still
                // attached to an activity.
                if (!TextUtils.isEmpty(url)&&getActivity()!=null){
                    TaoBaoUtils.getToabaoURl(getActivity(),url);
                }
            }
        });
    }
}
