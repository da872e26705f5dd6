/*
 * Shows one product's detail page. It reads the product's ids, prices and coupon data from its
 * arguments, waits briefly, then fetches the full detail, a similar-goods list and a recommended
 * list, and fills the banner, price, coupon, shop and title views plus a WebView holding the
 * description page. Buy taps open a purchase link from GoodsHelper.commitOrder, which is fetched
 * once at creation and cached in taobaoUrl for reuse. The favourite button flips a flag on the
 * stored detail bean and redraws itself, and loading the detail also fills a static bean that
 * GoodsShareDialogFragment reads.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.altato.core.base.Application;
import com.altato.core.base.BaseActivity;
import com.altato.core.base.BaseFragment;
import com.altato.net.DataSource;
import com.altato.net.bean.HomeModels;
import com.altato.net.bean.ProduceModel;
import com.altato.net.bean.ProductDetialBean;
import com.altato.net.bean.ProductDetialShopBean;
import com.altato.net.module.CommitOrderBean;
import com.altato.net.module.RspObject;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.Search.utils.LongClickTextView;
import com.dalvoto.morebeauty.home.fragment.account.api.AccountHelper;
import com.dalvoto.morebeauty.home.fragment.account.api.TaoBaoUtils;
import com.dalvoto.morebeauty.home.fragment.alisdk.OnTaobaoLoginCallbackListener;
import com.dalvoto.morebeauty.home.fragment.alisdk.TaobaoOpertor;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.DetailGoodsAdapter;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.GoodsDetailRecommendAdapter;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.GoodsDetailRecommendViewHolder;
import com.dalvoto.morebeauty.home.fragment.goods.api.GoodsHelper;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.main.api.DialogEvent;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the banner's click listener and as the recommended adapter's click callback; addLists
 * hands the adapter this fragment, so recommended taps arrive in clickRecommendGoods.
 */
