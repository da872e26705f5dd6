/*
 * Shows the products of one category id, taken from the fragment arguments, as a paged list with a
 * grid of recommended goods above it and a grid of sub-categories. onLazyInitView sets up the
 * adapters and starts loading: getNet reloads page 1 and the recommended goods for the current
 * sort type and coupon filter, and getClassList fills the sub-category grid. The sort tabs and the
 * coupon switch change the shared type and isShowCoupon fields and call getNet again.
 * onLoadMoreRequested uses the same two fields with the page counter to append later pages, and
 * taps navigate through the grandparent MainFragment.
 */
package com.dalvoto.morebeauty.home.fragment.home.childfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.altato.core.base.Application;
import com.altato.core.base.BaseFragment;
import com.altato.net.DataSource;
import com.altato.net.bean.CategoryListModels;
import com.altato.net.bean.ClassifyItemBean;
import com.altato.net.bean.ProduceModel;
import com.altato.net.module.CategoryClassfiyModel;
import com.altato.net.module.CommitOrderBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.Search.utils.FullyGridLayoutManager;
import com.dalvoto.morebeauty.home.fragment.account.api.TaoBaoUtils;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetialHelper;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsShareDialogFragment;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.GoodsDetailRecommendAdapter;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.GoodsDetailRecommendViewHolder;
import com.dalvoto.morebeauty.home.fragment.goods.api.GoodsHelper;
import com.dalvoto.morebeauty.home.fragment.home.adapter.CategoryAdapter;
import com.dalvoto.morebeauty.home.fragment.home.adapter.ClickToGetCouponListener;
import com.dalvoto.morebeauty.home.fragment.home.help.CategoryHelp;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter.ClassifyRightAdapter;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter.ClassifyRightViewHolder;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment.PerformanceFragment;
import com.dalvoto.morebeauty.home.fragment.main.ChildFragment;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as load-more listener of the product adapter, refresh listener of the swipe layout, click
 * listener of the recommended grid and coupon listener of the product list, so all four route back
 * into the methods below.
 */
