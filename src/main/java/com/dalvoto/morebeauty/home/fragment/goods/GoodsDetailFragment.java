/*
 * Shows one product's detail page. newInstance stores the product id and its coupon and price
 * strings as arguments, and onBaseCreate copies them into fields that every later request reuses.
 * After the list is built, a Handler message sent 200 ms later starts the detail and recommend
 * requests, and a successful detail load then starts the similar-goods request. Creation also
 * prefetches the purchase link with commitOrder(false) into taobaoUrl, so goTaobao can open it at
 * once or fetch it first. The favorite button mirrors mProduct.getIs_favorites(), which collect
 * flips after each successful server call.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.altato.core.base.Application;
import com.altato.core.base.BaseActivity;
import com.altato.core.base.BaseFragment;
import com.altato.net.DataSource;
import com.altato.net.bean.HomeModels;
import com.altato.net.bean.ProduceModel;
import com.altato.net.bean.ProductDetialBean;
import com.altato.net.module.CommitOrderBean;
import com.altato.net.module.IsShowStarModel;
import com.altato.net.module.IsShowStarbean;
import com.altato.net.module.RspObject;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.account.api.AccountHelper;
import com.dalvoto.morebeauty.home.fragment.account.api.DeviceUtils;
import com.dalvoto.morebeauty.home.fragment.account.api.TaoBaoUtils;
import com.dalvoto.morebeauty.home.fragment.alisdk.OnTaobaoLoginCallbackListener;
import com.dalvoto.morebeauty.home.fragment.alisdk.TaobaoOpertor;
import com.dalvoto.morebeauty.home.fragment.goods.adapter.DetialGoodsPicAdapter;
import com.dalvoto.morebeauty.home.fragment.goods.api.GoodsHelper;
import com.dalvoto.morebeauty.home.fragment.goods.api.IClickGoodsDetailProduct;
import com.dalvoto.morebeauty.home.fragment.home.view.DeatailFooter;
import com.dalvoto.morebeauty.home.fragment.home.view.DeatailHeader;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.main.api.DialogEvent;
import com.dalvoto.morebeauty.home.fragment.main.api.DialogUtis;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailFragment extends BaseFragment implements IClickGoodsDetailProduct {
    /**
     * Argument keys shared by both newInstance overloads and onBaseCreate; the ORRGIN key is
     * written only by the overload that takes origin.
     */
    private static final String GOODS_ID = "goods_id";
    private static final String ACTION = "action";
    private static final String CID = "cid";
    private static final String ORRGIN = "origin";
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.goodtial_bottom_collect_text)
    TextView goodtialBottomCollectText;
    @BindView(R.id.goodtial_bottom_price_text)
    TextView goodtialBottomPriceText;
    @BindView(R.id.goodtial_bottom_high_price_text)
    TextView goodtial_bottom_high_price_text;
    /**
     * Its header gets the detail and recommend list and its footer gets the similar list or a web
     * page; onDestroy nulls it, and addData then ignores late responses.
     */
    private DetialGoodsPicAdapter picAdapter;
    private String goods_id;
    private String action, cid;
    private int origin;
    private DeatailHeader deatailHeader;
    private DeatailFooter detaiFooter;
    /**
     * Null until getDetialData succeeds; collectGoods checks it, and changeCollectImage and
     * collect rely on it being set.
     */
    private ProductDetialBean mProduct;
    private int is_coupon;
    /**
     * commission_price is not passed in as an argument: it comes only from the detail response and
     * is null until that arrives, which the share dialog receives as is.
     */
    private String commission_rate, coupon_start_time, coupon_end_time, coupon_price, price, discount_price, commission_price;
    private static final String PAY_EVENT = "pay";
    /**
     * Page name passed to both onPageStart and onPageEnd, so each resume/pause pair reports the
     * same page.
     */
    private static String function = "商品详情";

    @Override
    public void onResume() {
        super.onResume();
        // Clears the loading view shown by goTaobao when the user returns from the opened purchase
        // link.
        hideLoaddingView();
        MobclickAgent.onPageStart(function);//统计页面
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(function);
        MobclickAgent.onPause(getContext());
    }

    /**
     * create fragment
     *
     * @param goods_id goods id
     * @return goodsdetialfragment
     */
    public static GoodsDetailFragment newInstance(String coupon_start_time,String coupon_end_time,String goods_id,int is_coupon,String coupon_price,
                                                  String price,String discount_price,String commission_rate,String action,String cid) {
        // No origin is stored here, so onBaseCreate reads the default 0 for it.
        Bundle bundle = new Bundle();
        bundle.putString(GOODS_ID, goods_id);
        bundle.putString(ACTION,action);
        bundle.putString(CID,cid);
        bundle.putInt("is_coupon",is_coupon);
        bundle.putString("coupon_start_time",coupon_start_time);
        bundle.putString("coupon_end_time",coupon_end_time);
        bundle.putString("commission_rate",commission_rate);
        bundle.putString("coupon_price",coupon_price);
        bundle.putString("price",price);
        bundle.putString("discount_price",discount_price);
        GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
        goodsDetailFragment.setArguments(bundle);
        return goodsDetailFragment;
    }

    /**
     * Same as the overload above, except that origin is also stored and reaches the statistics and
     * history calls.
     */
    public static GoodsDetailFragment newInstance(String coupon_start_time,String coupon_end_time,String goods_id,int is_coupon,String coupon_price,
                                                  String price,String discount_price,String commission_rate,String action,String cid,int origin) {
        Bundle bundle = new Bundle();
        bundle.putString(GOODS_ID, goods_id);
        bundle.putString(ACTION,action);
        bundle.putString(CID,cid);
        bundle.putInt(ORRGIN,origin);
        bundle.putInt("is_coupon",is_coupon);
        bundle.putString("commission_rate",commission_rate);
        bundle.putString("coupon_price",coupon_price);
        bundle.putString("price",price);
        bundle.putString("discount_price",discount_price);
        bundle.putString("coupon_start_time",coupon_start_time);
        bundle.putString("coupon_end_time",coupon_end_time);

        GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
        goodsDetailFragment.setArguments(bundle);
        return goodsDetailFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_goodsdetial_layout_old;
    }

    @Override
    public boolean isRootLayout() {
        return false;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getDetialData();
            getRecommendList();
        }
    };

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        MineApplication.onEvent(getContext(),"商品详情");
        // Without arguments every field keeps its default (null or 0), and all requests are sent
        // with those values.
        if(getArguments()!=null){
            goods_id = getArguments().getString(GOODS_ID);
            action = getArguments().getString(ACTION);
            cid = getArguments().getString(CID);
            // Default 0 covers fragments made by the first newInstance overload.
            origin = getArguments().getInt(ORRGIN,0);
            is_coupon = getArguments().getInt("is_coupon");
            commission_rate = getArguments().getString("commission_rate");
            coupon_start_time = getArguments().getString("coupon_start_time");
            coupon_end_time = getArguments().getString("coupon_end_time");
            coupon_price = getArguments().getString("coupon_price");
            price = getArguments().getString("price");
            discount_price = getArguments().getString("discount_price");
        }
        int color = Color.parseColor("#b4b4b4");
        // statusView may be absent, so the color is applied only when it exists.
        if (statusView!=null){
            statusView.setBackgroundColor(color);
        }

        // Must run before the delayed message is handled, because the load callbacks push data
        // into picAdapter, deatailHeader and detaiFooter.
        addLists();
        showLoaddingView();
        // Sent once per creation; when it fires, getDetialData and getRecommendList are called.
        handler.sendEmptyMessageDelayed(0,200);
        // The login callback listener has empty bodies, so login results do not affect this page.
        TaobaoOpertor.newInstance(getActivity()).setOnTaobaoLoginCallbackListener(new OnTaobaoLoginCallbackListener() {
            @Override
            public void onLoginInSuccess(String alibc_open_id) {

            }

            @Override
            public void onLoginInFail(String code, int errCode) {

            }

            @Override
            public void loginOutSuc() {

            }

            @Override
            public void loginOutFail(String code, int errCode) {

            }
        });

        // Type 0 records a page view; goTaobao records type 1 for each purchase tap.
        statisticalData(0);
        addHistory();
        // Prefetches the purchase link without opening it, so a later tap can reuse the cached
        // taobaoUrl.
        commitOrder(false);
    }

    /**
     * 统计
     * */
    private void statisticalData(int type){
        GoodsHelper.statisticalGoodsDetailData(type,goods_id,origin,cid,action);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * The header and footer both get this fragment as IClickGoodsDetailProduct, so product clicks
     * inside them come back to clickGoods.
     */
    private void addLists() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        picAdapter = new DetialGoodsPicAdapter();
        detaiFooter = new DeatailFooter(getContext(), this);
        deatailHeader = new DeatailHeader(getContext(), this);
        picAdapter.addFooterView(detaiFooter);
        picAdapter.addHeaderView(deatailHeader);
        recyclerViewGoods.setLayoutManager(layoutManager);
        recyclerViewGoods.setAdapter(picAdapter);
    }

    private void getSimplelists(){
        // Called only from the detail success callback, so similar goods load after the detail,
        // even when the detail was null.
        GoodsHelper.getSimilarGoods(goods_id, new DataSource.Callback<HomeModels>() {
            @Override
            public void onDataNotAvailable(String msg) {
                Application.showToast(msg);
                hideLoaddingView();
            }

            @Override
            public void onDataLoaded(HomeModels modles) {
                if(modles.getData()==null){
                    return;
                }
                // A null footer is skipped, so the list is dropped if the footer is gone.
                if(detaiFooter!=null){
                    detaiFooter.setLikeList(modles.getData());
                }
                hideLoaddingView();
            }
        });
    }

    @OnClick({R.id.fragment_goodsdetial_back_img, R.id.goodtial_bottom_collect_text, R.id.goodtial_bottom_high_price_layout, R.id.goodtial_bottom_price_layout, R.id.goodtial_bottom_makemoney_layout})
    public void onViewClicked(View view) {
        // Both price layouts open the purchase link through goTaobao and differ only in the
        // analytics label they send first.
        switch (view.getId()) {
            case R.id.fragment_goodsdetial_back_img:
                // Posts the same DialogEvent as onBackPressedSupport before popping, so both ways
                // of leaving send it.
                EventBus.getDefault().post(new DialogEvent());
                getSupportDelegate().pop();
                break;
            case R.id.goodtial_bottom_collect_text:
                collectGoods();
                break;
            case R.id.goodtial_bottom_high_price_layout:
                MineApplication.onEvent(getContext(),"不领券");
                goTaobao();
                break;
            case R.id.goodtial_bottom_price_layout:
                MineApplication.onEvent(getContext(),"领券购买");
                goTaobao();
                break;
            case R.id.goodtial_bottom_makemoney_layout:
                MineApplication.onEvent(getContext(),"分享");
                // Sharing needs a logged-in account; otherwise LoginUI opens with the UIName extra
                // naming this page.
                if (Account.isLogin()) {
                    GoodsShareDialogFragment intance = GoodsShareDialogFragment.getIntance(goods_id, is_coupon, commission_price, coupon_price, price, discount_price, commission_rate, coupon_start_time, coupon_end_time);
                    if(getActivity()!=null){
                        intance.show(getActivity().getSupportFragmentManager(), "");
                    }
                }else {
                    startActivity(new Intent(getActivity(), LoginUI.class).putExtra("UIName","GoodsDetailFragment"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty string means no link has been cached yet; commitOrder fills it only when the server
     * returns a non-empty URL.
     */
    private String taobaoUrl="";
    private void goTaobao(){
        // For example, a tap before the prefetch returns calls commitOrder(true), which opens the
        // link when it arrives; later taps reuse the cached link.
        if(taobaoUrl.equals("")){
            showLoaddingView();
            commitOrder(true);
        }else{
            showLoaddingView();
            if(getActivity()!=null){
                TaoBaoUtils.getToabaoURl(getActivity(),taobaoUrl);
            }

        }

        // Both analytics calls run on every tap, whether the link was cached or still being
        // fetched.
        MineApplication.onEvent(getContext(),PAY_EVENT);
        statisticalData(1);
    }

    /**
     * The success path hides the loading view, keeps commission_price for sharing, fills the page
     * with addData, and then requests similar goods.
     */
    private void getDetialData(){
        GoodsHelper.getGoodsDetial(goods_id, is_coupon, coupon_price, price, discount_price, commission_rate, new DataSource.Callback<ProductDetialBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                Application.showToast(msg);
                hideLoaddingView();
            }

            @Override
            public void onDataLoaded(ProductDetialBean modles) {
                hideLoaddingView();
                // A null body skips addData but still calls getSimplelists.
                if(modles!=null){
                    commission_price = modles.getCommission_price();
                    addData(modles);
                }
                getSimplelists();
            }
        });
    }

    private void getRecommendList(){
        // Failure only shows a toast; it leaves the loading view alone because the detail request
        // owns it.
        GoodsHelper.getGoodsDetailRecommend(goods_id, new DataSource.Callback<HomeModels>() {
            @Override
            public void onDataNotAvailable(String msg) {
                Application.showToast(msg);
            }

            @Override
            public void onDataLoaded(HomeModels modles) {
                if(modles.getData()==null){
                    return;
                }
                // The list goes to the header, next to the detail shown by addData.
                if(deatailHeader!=null){
                    deatailHeader.setRecommendList(modles.getData());
                }
            }
        });
    }

    private void addData(ProductDetialBean modles) {
        // picAdapter is null after onDestroy, so a response that arrives after destruction changes
        // nothing.
        if(picAdapter==null){
            return;
        }
        mProduct = modles;
        if(deatailHeader!=null){
            deatailHeader.setDetail(modles);
        }
        // Runs after mProduct is assigned, because changeCollectImage reads it.
        changeCollectImage();
        // A non-empty picture list fills the adapter; a null or empty list shows getDesc_url() in
        // the footer web view instead.
        if (modles.getDetail_pic() != null) {
            if (modles.getDetail_pic().size()>0){
                picAdapter.setNewData(modles.getDetail_pic());
            }else{
                if(detaiFooter!=null){
                    detaiFooter.showWebView(modles.getDesc_url());
                }

            }
        } else {
            if(detaiFooter!=null){
                detaiFooter.showWebView(modles.getDesc_url());
            }
        }

        // Bottom bar: the discounted price goes in the coupon button and the regular price in the
        // high-price button, each with a "¥ " prefix.
        goodtialBottomPriceText.setText("¥ "+String.valueOf(modles.getDiscount_price()));
        goodtial_bottom_high_price_text.setText("¥ "+String.valueOf(modles.getPrice()));
    }

    private void changeCollectImage(){
        // Only the value 1 counts as favorited; any other value shows the normal icon and text.
        if (mProduct.getIs_favorites() == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect_hover);
            goodtialBottomCollectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            goodtialBottomCollectText.setText("已收藏");
        }else{
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect);
            goodtialBottomCollectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            goodtialBottomCollectText.setText("收藏");
        }
    }

    private void collectGoods(){
        // Guests are sent to LoginUI; the favorite state changes only for logged-in users whose
        // detail has loaded.
        if(!Account.isLogin()){
            startActivity(new Intent(getActivity(), LoginUI.class).putExtra("UIName","GoodsDetailFragment"));
        }else{
            if (mProduct != null) {
                // Sends the current state as a string; "1" means the product is already favorited,
                // so collect treats the call as removing it.
                collect(mProduct.getIs_favorites() + "");
            }
        }


    }

    private void collect(final String is_collect) {
        // The progress dialog belongs to BaseActivity; if there is no activity, the request still
        // runs without a dialog.
        final BaseActivity activity = ((BaseActivity) getActivity());
        if (activity != null) {
            activity.showProgressDialog("加载中...");
        }
        AccountHelper.collectGoods(mProduct.getGoods_id(),is_coupon,coupon_price,price,discount_price,commission_rate,coupon_start_time,coupon_end_time, new DataSource.Callback<RspObject>() {
            @Override
            public void onDataNotAvailable(String msg) {
                if (activity != null) {
                    activity.closeProgressDialog();
                }
                // On failure the local state and icon stay as they were; only a toast is shown.
                Toast.makeText(getActivity(), "收藏失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataLoaded(RspObject model) {
                if (activity != null) {
                    activity.closeProgressDialog();
                }
                // For example, is_collect "1" shows 取消收藏 and sets is_favorites to 0, so
                // changeCollectImage switches back to the plain icon and 收藏; any other value sets
                // it to 1.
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
     * isGo true opens the returned link at once (used by goTaobao); false only caches it (used at
     * creation). An empty URL leaves taobaoUrl unchanged.
     */
    private void commitOrder(final boolean isGo){
        GoodsHelper.commitOrder(goods_id,
                is_coupon, cid, action, coupon_price, commission_rate, discount_price,price, coupon_start_time, coupon_end_time, new DataSource.Callback<CommitOrderBean>() {
                    @Override
                    public void onDataNotAvailable(String msg) {
                        hideLoaddingView();
                        Application.showToast(msg);
                    }

                    @Override
                    public void onDataLoaded(CommitOrderBean modles) {
                        hideLoaddingView();
                        if(!modles.getUrl().equals("")){
                            if(isGo){
                                taobaoUrl = modles.getUrl();
                                if(getActivity()!=null){
                                    TaoBaoUtils.getToabaoURl(getActivity(),taobaoUrl);
                                }
                            }else{
                                taobaoUrl = modles.getUrl();
                            }
                        }
                    }
        });
    }

    private void couponOrder(){
        GoodsHelper.couponOrder(goods_id,
                is_coupon, cid, action, coupon_price, commission_rate, discount_price,price, coupon_start_time, coupon_end_time, new DataSource.Callback<CommitOrderBean>() {
                    @Override
                    public void onDataNotAvailable(String msg) {
                        Application.showToast(msg);
                    }

                    @Override
                    public void onDataLoaded(CommitOrderBean modles) {

                    }
                });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Sends the same DialogEvent as the back image before the default back handling runs.
        EventBus.getDefault().post(new DialogEvent());
        return super.onBackPressedSupport();

    }

    private void addHistory(){
        // Records the visit; both results are ignored.
        GoodsHelper.addHistory(goods_id,is_coupon,coupon_price,price,discount_price,commission_rate,coupon_start_time,new DataSource.Callback<RspObject>() {
            @Override
            public void onDataNotAvailable(String msg) {

            }

            @Override
            public void onDataLoaded(RspObject model) {

            }
        });
    }

    private void isShowStar(){
        GoodsHelper.isShowStar(new DataSource.Callback<IsShowStarModel>() {
            @Override
            public void onDataNotAvailable(String msg) {

            }

            @Override
            public void onDataLoaded(IsShowStarModel model) {
                if(model==null){
                    return;
                }
                if(model.getData()==null){
                    return;
                }
                IsShowStarbean dataBean = model.getData();
                if(dataBean.getIs_show()==1){
                    DialogUtis.showStar(getActivity(), dataBean.getMessage(), new DialogUtis.IDialogClickStar() {
                        @Override
                        public void clickOpen() {
                            GoodsHelper.clickShowStar(1);
                            launchAppDetail();
                        }

                        @Override
                        public void clickCanel() {
                            GoodsHelper.clickShowStar(0);
                        }
                    });
                }
            }

        });
    }

    public void launchAppDetail() {
        try {
            if(getContext()!=null){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + DeviceUtils.getAppProcessName(getContext())));
                startActivity(intent);
            }

        } catch (Exception e) {
            Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending delayed message, so the loads in the handler never start after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        // Nulling these makes addData return early and the header and footer updates skip
        // themselves when responses arrive late.
        if(picAdapter!=null){
            picAdapter = null;
        }
        if(deatailHeader!=null){
            deatailHeader = null;
        }
        if(detaiFooter!=null){
            detaiFooter = null;
        }
        System.gc();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogEvent dialogEvent) {
    }

    @Override
    public void clickGoods(ProduceModel modle, int position) {
        if(position==1){
            MineApplication.onEvent(getContext(),"GoodsDetailRecommend");
            GoodsDetialHelper.goToDetial(getSupportDelegate(), modle.getCoupon_start_time(),modle.getCoupon_end_time(), modle.getGoods_id(),
                    modle.getIs_coupon(), modle.getCoupon_price(), modle.getPrice(), modle.getDiscount_price(), modle.getCommission_rate(), "goodsDetailTopRecommendAction", "0");
        }else{
            GoodsDetialHelper.goToDetial(getSupportDelegate(), modle.getCoupon_start_time(),modle.getCoupon_end_time(), modle.getGoods_id(),
                    modle.getIs_coupon(), modle.getCoupon_price(), modle.getPrice(), modle.getDiscount_price(),
                    modle.getCommission_rate(), "goodsDetailRecommendAction", "0");
        }
    }
}
