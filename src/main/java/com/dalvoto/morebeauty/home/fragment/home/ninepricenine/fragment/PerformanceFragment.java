/*
 * Shows a special-event product list for one category: a two-column product grid under a header
 * that holds a banner and a top recommendation list, loaded page by page through
 * CategoryHelp.getSpecialList. onBaseCreate reads the category id, title and flag from the
 * arguments, builds the grid and starts the first request after a short delay. After that, the
 * scroll listener requests later pages, while page, hasMore and isLoading carry the paging state
 * shared with the request callbacks. Tapping a product in the grid or in the header opens its
 * detail screen. Leaving through the title back button or a back press posts a DialogEvent before
 * the fragment is popped.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.altato.net.bean.ProduceModel;
import com.altato.net.module.SpecialListModel;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.fragment.SearchFragment;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetialHelper;
import com.dalvoto.morebeauty.home.fragment.home.adapter.CategoryAdapter;
import com.dalvoto.morebeauty.home.fragment.home.help.CategoryHelp;
import com.dalvoto.morebeauty.home.fragment.home.help.RecyclerViewDivider;
import com.dalvoto.morebeauty.home.fragment.home.view.SpecialListHeader;
import com.dalvoto.morebeauty.home.fragment.main.api.DialogEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专场二级页面
 */
public class PerformanceFragment extends BaseFragment implements SpecialListHeader.IClickGoods{
    /**
     * These argument keys are written by both newInstance overloads and read back in onBaseCreate,
     * so both sides must use the same keys.
     */
    private static final String MPID = "category_id";//父分类的ID
    private static final String TITLE_NAME = "title_name";
    private static final String FLAG = "flag";

    /**
     * One-based number of the last requested page; it is raised before a next-page request and
     * rolled back when that request fails.
     */
    int page = 1;

    private String mPid;
    private int flag=0;

    CategoryAdapter adapter;
    @BindView(R.id.fragment_performance_recyclerview)
    RecyclerView recyclerview;
    List<ProduceModel> mProductList=new ArrayList<>();

    private SpecialListHeader mHeaderView;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * hasMore comes from the last usable response's page info. isLoading stays true from the start
     * of a request until either callback runs. Together they gate scroll-triggered loading.
     */
    private boolean hasMore=false;
    private boolean isLoading=false;

    /**
     * Stores no flag, so onBaseCreate falls back to flag 0 for fragments built here.
     */
    public static PerformanceFragment newInstance(String category_id, String titleName){
        Bundle args = new Bundle();
        args.putString(MPID,category_id);
        args.putString(TITLE_NAME,titleName);
        PerformanceFragment performanceFragment = new PerformanceFragment();
        performanceFragment.setArguments(args);
        return performanceFragment;
    }

