/*
 * Shows a flash-sale list split into time slots, with one highlighted top item above a paged list.
 * onBaseCreate reads the slot list, builds a tab per slot except the last, and loads page 1 of the
 * first window. Selecting a tab recomputes the window and status, clears the adapter and restarts
 * at page 1, while onLoadMore requests the next page of the same window. Each accepted reply goes
 * through addData, which on page 1 redraws the top item and resets the app bar before appending
 * rows. Taps on the top item or a row open the detail screen unless the goods are sold out.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.core.base.Application;
import com.altato.core.base.BaseFragment;
import com.altato.net.DataSource;
import com.altato.net.module.QucikBuyModel;
import com.altato.net.module.QuickGoodsBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.Search.utils.NormalDataUtil;
import com.dalvoto.morebeauty.home.fragment.Search.utils.SaleProgressView;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.QuickBuyGoodsAdapter;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.QuickBuyGoodsViewHolder;
import com.dalvoto.morebeauty.home.fragment.goods.api.GoodsHelper;
import com.dalvoto.morebeauty.home.fragment.goods.api.QuickTimeBean;
import com.dalvoto.morebeauty.home.fragment.goods.api.QuickTimeDataBean;
import com.dalvoto.morebeauty.home.fragment.home.help.RecyclerViewDivider;

import java.util.List;

public class QuickBuyGoodsFragment extends BaseFragment implements QuickBuyGoodsViewHolder.IClickGoodsItem, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.easyrecyclerview_main)
    EasyRecyclerView easyrecyclerviewMain;
    @BindView(R.id.fragment_nine_appbarlayout)
    AppBarLayout fragmentNineAppbarlayout;
    @BindView(R.id.fragment_nine_coordinator)
    CoordinatorLayout fragmentNineCoordinator;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.dialog_mod_icon_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_top_goods)
    LinearLayout ll_top_goods;
    @BindView(R.id.progress_sale)
    SaleProgressView progressSale;
    @BindView(R.id.tv_buy_top)
    TextView tvBuyTop;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_tmall)
    ImageView ivTmall;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    Unbinder unbinder;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    private QuickBuyGoodsAdapter mAdapter;
    /**
     * Page of the current window: 1 after creation and after each tab selection, raised by one on
     * each load-more.
     */
    int page = 1;
    /**
     * Window bounds passed to GoodsHelper.getQucikBuy. Both are integer-divided by 1000 before any
     * request, so 1234567 becomes 1234.
     */
    private long startTime;
    private long endTime;
    /**
     * Top item from the latest accepted page-1 reply, or null when that reply had no top list.
     * clickTopGoods reads it.
     */
    private QuickGoodsBean quickGoodsBean;
    /**
     * Status of the selected slot. It starts at 2 to match the first request; 3 changes the header
     * styling and blocks opening the top item.
     */
    private int status = 2;
    /**
     * One-shot flag, so the tab strip is scrolled only for the first request.
     */
    private boolean isScroll = true;
    private QuickTimeDataBean qucikTimeList;
    /**
     * Raised on each tab selection, so a reply to a request made before it is dropped.
     */
    private int slotSelection;

    public static QuickBuyGoodsFragment getInstance() {
        return new QuickBuyGoodsFragment();
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        qucikTimeList = NormalDataUtil.getQucikTimeList();
        startTime = qucikTimeList.getStartTime();
        endTime = qucikTimeList.getEndTime();
        // Footer the adapter shows while more pages may load; setNoMore supplies the layout shown
        // after stopMore.
        View moreView = View.inflate(getContext(), R.layout.view_more, null);
        mAdapter = new QuickBuyGoodsAdapter(getContext(), this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        easyrecyclerviewMain.addItemDecoration(new RecyclerViewDivider(getContext(), 0, 3, ContextCompat.getColor(getContext(), R.color.color_f4f4f4)));
        easyrecyclerviewMain.setLayoutManager(manager);
        easyrecyclerviewMain.setAdapter(mAdapter);
        mAdapter.setMore(moreView, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The last time entry gets no tab because each tab takes the next entry as its end. With
        // five entries, four tabs are built and tab 3 spans entries 3 and 4.
        for (int i = 0; i < qucikTimeList.getTimeBeanList().size() - 1; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_quick_time_top, null);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvStatus = view.findViewById(R.id.tv_status);
            // Takes characters 11 to 15 of the formatted time; a string shorter than 16 characters
            // throws StringIndexOutOfBoundsException.
            tvTime.setText(qucikTimeList.getTimeBeanList().get(i).getTimeFormat().substring(11, 16));
            // Statuses 1 and 2 share one label and 3 gets another; 4 or any other value keeps the
            // text from the item layout.
            switch (qucikTimeList.getTimeBeanList().get(i).getStatus()) {
                case 1:
                case 2:
                    tvStatus.setText("已开抢");
                    break;
                case 3:
                    tvStatus.setText("即将开场");
                    break;
                case 4:
                    break;
            }

            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        // Added after all tabs exist, so the automatic selection of the first added tab triggers
        // no load; the first request comes from the call at the end of this method.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                page = 1;
                slotSelection++;
                if (null != mAdapter) {
                    // Cleared before the request so rows of the previous slot do not mix with the
                    // new slot's page 1.
                    mAdapter.clear();
                }
                // The window runs from this slot's time to the next slot's time, both divided by
                // 1000.
                startTime = qucikTimeList.getTimeBeanList().get(position).getTimeLong() / 1000;
                endTime = qucikTimeList.getTimeBeanList().get(position + 1).getTimeLong() / 1000;
                status = qucikTimeList.getTimeBeanList().get(position).getStatus();
                initData(page, status);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Divided only now, so the first window is scaled the same way as the tab windows, which
        // divide when a tab is selected.
        startTime = startTime / 1000;
        endTime = endTime / 1000;
        initData(page, 2);
    }

    /**
     * Posts the one-time tab scroll to run after pending layout; the null check skips it if the
     * field was cleared by then. The selection counter is captured before the request, so any tab
     * chosen meanwhile makes the reply stale.
     */
    private void initData(int page, final int status) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout != null) {
                    if (isScroll) {
                        tabLayout.setScrollPosition(7, 0, true);
                        isScroll = false;
                    }
                }
            }
        });
        final int requestSlotSelection = slotSelection;
        GoodsHelper.getQucikBuy(startTime, endTime, page, 20, new DataSource.Callback<QucikBuyModel>() {
            @Override
            public void onDataNotAvailable(String error) {
                // Errors are toasted whatever the current selection.
                Application.showToast(error);
            }

            @Override
            public void onDataLoaded(QucikBuyModel qucikBuyModel) {
                // Uses the page and status the request was made with, not whatever the fields hold
                // when the reply arrives. A reply to an earlier tab selection is dropped.
                if (requestSlotSelection != slotSelection) {
                    return;
                }
                addData(qucikBuyModel, page, status);
            }
        });
    }

    /**
     * Null model or data returns with load-more left running. On page 1, a null or empty top list
     * hides the top item.
     */
    private void addData(QucikBuyModel qucikBuyModel, int page, int status) {
        if (qucikBuyModel == null) {
            return;
        }
        if (qucikBuyModel.getData() == null) {
            return;
        }
        // Status 3 picks one background and header title, and every other status picks the other
        // pair. This runs on every page, not only page 1.
        if (status == 3) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_c9c8c8);
            if (drawable != null) {
                tvBuyTop.setBackground(drawable);
            }
            tv_top_title.setText("热门关注");
        } else {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_ff5000);
            if (drawable != null) {
                tvBuyTop.setBackground(drawable);
            }
            tv_top_title.setText("即将售空");
        }
        if (page == 1) {
            // On page 1 the app bar offset is reset to 0, so the header starts fully expanded for
            // the new list. The cast requires the app bar to sit in a CoordinatorLayout.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fragmentNineAppbarlayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
            if (qucikBuyModel.getData().getTop() != null && qucikBuyModel.getData().getTop().size() > 0) {
                quickGoodsBean = qucikBuyModel.getData().getTop().get(0);
                ll_top_goods.setVisibility(View.VISIBLE);
                if (ivImg != null) {
                    if (quickGoodsBean.getImg() != null) {
                        GlideUtil.getInstance().loadImageView(ivImg, quickGoodsBean.getImg());
                    }
                }

                // Shop type 1 shows ivTmall; any other value hides it.
                if (quickGoodsBean.getShop_type() == 1) {
                    ivTmall.setVisibility(View.VISIBLE);
                } else {
                    ivTmall.setVisibility(View.GONE);
                }

                // Null, empty or "0" hides the coupon label; otherwise a suffix is appended, so
                // "5" becomes "5元券". "0.00" is not equal to "0" and is shown.
                if (quickGoodsBean.getCoupon_price() != null && !quickGoodsBean.getCoupon_price().equals("")) {
                    if (quickGoodsBean.getCoupon_price().equals("0")) {
                        tvCoupon.setVisibility(View.GONE);
                    } else {
                        tvCoupon.setVisibility(View.VISIBLE);
                        tvCoupon.setText(quickGoodsBean.getCoupon_price() + "元券");
                    }
                } else {
                    tvCoupon.setVisibility(View.GONE);
                }

                tvGoodsTitle.setText(quickGoodsBean.getTitle());

                tvPrice.setText(quickGoodsBean.getDiscount_price());
                tvOldPrice.setText("\u00A5" + quickGoodsBean.getPrice());

                // A non-empty commission price goes into the button text after the ¥ sign; null or
                // empty falls back to a plain label.
                if (quickGoodsBean.getCommission_price() != null && !quickGoodsBean.getCommission_price().equals("")) {
                    tvBuyTop.setText("抢赚\u00A5" + quickGoodsBean.getCommission_price());
                } else {
                    tvBuyTop.setText("抢购");
                }

                // Both counts stay 0 when total_num is null. Any parse failure, including a null
                // or non-numeric sale_num, resets both to 0. Totals "100" and "37" give the bar
                // 100 and 37.
                int totalNum = 0;
                int saleNum = 0;
                if (quickGoodsBean.getTotal_num() != null) {
                    try {
                        totalNum = Integer.parseInt(quickGoodsBean.getTotal_num());
                        saleNum = Integer.parseInt(quickGoodsBean.getSale_num());
                    } catch (Exception e) {
                        totalNum = 0;
                        saleNum = 0;
                    }
                }
                progressSale.setTotalAndCurrentCount(totalNum, saleNum);
            } else {
                quickGoodsBean = null;
                ll_top_goods.setVisibility(View.GONE);
            }
        }

        // A null list returns without stopping load-more.
        if (qucikBuyModel.getData().getList() == null) {
            return;
        }
        // Fewer than 10 rows ends paging even though 20 are requested. 15 rows keep load-more on
        // and lead to page 2, while 9 rows stop it.
        if (qucikBuyModel.getData().getList().size() < 10) {
            mAdapter.stopMore();
        }
        List<QuickGoodsBean> goodslist = qucikBuyModel.getData().getList();
        // Each row is stamped with the status of the slot it was requested for before it reaches
        // the adapter.
        for (int i = 0; i < goodslist.size(); i++) {
            goodslist.get(i).setStatus(status);
        }
        mAdapter.addAll(goodslist);
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R.id.ll_top_goods)
    public void clickTopGoods() {
        // Sold out is detected by string equality of total_num and sale_num, so "100" and "100"
        // block the tap while "100" and "100.0" do not. The status field matches the slot the top
        // item came from, because stale replies are dropped.
        if (quickGoodsBean != null) {
            if (quickGoodsBean.getTotal_num() != null && quickGoodsBean.getTotal_num().equals(quickGoodsBean.getSale_num())) {
                return;
            }
            if (status == 3) {
                Toast.makeText(getContext(), "该商品还未开抢", Toast.LENGTH_SHORT).show();
                return;
            }
            GoodsDetialHelper.goToDetial(getSupportDelegate(), quickGoodsBean.getCoupon_start_time(), quickGoodsBean.getCoupon_end_time(),
                    quickGoodsBean.getGoods_id(), quickGoodsBean.getIs_coupon(), quickGoodsBean.getCoupon_price(), quickGoodsBean.getPrice(), quickGoodsBean.getDiscount_price(),
                    quickGoodsBean.getCommission_rate() + "", "QuickBuyAction", "0");
            // Logged only after navigation has been requested, and only for the top item.
            MineApplication.onEvent(getContext(), "BuyLimitGoodClick");
        }
    }

    @Override
    public void clickGoodsItem(QuickGoodsBean bean) {
        // Uses the same sold-out check as the top item, but has no status-3 block and logs no
        // event.
        if (bean.getTotal_num() != null && bean.getTotal_num().equals(bean.getSale_num())) {
            return;
        }
        GoodsDetialHelper.goToDetial(getSupportDelegate(), bean.getCoupon_start_time(), bean.getCoupon_end_time(),
                bean.getGoods_id(), bean.getIs_coupon(), bean.getCoupon_price(), bean.getPrice(), bean.getDiscount_price(),
                bean.getCommission_rate() + "", "QuickBuyAction", "0");
    }

    @Override
    public void onLoadMore() {
        // slotSelection is not raised, so this reply is accepted unless a tab is selected before
        // it arrives.
        page++;
        initData(page, status);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_quick_buy;
    }

    @Override
    public boolean isRootLayout() {
        return true;
    }
}