public class OldGoodsDetailFragment extends BaseFragment implements OnBannerListener, GoodsDetailRecommendViewHolder.IClickRecommendGoods {
    /**
     * Argument key for goods_id; the other values go in under literal keys, which onBaseCreate
     * must read back with the same spelling.
     */
    private static final String GOODS_ID = "goods_id";
    @BindView(R.id.fragment_goodetial_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.goodtial_banner)
    Banner banner;
    @BindView(R.id.fragment_goodsdetial_back_img)
    ImageView back_img;
    @BindView(R.id.goodtial_title_text)
    LongClickTextView title_text;
    @BindView(R.id.goodtial_oldprice_text)
    TextView old_text;
    @BindView(R.id.goodtial_monthsell_text)
    TextView monthsell_text;
    @BindView(R.id.goodtial_price_text)
    TextView price_text;
    @BindView(R.id.goodtial_bottom_collect_text)
    TextView goodtialBottomCollectText;
    @BindView(R.id.goodtial_bottom_price_text)
    TextView goodtialBottomPriceText;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.goodtial_bottom_price_layout)
    LinearLayout goodtialBottomPriceLayout;
    @BindView(R.id.goodtial_bottom_high_price_text)
    TextView goodtial_bottom_high_price_text;

    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.fragment_goodetial_scrollview)
    ScrollView scrollView;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_introduce)
    TextView tvShopIntroduce;
    @BindView(R.id.tv_shop_service)
    TextView tvShopService;
    @BindView(R.id.tv_shop_goods)
    TextView tvShopGoods;
    @BindView(R.id.ll_commosstion_type)
    LinearLayout ll_commosstion_type;
    @BindView(R.id.easyrecyclerview_recommend)
    EasyRecyclerView easyrecyclerviewRecommend;
    @BindView(R.id.fragment_goodsdetial_share_img)
    ImageView fragmentGoodsdetialShareImg;
    @BindView(R.id.layout_goodsdetial_quanlayout)
    LinearLayout layoutGoodsdetialQuanlayout;
    private static final String CID = "cid";

    private static final String ORRGIN = "origin";
    /**
     * Source tag sent with the statistics calls. It stays 0 when the factory without origin built
     * the fragment, because onBaseCreate reads it with a default of 0.
     */
    private int origin;

    private static final String ACTION = "action";
    Unbinder unbinder;
    DetailGoodsAdapter mAdapter;
    private int is_coupon;
    private String commission_rate;
    private String coupon_start_time;
    private String coupon_end_time;
    private String goods_id;
    private String cid;

    private String coupon_price;
    private String price;
    private String discount_price;
    /**
     * Not an argument: getDetialData sets it from the detail response, so it is null until that
     * response arrives, and a share dialog opened earlier receives null.
     */
    private String commission_price;

    /**
     * Purchase link from commitOrder. The empty string means no link is cached yet, which goTaobao
     * checks to decide whether to request one first.
     */
    private String taobaoUrl = "";
    private static final String PAY_EVENT = "pay";
    /**
     * Page name reported to MobclickAgent in onResume and onPause; the start and end calls use
     * this same value so they pair up.
     */
    private static String function = "商品详情";

    private String action;
    private GoodsDetailRecommendAdapter goodsDetailRecommendAdapter;

    @Override
    public void onResume() {
        // On the cached-link path goTaobao shows the loading view and nothing else hides it, so
        // returning to this page clears it here.
        super.onResume();
        hideLoaddingView();
        MobclickAgent.onPageStart(function); //统计页面
        MobclickAgent.onResume(getContext());          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(function);
        MobclickAgent.onPause(getContext());
    }


    /**
     * Packs each value into the argument bundle under the keys onBaseCreate reads.
     * commission_price is not among them, and origin is left out, so it reads back as 0.
     */
    public static OldGoodsDetailFragment newInstance(String coupon_start_time, String coupon_end_time, String goods_id, int is_coupon,
                                                     String coupon_price, String price, String discount_price, String commission_rate,
                                                     String action, String cid) {

        Bundle bundle = new Bundle();
        bundle.putString(GOODS_ID, goods_id);
        bundle.putString(ACTION, action);
        bundle.putString(CID, cid);
        bundle.putInt("is_coupon", is_coupon);
        bundle.putString("coupon_start_time", coupon_start_time);
        bundle.putString("coupon_end_time", coupon_end_time);
        bundle.putString("commission_rate", commission_rate);
        bundle.putString("coupon_price", coupon_price);
        bundle.putString("price", price);
        bundle.putString("discount_price", discount_price);

        OldGoodsDetailFragment goodsDetailFragment = new OldGoodsDetailFragment();
        goodsDetailFragment.setArguments(bundle);

        return goodsDetailFragment;
    }

    /**
     * Same bundle as the other factory plus origin, which statisticalData later sends with each
     * event.
     */
    public static OldGoodsDetailFragment newInstance(String coupon_start_time, String coupon_end_time, String goods_id, int is_coupon,
                                                     String coupon_price, String price, String discount_price, String commission_rate,
                                                     String action, String cid, int origin) {

        Bundle bundle = new Bundle();
        bundle.putString(GOODS_ID, goods_id);
        bundle.putString(ACTION, action);
        bundle.putString(CID, cid);
        bundle.putInt(ORRGIN, origin);

        bundle.putInt("is_coupon", is_coupon);
        bundle.putString("commission_rate", commission_rate);
        bundle.putString("coupon_price", coupon_price);
        bundle.putString("price", price);
        bundle.putString("discount_price", discount_price);

        bundle.putString("coupon_start_time", coupon_start_time);
        bundle.putString("coupon_end_time", coupon_end_time);

        OldGoodsDetailFragment goodsDetailFragment = new OldGoodsDetailFragment();
        goodsDetailFragment.setArguments(bundle);

        return goodsDetailFragment;
    }

    /**
     * Runs setup in a fixed order: arguments first, because every request below uses goods_id,
     * is_coupon and the price strings; then the lists and WebView, which use the bound views; then
     * the delayed fetch; and last the open statistic, the history entry and the link prefetch.
     */
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        MineApplication.onEvent(getContext(), "商品详情");
        // Without arguments every field keeps its default of null or 0, and the requests below are
        // sent with those values.
        if (getArguments() != null) {
            goods_id = getArguments().getString(GOODS_ID);
            action = getArguments().getString(ACTION);
            cid = getArguments().getString(CID);
            origin = getArguments().getInt(ORRGIN, 0);

            is_coupon = getArguments().getInt("is_coupon");
            commission_rate = getArguments().getString("commission_rate");
            coupon_start_time = getArguments().getString("coupon_start_time");
            coupon_end_time = getArguments().getString("coupon_end_time");

            coupon_price = getArguments().getString("coupon_price");
            price = getArguments().getString("price");
            discount_price = getArguments().getString("discount_price");

        }
        // The grey status bar colour is applied only when the base class provides a statusView.
        int visitColor = Color.parseColor("#b4b4b4");
        if (statusView != null) {
            statusView.setBackgroundColor(visitColor);
        }
        addLists();
        showLoaddingView();
        initWebView();
        // Posts an empty message to handler; 200 ms later handleMessage starts the detail and
        // recommend requests. onDestroy removes this message if the fragment is destroyed first.
        handler.sendEmptyMessageDelayed(0, 200);

        // Registers a login listener whose four callbacks all do nothing.
        TaobaoOpertor.newInstance(getActivity()).setOnTaobaoLoginCallbackListener(new OnTaobaoLoginCallbackListener() {
            @Override
            public void onLoginInFail(String error, int code) {

            }

            @Override
            public void onLoginInSuccess(String res) {

            }

            @Override
            public void loginOutSuc() {
            }

            @Override
            public void loginOutFail(String error, int code) {
            }
        });

        // Reports a visit with stay 0; goTaobao reports stay 1 when a buy button is tapped.
        statisticalData(0);
        addHistory();
        // Prefetches the purchase link with isGo false, so it is only cached and a later buy tap
        // can open it without waiting.
        commitOrder(false);
    }

    /**
     * Configures the description WebView: JavaScript, DOM storage, database and caching on, zoom
     * off, and pages laid out in a single column fitted to the screen width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //缩放操作
        webSettings.setBuiltInZoomControls(true); //支持缩放，默认为true。是下面那个的前提。
        //其他细节操作
        webView.setWebViewClient(mClient);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets some insecure subresources load on a secure page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //启用dom存储api
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //允许加载本地文件html  file协议
        webSettings.setAllowFileAccess(true);

        //启用数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // Because the last setting call wins, these turn zoom off even though
        // setBuiltInZoomControls(true) was called above.
        webSettings.setBuiltInZoomControls(false); //缩放操作
        webSettings.setSupportZoom(false); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应屏幕排版


        webView.setClickable(false);
        // This client resizes the WebView to its content each time a page finishes and cancels
        // loads that hit SSL errors; the other callbacks only call the base class or do nothing.
        webView.setWebViewClient(new WebViewClient() {


            // 开始加载页面时
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                GetWebContentHeight();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError error) {
                // Cancelling stops the load, so a page with a certificate error is not shown
                // rather than being loaded anyway.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });


    }

    private WebViewClient mClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            GetWebContentHeight();
        }
    };

    /**
     * Measures with both specs 0, which is MeasureSpec.UNSPECIFIED, so the WebView reports its
     * full content height, then writes that height into its layout params so the page does not
     * scroll on its own inside the outer ScrollView. The cast assumes the parent is a
     * LinearLayout. The null check matters because a finish callback can still arrive after
     * releaseWebViews has cleared the field.
     */
    private void GetWebContentHeight() {
        if (webView != null) {
            webView.measure(0, 0);
            int height = webView.getMeasuredHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
            params.height = height;
        }
    }


    /**
     * stay is 0 when the page opens and 1 on a buy tap; origin, cid and action come from the
     * arguments.
     */
    private void statisticalData(int stay) {
        GoodsHelper.statisticalGoodsDetailData(stay, goods_id, origin, cid, action);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    /**
     * Releases the WebView here as well; after onDestroyView has already run, the field is null
     * and this call does nothing.
     */
    @Override
    public void onDetach() {
        releaseWebViews();
        super.onDetach();

    }

    /**
     * Removes the WebView from its parent before destroying it, then clears the field. The null
     * check makes the second call, from onDetach after onDestroyView, do nothing, and an
     * IllegalArgumentException is swallowed so the field is still cleared.
     */
    public synchronized void releaseWebViews() {
        if (webView != null) {
            try {
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            } catch (IllegalArgumentException ignored) {
            }
            webView = null;
        }
    }

    /**
     * Sets up two grids: similar goods in two columns with nested scrolling off so the outer
     * ScrollView scrolls them, filled by getSimplelists; and recommended goods in three columns,
     * filled by getRecommendList.
     */
    private void addLists() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new DetailGoodsAdapter();

        mAdapter.setEnableLoadMore(false);
        recyclerView.setAdapter(mAdapter);
        // Tapping a similar item opens a new detail page built from that item's own values, with
        // action tag goodsDetailRecommendAction and cid 0.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter base_adapter, View view, int position) {
                ProduceModel cardsModel = mAdapter.getData().get(position);
                GoodsDetialHelper.goToDetial(getSupportDelegate(),
                        cardsModel.getCoupon_start_time(), cardsModel.getCoupon_end_time(), cardsModel.getGoods_id(), cardsModel.getIs_coupon(),
                        cardsModel.getCoupon_price(), cardsModel.getPrice(), cardsModel.getDiscount_price(), cardsModel.getCommission_rate(),
                        "goodsDetailRecommendAction", "0");
            }
        });


        // Vertical scrolling is turned off so the recommended grid lays out all its rows and the
        // outer ScrollView moves it along with the page.
        GridLayoutManager layoutManagerRecommend = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        goodsDetailRecommendAdapter = new GoodsDetailRecommendAdapter(getContext(), this);
        easyrecyclerviewRecommend.setLayoutManager(layoutManagerRecommend);
        easyrecyclerviewRecommend.setAdapter(goodsDetailRecommendAdapter);
    }

    /**
     * Called only after the detail request succeeds. On success it replaces the whole similar
     * list; both outcomes hide the loading view, and a failure also shows the returned message.
     */
    private void getSimplelists() {
        GoodsHelper.getSimilarGoods(goods_id, new DataSource.Callback<HomeModels>() {
            @Override
            public void onDataNotAvailable(String strRes) {
                hideLoaddingView();
                Application.showToast(strRes);
            }

            @Override
            public void onDataLoaded(HomeModels homeModels) {
                if (mAdapter != null) {
                    mAdapter.setNewData(homeModels.getData());
                }
                hideLoaddingView();
            }
        });
    }

    /**
     * Back posts DialogEvent before popping, just as onBackPressedSupport does for the system back
     * key. Both price layouts lead to goTaobao, each logging its own event name. Sharing needs
     * login: a logged-out user is sent to LoginUI and no dialog opens.
     */
    @OnClick({R.id.goodtial_bottom_collect_text, R.id.fragment_goodsdetial_back_img, R.id.goodtial_bottom_high_price_layout
            , R.id.goodtial_bottom_price_layout, R.id.goodtial_bottom_makemoney_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_goodsdetial_back_img:
                EventBus.getDefault().post(new DialogEvent());
                getSupportDelegate().pop();
                break;

            case R.id.goodtial_bottom_collect_text://收藏
                collectGoods();
                break;
            case R.id.goodtial_bottom_high_price_layout:
                MineApplication.onEvent(getContext(), "不领券");
                goTaobao();
                break;
            case R.id.goodtial_bottom_makemoney_layout: //分享赚钱
                MineApplication.onEvent(getContext(), "分享");
                if (Account.isLogin()) {
                    // Passes commission_price, which stays null until the detail response has
                    // arrived.
                    GoodsShareDialogFragment goodsShareDialogFragment = GoodsShareDialogFragment.getIntance(
                            goods_id, is_coupon, commission_price, coupon_price, price, discount_price, commission_rate,
                            coupon_start_time, coupon_end_time);
                    if (getActivity() != null) {
                        goodsShareDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginUI.class));
                }
                break;
            case R.id.goodtial_bottom_price_layout://领券购买
                MineApplication.onEvent(getContext(), "领券购买");
                goTaobao();
                break;
        }
    }

    /**
     * With no cached link it requests one with isGo true, so commitOrder opens it on success; with
     * a cached link it opens it directly. Either way the loading view is shown, and the pay event
     * and the stay 1 statistic are sent before any response comes back.
     */
    private void goTaobao() {
        if (taobaoUrl.equals("")) {
            showLoaddingView();
            commitOrder(true);
        } else {
            showLoaddingView();
            if (getActivity() != null) {
                TaoBaoUtils.getToabaoURl(getActivity(), taobaoUrl);
            }
        }
        MineApplication.onEvent(getContext(), PAY_EVENT);
        statisticalData(1);

    }

    /**
     * On success keeps commission_price, fills the views and then requests the similar list; on
     * failure it only hides the loading view, so the similar list is never requested. The banner
     * check skips filling once unbinding has nulled the views.
     */
    private void getDetialData() {
        GoodsHelper.getGoodsDetial(goods_id, is_coupon, coupon_price, price, discount_price, commission_rate, new DataSource.Callback<ProductDetialBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                hideLoaddingView();

            }

            @Override
            public void onDataLoaded(ProductDetialBean productDetialBean) {
                if (productDetialBean != null && banner != null) {
                    commission_price = productDetialBean.getCommission_price();
                    addData(productDetialBean);
                }
                hideLoaddingView();
                getSimplelists();
            }
        });
    }

    /**
     * Built with the default constructor, so it runs on the looper of the thread that creates the
     * fragment. Any message starts both requests, and the single delayed message from onBaseCreate
     * starts them once.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getDetialData();
            getRecommendList();
        }
    };

    /**
     * Appends the result to what the recommended adapter already holds rather than replacing it; a
     * failure only shows the message.
     */
    private void getRecommendList() {
        GoodsHelper.getGoodsDetailRecommend(goods_id, new DataSource.Callback<HomeModels>() {
            @Override
            public void onDataNotAvailable(String strRes) {
                Application.showToast(strRes);
            }

            @Override
            public void onDataLoaded(HomeModels homeModels) {
                goodsDetailRecommendAdapter.addAll(homeModels.getData());
            }
        });
    }

    private ProductDetialBean mProduct;

    /**
     * Stores the bean in mProduct, which collect and changeCollectImage read, then fills every
     * view from it and finally fills the static share bean.
     */
    private void addData(ProductDetialBean productDetialBean) {
        mProduct = productDetialBean;
        //商品详情
        ArrayList<String> small_img = productDetialBean.getSmall_img();


        //轮播商品图
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(this);
        banner.setImages(small_img);
        banner.setDelayTime(5000);
        // The banner pages through small_img, moving to the next image every 5000 ms.
        banner.start();

        //标题
        title_text.setTextIsSelectable(true);


        //商品原价 中划线
        old_text.setText("¥ ".concat(String.valueOf(productDetialBean.getPrice())));
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and adds a line through
        // the old price.
        old_text.getPaint().setFlags(old_text.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        monthsell_text.setText("月销 ".concat(String.valueOf(productDetialBean.getVolume())));

        //商品类型
        int is_coupon = productDetialBean.getIs_coupon();
        // The coupon row is hidden when the value is null or "0". Otherwise is_coupon 1 shows an
        // amount, so "5" reads 5.00元, and any other value shows a discount, so "8" reads 8折.
        if (productDetialBean.getCoupon_price() == null || productDetialBean.getCoupon_price().equals("0")) {
            ll_commosstion_type.setVisibility(View.GONE);
        } else {
            ll_commosstion_type.setVisibility(View.VISIBLE);
            if (is_coupon == 1) {
                tvCouponType.setText("券");
                tvCouponPrice.setText(productDetialBean.getCoupon_price().concat(".00元"));
            } else {
                tvCouponType.setText("折");
                tvCouponPrice.setText(productDetialBean.getCoupon_price().concat("折"));
            }
        }


        //优惠减  价
        price_text.setText(String.valueOf(productDetialBean.getDiscount_price()));

        //底部价格
        goodtialBottomPriceText.setText("¥ ".concat(String.valueOf(productDetialBean.getDiscount_price())));

        //底部原价
        goodtial_bottom_high_price_text.setText("¥ ".concat(String.valueOf(productDetialBean.getPrice())));

        //商店
        if (productDetialBean.getShop() == null) {
            llShop.setVisibility(View.GONE);
        } else {
            llShop.setVisibility(View.VISIBLE);
            // Loads the shop logo through GlideUtil and shows the three scores, each placed after
            // its label.
            ProductDetialShopBean productDetialShopBean = productDetialBean.getShop();
            GlideUtil.getInstance().loadImageView(ivShop, productDetialShopBean.getPic_path());
            tvShopName.setText(productDetialShopBean.getTitle());
            tvShopIntroduce.setText("宝贝描述  ".concat(productDetialShopBean.getItem_score()));
            tvShopService.setText("服务态度  ".concat(productDetialShopBean.getService_score()));
            tvShopGoods.setText("发货速度  ".concat(productDetialShopBean.getDelivery_score()));
        }

        // The title block runs only when a title exists. The text is cleared first because the
        // shop_type 1 branch appends to it instead of setting it.
        if (productDetialBean.getTitle() != null) {
            title_text.setText("");
            // The icon is a square as wide as the text size in pixels, so it matches the height of
            // the title line.
            int imageWidth = (int) title_text.getTextSize();

            if (productDetialBean.getShop_type() == 1) {
                String textString = "";
                // Titles over 45 characters are cut to their first 44 plus "...": a 50-character
                // title becomes 47 characters, while a 45-character title stays whole.
                if (productDetialBean.getTitle().length() > 45) {
                    textString = productDetialBean.getTitle().substring(0, 44) + "...";
                } else {
                    textString = productDetialBean.getTitle();
                }
                // The two leading spaces give the span a character to replace plus a gap; the
                // ImageSpan covers index 0 only, so the second space separates the icon from the
                // text.
                SpannableString spannableString = new SpannableString("  " + textString);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_share_tmall);
                drawable.setBounds(0, 0, imageWidth, imageWidth);
                ImageSpan imageSpan = new ImageSpan(drawable);
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                title_text.append(spannableString);
            } else {
                title_text.setText(productDetialBean.getTitle());
            }
        }

        //详情数据
        webView.loadUrl(productDetialBean.getDesc_url());

        // Relies on mProduct, which was assigned at the top of this method.
        changeCollectImage();

        // These go into a static bean shared with GoodsShareDialogFragment, so the dialog sees
        // whichever product any instance of this fragment loaded last.
        GoodsShareDialogFragment.goodsDetailShareBean.setShop_type(productDetialBean.getShop_type());
        GoodsShareDialogFragment.goodsDetailShareBean.setIs_coupon(productDetialBean.getIs_coupon());
        GoodsShareDialogFragment.goodsDetailShareBean.setGoods_id(productDetialBean.getGoods_id());
        GoodsShareDialogFragment.goodsDetailShareBean.setTitle(productDetialBean.getTitle());
        GoodsShareDialogFragment.goodsDetailShareBean.setPrice(String.valueOf(productDetialBean.getPrice()));
        GoodsShareDialogFragment.goodsDetailShareBean.setCoupon_price(productDetialBean.getCoupon_price());
        GoodsShareDialogFragment.goodsDetailShareBean.setDiscount_price(String.valueOf(productDetialBean.getDiscount_price()));
        GoodsShareDialogFragment.goodsDetailShareBean.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.dalvoto.morebeauty");
    }

    /**
     * Copies the whole title to the clipboard, including the space that sits under the icon.
     * Returning false leaves the long click unconsumed, so other handling, such as the text
     * selection enabled in addData, can still run.
     */
    @OnLongClick(R.id.goodtial_title_text)
    public boolean clickLongTitle() {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (title_text != null) {
            cm.setText(title_text.getText());
            Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Shows the filled icon above the text with 已收藏 when is_favorites is 1, and the outline icon
     * with 收藏 for any other value. Requires mProduct to be set.
     */
    private void changeCollectImage() {
        if (mProduct.getIs_favorites() == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect_hover);
            goodtialBottomCollectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            goodtialBottomCollectText.setText("已收藏");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect);
            goodtialBottomCollectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            goodtialBottomCollectText.setText("收藏");
        }
    }


    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Banner image loader that draws each page with Glide, stretched by FIT_XY to fill the banner;
     * path is an element of the list given to setImages.
     */
    class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(path).into(imageView);

        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_goodsdetial_layout;
    }

    @Override
    public boolean isRootLayout() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Drops the pending delayed message so the detail and recommend requests do not start after
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Unbinding nulls the bound fields, which is why callbacks that arrive later check banner and
     * the other views before using them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseWebViews();
        unbinder.unbind();
    }

    /**
     * Opens the tapped recommendation's detail page with tag goodsDetailTopRecommendAction, which
     * differs from the similar grid's tag, and cid 0.
     */
    @Override
    public void clickRecommendGoods(ProduceModel produceModel) {
        MineApplication.onEvent(getContext(), "GoodsDetailRecommend");
        GoodsDetialHelper.goToDetial(getSupportDelegate(), produceModel.getCoupon_start_time(), produceModel.getCoupon_end_time(), produceModel.getGoods_id(), produceModel.getIs_coupon(),
                produceModel.getCoupon_price(), produceModel.getPrice(), produceModel.getDiscount_price(), produceModel.getCommission_rate(),
                "goodsDetailTopRecommendAction", "0");
    }

    /**
     * Sends a logged-out user to LoginUI. Once logged in, it does nothing until the detail has
     * loaded and set mProduct, then passes the current favourite flag as a string.
     */
    private void collectGoods() {
        if (!Account.isLogin()) {
            startActivity(new Intent(getActivity(), LoginUI.class));
        } else {
            if (mProduct != null) {
                collect(mProduct.getIs_favorites() + "");
            }
        }
    }

    /**
     * is_collect is the flag before the toggle: "1" means the item was already a favourite, so
     * success shows the removal toast and sets 0, while any other value sets 1. The flag changes
     * only on success, so a failure leaves the button as it was.
     */
    private void collect(String is_collect) {
        // The host activity is captured once and cast to BaseActivity so its progress dialog can
        // be shown and then closed in either callback.
        final BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showProgressDialog("加载中...");
        }
        AccountHelper.collectGoods(mProduct.getGoods_id(), is_coupon, coupon_price, price, discount_price, commission_rate,

                coupon_start_time, coupon_end_time, new DataSource.Callback<RspObject>() {
                    @Override
                    public void onDataNotAvailable(String strRes) {
                        if (activity != null) {
                            activity.closeProgressDialog();
                        }
                        Toast.makeText(getActivity(), "收藏失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataLoaded(RspObject rspObject) {
                        if (activity != null) {
                            activity.closeProgressDialog();
                        }

                        if (is_collect.equals("1")) {
                            Toast.makeText(getActivity(), "取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "收藏成功", Toast.LENGTH_SHORT).show();
                        }
                        if (is_collect.equals("1")) {
                            mProduct.setIs_favorites(0);
                        } else {
                            mProduct.setIs_favorites(1);
                        }
                        changeCollectImage();
                    }
                });
    }

    /**
     * Fetches the purchase link. An empty URL in the response leaves taobaoUrl unchanged. isGo
     * true also opens the link, as on a buy tap; false only caches it, as at creation. Both
     * outcomes hide the loading view.
     */
    private void commitOrder(boolean isGo) {
        GoodsHelper.commitOrder(goods_id, is_coupon, cid, action, new DataSource.Callback<CommitOrderBean>() {

            @Override
            public void onDataNotAvailable(String strRes) {
                hideLoaddingView();
                Application.showToast(strRes);
            }

            @Override
            public void onDataLoaded(CommitOrderBean commitOrderBean) {
                hideLoaddingView();

                if (!commitOrderBean.getUrl().equals("")) {
                    if (isGo) {
                        taobaoUrl = commitOrderBean.getUrl();
                        if (getActivity() != null) {
                            TaoBaoUtils.getToabaoURl(getActivity(), taobaoUrl);
                        }
                    } else {
                        taobaoUrl = commitOrderBean.getUrl();
                    }
                }
            }
        });
    }

    /**
     * Posts DialogEvent just as the back image does, then lets the base class handle the back
     * press.
     */
    @Override
    public boolean onBackPressedSupport() {
        EventBus.getDefault().post(new DialogEvent());
        return super.onBackPressedSupport();
    }

    /**
     * Records this product in the history using the argument values; both callbacks are empty, so
     * the result is ignored.
     */
    private void addHistory() {
        GoodsHelper.addHistory(goods_id, is_coupon, coupon_price, price, discount_price, commission_rate, coupon_start_time, new DataSource.Callback<RspObject>() {
            @Override
            public void onDataNotAvailable(String strRes) {
            }

            @Override
            public void onDataLoaded(RspObject rspObject) {
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogEvent dialogEvent) {
    }
}