    public static PerformanceFragment newInstance(String category_id, String titleName,int flag){
        Bundle args = new Bundle();
        args.putString(MPID,category_id);
        args.putString(TITLE_NAME,titleName);
        args.putInt(FLAG,flag);
        PerformanceFragment performanceFragment = new PerformanceFragment();
        performanceFragment.setArguments(args);
        return performanceFragment;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Missing arguments fall back to an empty category id, flag 0 and the title 专场.
        mPid = getArguments().getString(MPID,"");
        flag = getArguments().getInt(FLAG,0);
        titleText.setText(getArguments().getString(TITLE_NAME,"专场"));
        initRecyclerView();
        // The first page is requested 500 ms after setup, by which point the adapter and header
        // that the callback fills already exist.
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSimplelists();
            }
        },500);
        titleRightImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_title_search));
        titleRightImg.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back, R.id.title_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Both exit paths, this one and onBackPressedSupport, post a DialogEvent before
                // leaving, so any subscriber is notified however the page is closed.
                EventBus.getDefault().post(new DialogEvent());
                getSupportDelegate().pop();
                break;
            case R.id.title_right_img:
                getSupportDelegate().start(SearchFragment.getInstance());
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        EventBus.getDefault().post(new DialogEvent());
        return super.onBackPressedSupport();
    }

    private void initRecyclerView(){
        // A span count of 2 gives the two-column grid; the header added to the adapter also counts
        // as an item in the item count used by the scroll check.
        final GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 6, ContextCompat.getColor(getContext(),R.color.color_f4f4f4)));
        recyclerview.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 6, ContextCompat.getColor(getContext(),R.color.color_f4f4f4)));

        adapter = new CategoryAdapter(R.layout.item_produce, mProductList);
        recyclerview.setAdapter(adapter);
        mHeaderView = new SpecialListHeader(getContext());
        mHeaderView.setListener(this);
        // The header shows the banner and the top recommendations; this fragment is its listener,
        // so taps on header products arrive in clickGoods.
        adapter.setHeaderView(mHeaderView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped product is read from the adapter's data at position. Its coupon
                // times, id, coupon flag, prices and commission rate go to the detail screen with
                // the source tag ListAction and the category id.
                ProduceModel item = (ProduceModel) adapter.getData().get(position);
                GoodsDetialHelper.goToDetial(getSupportDelegate(),item.getCoupon_start_time(),item.getCoupon_end_time()
                        ,item.getGoods_id(),item.getIs_coupon(),item.getCoupon_price(),item.getPrice(),item.getDiscount_price()
                        ,item.getCommission_rate(),"ListAction",mPid);
            }
        });

        // 滑到底部且还有下一页时加载下一页
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling has stopped with the last item visible.
                // Example: a header plus 20 products gives 21 items, so position 20 must be on
                // screen; hasMore must also be true and no request may be in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && gridLayoutManager.findLastVisibleItemPosition() >= gridLayoutManager.getItemCount() - 1) {
                    if (hasMore && !isLoading){
                        page=++page;
                        getSimplelists();
                    }
                }
            }
        });

    }

    //分页获取专场商品
    private void getSimplelists() {
        // Set before the request goes out, so the scroll listener cannot start a second request
        // while this one is pending.
        isLoading = true;
        // Only the first page shows the full loading view; later pages load without it.
        if (page == 1) {
            showLoaddingView();
        }

        int menu = 0;
        // A category id that is not an integer, including the empty default, leaves menu at 0, and
        // the request still goes out.
        try {
            menu = Integer.parseInt(mPid);
        }catch (Exception e){
        }

        CategoryHelp.getSpecialList(new DataSource.Callback<SpecialListModel>() {
            @Override
            public void onDataNotAvailable(String strRes) {
                isLoading = false;
                // Rolling the page back makes the next scroll retry the same page: a failure on
                // page 3 leaves page at 2, and the next trigger raises it to 3 again.
                if (page > 1) {
                    page--;
                }
                hideLoaddingView();
                Application.showToast(strRes);
            }

            @Override
            public void onDataLoaded(SpecialListModel model) {
                isLoading = false;
                hideLoaddingView();
                // A null model or null data returns here without updating hasMore, so the previous
                // value keeps governing further paging.
                if (model == null) {
                    return;
                }
                if(model.getData()==null){
                    return;
                }
                hasMore=model.getmPageBean().isHasNext();

                // The banner and the top recommendations are set only from the first page's
                // response; later pages only add products.
                if (page==1){
                    if(model.getBanner()!=null){
                        mHeaderView.setImageView(model.getBanner());
                    }
                    if(model.getData().getTop()!=null){
                        mHeaderView.setSpecialRecommendList(model.getData().getTop());
                    }
                }

                // Each page's products are appended after the ones already shown, never replacing
                // them, so the grid grows with every page.
                adapter.addData(model.getData().getList());

                // Sets the adapter's load-more state to complete or ended from the same page flag
                // that set hasMore.
                if (model.getmPageBean().isHasNext()) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        },page,menu,flag);
    }

    @Override
    public void clickGoods(ProduceModel model) {
        // Uses the same detail navigation as a grid tap, but with the source tag
        // ListRecommendAction for products tapped in the header's recommendation list.
        GoodsDetialHelper.goToDetial(getSupportDelegate(),model.getCoupon_start_time(),model.getCoupon_end_time()
        ,model.getGoods_id(),model.getIs_coupon(),model.getCoupon_price(),model.getPrice(),model.getDiscount_price()
        ,model.getCommission_rate(),"ListRecommendAction",mPid);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_performance_layout;
    }

    /**
     * 根布局
     */
    @Override
    public boolean isRootLayout() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogEvent dialogEvent){
        if(dialogEvent==null){
            return;
        }
    }
}