public class CategoryFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, GoodsDetailRecommendViewHolder.IClickRecommendGoods, ClickToGetCouponListener {
    /**
     * The views below are assigned by CategoryFragment_ViewBinding and set to null again in its
     * unbind, which is why some late callbacks check them for null.
     */
    @BindView(R.id.category_recycler)
    RecyclerView mRecyclerCategory;
    @BindView(R.id.easyrecyclerview_classfiy)
    EasyRecyclerView easyrecyclerviewClassfiy;
    @BindView(R.id.easyrecyclerview_recommend)
    EasyRecyclerView easyrecyclerviewRecommend;
    @BindView(R.id.rl_classfiy)
    RelativeLayout rlClassfiy;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_price)
    RelativeLayout llPrice;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    CategoryAdapter mCategoryAdapter;
    /**
     * Initial data list given to the adapter when it is built; later loads go through the
     * adapter's setNewData and addData.
     */
    List<ProduceModel> mProductList = new ArrayList<>();
    /**
     * Argument key for the category id; getInstance writes it and onBaseCreate reads it, so both
     * must use the same key.
     */
    private static final String MPID = "PID";
    /**
     * Prefix of the analytics page name; onResume and onPause both append the category name, so
     * start and end report the same page.
     */
    private static final String function = "首页分类";
    /**
     * Category id from the arguments, 0 if none were given; it is sent with every list,
     * sub-category and detail request.
     */
    private int pId;
    private String name;
    //首页的推荐商品
    private GoodsDetailRecommendAdapter goodsDetailRecommendAdapter;
    //商品分类目录
    private ClassifyRightAdapter classifyRightAdapter;
    /**
     * Page counter for load more: onLoadMoreRequested raises it before each request and lowers it
     * again on failure, so a failed page is requested again on the next attempt.
     */
    int page = 1;
    //综合:1 销量:2 价格升序:3 价格降序:4
    int type = 1;
    //是否只显示有优惠券的商品,1是,0否
    private int isShowCoupon = 0;
    /**
     * True when the next price tap sorts ascending (type 3); each tap flips it, so successive taps
     * give 3, 4, 3.
     */
    private boolean priceSelect = true;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(function + name);
        MobclickAgent.onResume(getContext());          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(function + name);
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pId = bundle.getInt(MPID);
            name = bundle.getString("name");
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_red_light);
        // Lets the refresh spinner scale in while moving from 50 to 200 pixels below the top.
        mRefreshLayout.setProgressViewOffset(true, 50, 200);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_category;
    }

    @Override
    public boolean isRootLayout() {
        return false;
    }

    /**
     * Stores the id and name in the arguments for onBaseCreate; for example, getInstance(12, name)
     * makes every request below use pId 12.
     */
    public static CategoryFragment getInstance(int id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt(MPID, id);
        bundle.putString("name", name);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative while it
                // collapses, so pull-to-refresh is enabled only with the bar fully shown and does
                // not take scroll gestures from a collapsed page.
                if (verticalOffset >= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        mRecyclerCategory.setLayoutManager(manager);
        initRefreshLayout();
        mCategoryAdapter = new CategoryAdapter(R.layout.item_produce_new, mProductList);
        mRecyclerCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnLoadMoreListener(this, mRecyclerCategory);
        //首页的商品推荐
        GridLayoutManager mRecommendLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        goodsDetailRecommendAdapter = new GoodsDetailRecommendAdapter(getContext(), this);
        easyrecyclerviewRecommend.setLayoutManager(mRecommendLayoutManager);
        easyrecyclerviewRecommend.setAdapter(goodsDetailRecommendAdapter);
        //商品列表item
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped product from the adapter's current data, which setNewData and
                // addData keep up to date.
                ProduceModel model = (ProduceModel) adapter.getData().get(position);
                // Navigation needs the grandparent, cast to MainFragment, to push the next screen;
                // without it the tap only updates the share image.
                if (getParentFragment() != null && getParentFragment().getParentFragment() != null) {
                    // Products of type 1 open a PerformanceFragment for the goods id and title;
                    // any other type goes to the goods detail screen with the "homeAction" source
                    // and the category id as text.
                    if (model.getType() == 1) {
                        if (getParentFragment() != null) {
                            ((MainFragment) getParentFragment().getParentFragment()).startBrotherFragment(PerformanceFragment.newInstance(model.getGoods_id(), model.getTitle()));
                        }
                    } else {
                        GoodsDetialHelper.goToDetial(((MainFragment) getParentFragment().getParentFragment()), model.getCoupon_start_time(), model.getCoupon_end_time(), model.getGoods_id(), model.getIs_coupon(), model.getCoupon_price(), model.getPrice(), model.getDiscount_price(), model.getCommission_rate(), "homeAction", pId + "", model.getOrigin());
                    }
                }
                // Stores the image on the static share bean on every tap, even when no navigation
                // took place.
                GoodsShareDialogFragment.goodsDetailShareBean.setImg(model.getImg());
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        // Starts the first load of products, recommendations and sub-categories once the views and
        // listeners are ready.
        refresh();
        getClassList();
    }

    /**
     * The literal 1 passed below is the page number, so every call replaces the list with the
     * first page for the given sort type and the current coupon filter instead of appending.
     */
    private void getNet(int type) {
        // Shows the loading view through the list's message queue, so it runs on the main thread
        // after the current pass.
        mRecyclerCategory.post(new Runnable() {
            @Override
            public void run() {
                showLoaddingView();
            }
        });
        CategoryHelp.CategoryDataNew(new DataSource.Callback<CategoryListModels>() {
            @Override
            public void onDataNotAvailable(String description) {
                // On failure the loading view is hidden, the spinner stopped if the layout is
                // still bound, and the server message shown.
                hideLoaddingView();
                // mRefreshLayout is null once unbind has run, so this check keeps a late reply
                // from touching released views.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                Application.showToast(description);
            }

            @Override
            public void onDataLoaded(final CategoryListModels mHomeModels) {
                hideLoaddingView();
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                // An empty reply or a released adapter ends here quietly; loading and spinner have
                // already been stopped above.
                if (mHomeModels == null) {
                    return;
                }
                if (mHomeModels.getData() == null) {
                    return;
                }
                if (mCategoryAdapter == null) {
                    return;
                }

                // Replaces the whole list; hasNext then decides whether load more stays active or
                // shows its end state.
                mCategoryAdapter.setNewData(mHomeModels.getData().getList());
                if (mHomeModels.getmPageBean().isHasNext()) {
                    // Resets the counter so the next load more asks for page 2.
                    page = 1;
                    mCategoryAdapter.loadMoreComplete();
                } else {
                    mCategoryAdapter.loadMoreEnd();
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                //首页的推荐
                if (goodsDetailRecommendAdapter != null) {
                    // The recommendation grid is cleared and refilled with the top goods of this
                    // reply, and the filter bar and recommendation block are made visible here,
                    // after a successful load.
                    goodsDetailRecommendAdapter.clear();
                }
                ll_screen.setVisibility(View.VISIBLE);
                llRecommend.setVisibility(View.VISIBLE);
                goodsDetailRecommendAdapter.addAll(mHomeModels.getData().getTop());
                // From here the adapter routes coupon taps to getCoupon.
                mCategoryAdapter.setClickToGetCouponListener(CategoryFragment.this);
            }
        }, 1, pId, type, isShowCoupon);
    }

    /**
     * Used both by the swipe gesture and the first load; it keeps the current sort type and coupon
     * filter rather than the defaults.
     */
    private void refresh() {
        //推荐商品
        getNet(type);
        //商品分类
        getClassList();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advancing first makes the request below ask for the next page; for example, after page 1
        // loads, this call asks for page 2.
        page++;
        CategoryHelp.CategoryDataNew(new DataSource.Callback<CategoryListModels>() {
            @Override
            public void onDataNotAvailable(String description) {
                // The reply can arrive after the fragment was detached, so the toast is shown only
                // while it is added.
                if (isAdded()) {
                    Application.showToast(description);
                }
                hideLoaddingView();
                page--;
                if (mCategoryAdapter != null) {
                    mCategoryAdapter.loadMoreFail();
                }
            }

            @Override
            public void onDataLoaded(final CategoryListModels mHomeModels) {
                // Posts the append to the list's message queue, so the adapter is changed on the
                // main thread.
                mRecyclerCategory.post(new Runnable() {
                    @Override
                    public void run() {
                        // Appends this page after the existing items; hasNext again chooses
                        // between more pages and the end state.
                        mCategoryAdapter.addData(mHomeModels.getData().getList());
                        if (mHomeModels.getmPageBean().isHasNext()) {
                            mCategoryAdapter.loadMoreComplete();
                        } else {
                            mCategoryAdapter.loadMoreEnd();
                        }
                        if (mCategoryAdapter != null) {
                            mCategoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }, page, pId, type, isShowCoupon);
    }

    //分类目录
    private void getClassList() {
        // Fetches the sub-categories of pId; on failure the message is shown and the grid stays as
        // it was.
        CategoryHelp.getClassfiyList(pId, new DataSource.Callback<CategoryClassfiyModel>() {
            @Override
            public void onDataNotAvailable(String description) {
                Application.showToast(description);
            }

            @Override
            public void onDataLoaded(final CategoryClassfiyModel categoryClassfiyModel) {
                //分类下的目录
                if (easyrecyclerviewClassfiy != null) {
                    rlClassfiy.setVisibility(View.VISIBLE);
                    easyrecyclerviewClassfiy.post(new Runnable() {
                        @Override
                        public void run() {
                            // Four columns that do not scroll by themselves, so all sub-categories
                            // lay out in full inside the page; the layout manager and adapter are
                            // built again on each load, dropping items from an earlier one.
                            FullyGridLayoutManager linearLayoutManager = new FullyGridLayoutManager(getContext(), 4) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            //商品分类目录
                            classifyRightAdapter = new ClassifyRightAdapter(getContext(), new ClassifyRightViewHolder.IClickRightItem() {
                                @Override
                                public void clickRight(ClassifyItemBean item, int position) {
                                    // A tap opens ChildFragment through the grandparent
                                    // MainFragment with the parent id and the tapped
                                    // sub-category's id and name, then logs an event carrying the
                                    // category name.
                                    if (getParentFragment() != null && getParentFragment().getParentFragment() != null) {
                                        MainFragment mainFragment = (MainFragment) getParentFragment().getParentFragment();
                                        mainFragment.startBrotherFragment(ChildFragment.getInstance(pId, item.getId(), item.getName(), "HomeClassifyAction"));
                                        MineApplication.onEvent(getContext(), "CategoryClassify", name);
                                    }
                                }
                            });
                            easyrecyclerviewClassfiy.setLayoutManager(linearLayoutManager);
                            easyrecyclerviewClassfiy.setAdapter(classifyRightAdapter);
                            classifyRightAdapter.addAll(categoryClassfiyModel.getData());
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.tv_synthesize)
    public void clickSynthesize() {
        type = 1;
        getNet(type);
        if (getContext() != null) {
            tvSynthesize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
            tvSales.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            ivPrice.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_default));
        }
    }

    @OnClick(R.id.tv_sales)
    public void clickSales() {
        type = 2;
        getNet(type);
        if (getContext() != null) {
            tvSales.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
            tvSynthesize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            ivPrice.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_default));
        }
    }
    @OnClick(R.id.ll_price)
    public void clickPrice() {
        if (getContext() != null) {
        if(priceSelect){
            //升序
            type = 3;
            ivPrice.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_top));
        }else{
            //降序
            ivPrice.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_down));
            type = 4;
        }
        }
        priceSelect = !priceSelect;
        tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
        tvSynthesize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvSales.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        getNet(type);
        }
    /**
     * State of the coupon switch; false means all goods are listed, and each tap flips it.
     */
    private boolean isShowCouponClick = false;

    @OnClick(R.id.rl_select)
    public void clickIsshowCoupon() {
        if (getContext() != null) {
            if (isShowCouponClick == false) {
                //显示有优惠券的商品
                isShowCoupon = 1;
                tvSelect.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
                ivSelect.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_has_coupon));
            } else {
                tvSelect.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                ivSelect.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_nohas_coupon));
                isShowCoupon = 0;
            }
        }
        isShowCouponClick = !isShowCouponClick;
        getNet(type);
    }


    @Override
    public void clickRecommendGoods(ProduceModel model) {
        //首页的推荐
        if (getParentFragment() != null && getParentFragment().getParentFragment() != null) {
            GoodsDetialHelper.goToDetial(((MainFragment) getParentFragment().getParentFragment()), model.getCoupon_start_time(), model.getCoupon_end_time(), model.getGoods_id(), model.getIs_coupon(), model.getCoupon_price(), model.getPrice(), model.getDiscount_price(), model.getCommission_rate(), "CategoryRecommendAction", pId + "", model.getOrigin());
            MineApplication.onEvent(getContext(), "CategoryRecommend");
        }
        GoodsShareDialogFragment.goodsDetailShareBean.setImg(model.getImg());
    }

    //点击列表中的item商品领券
    @Override
    public void getCoupon(final ProduceModel item) {
        commitOrder(item);
    }

    /**
     * 提交订单
     *
     * @param item
     */
    private void commitOrder(final ProduceModel item) {
        // Requests an order link for the goods id, coupon flag and cid with the "homeAction"
        // source; on failure only the message is shown.
        GoodsHelper.commitOrder(item.getGoods_id(), item.getIs_coupon(), item.getCid(), "homeAction", new DataSource.Callback<CommitOrderBean>() {
            @Override
            public void onDataNotAvailable(String description) {
                Application.showToast(description);
            }

            @Override
            public void onDataLoaded(CommitOrderBean commitOrderBean) {
                String url = commitOrderBean.getUrl();
                // Nothing opens when the link is empty or the reply arrives after the fragment has
                // left its activity, which is needed to open the link.
                if (!TextUtils.isEmpty(url) && getActivity() != null) {
                    TaoBaoUtils.getToabaoURl(getActivity(), url);
                }
            }
        });
    }

}
