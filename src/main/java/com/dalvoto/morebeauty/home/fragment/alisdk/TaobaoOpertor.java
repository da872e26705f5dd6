/*
 * Singleton that drives the Alibc trade SDK. It opens item, URL, cart and order pages, either
 * through the SDK's own native or H5 flow or inside a WebView the caller supplies, and it runs
 * login and logout. Every page call passes the shared show params and the fixed exParams map, and
 * casts the stored context to BaseActivity, so the context that first reaches newInstance must be
 * one. Login success and logout success write a private SharedPreferences file named after the
 * class. Every login and logout result is forwarded to the registered listener if one is set, and
 * isLogin reads the stored flag rather than asking the SDK.
 */
package com.dalvoto.morebeauty.home.fragment.alisdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.altato.core.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class TaobaoOpertor {
    /**
     * Once created, this instance and its context, show params and listener are reused by every
     * caller.
     */
    private static TaobaoOpertor mInstance;
    /**
     * Used for the BaseActivity cast in each page call and to open the preferences file.
     */
    private Context context;
    private static final String TAG = "TaobaoOpertor";
    /**
     * Public key under which setSession stores the session text in the class-named preferences
     * file.
     */
    public static final String LOGIN_SESSION="login_session";
    /**
     * 保存登录页面当前时间
     */
    public static final String CURRENTTIME="time";
    /**
     * Key of the stored login flag that setLogin writes and isLogin reads.
     */
    private static final String ISLOGIN="islogin";
    /**
     * 淘宝登录的监听
     */
    private OnTaobaoLoginCallbackListener onTaobaoLoginCallbackListener;
    /**
     * 过渡页面和关联渠道的参数
     */
    private Map<String, String> exParams;
    /**
     * 是否管理渠道的配置
     */
    private AlibcTaokeParams alibcTaokeParams = null;
    /**
     * 跳转的页面的配置
     */
    private AlibcShowParams alibcShowParams;


    /**
     * Builds the fixed exParams map that every page call sends, then the show params and taoke
     * params. This runs once, for the singleton.
     */
    private TaobaoOpertor(Context context) {
        this.context = context;
        exParams = new HashMap<>();
        /**
         * isv 专有埋点参数 isv_code
         */
        exParams.put("isv_code", "appisvcode");
        exParams.put("alibaba", "阿里巴巴");
        initParamas();
    }
    /**
     * Replaces any earlier listener, so only one receives callbacks; null turns forwarding off.
     */
    public void setOnTaobaoLoginCallbackListener(OnTaobaoLoginCallbackListener onTaobaoLoginCallbackListener){
        this.onTaobaoLoginCallbackListener=onTaobaoLoginCallbackListener;
    }

    /**
     * 初始话打开的规则和渠道Id
     */
    private void initParamas() {
        /**
         * 是否打开淘宝或天猫
         * OpenType.Native 只打开淘宝和天猫
         * OpenType.Auto 先打开APP,找不到走H5
         * OpenType.H5 只走H5
         */
        alibcShowParams = new AlibcShowParams(OpenType.Auto, false);
        /**
         * 淘客渠道参数
         */
        alibcTaokeParams = new AlibcTaokeParams();
    }

    /**
     * 单例
     */
    public static TaobaoOpertor newInstance(Context context) {
        // Only the first call creates the instance; a context passed on any later call is ignored.
        if (mInstance == null) {
            synchronized (TaobaoOpertor.class) {
                mInstance = new TaobaoOpertor(context);
            }
        }
        return mInstance;
    }

    /**
     * 跳转到淘宝商品详情页面
     *
     * @param goodsId 商品id
     */
    public void goToTaobaoDetial(String goodsId) {
        /**
         * 商品页
         * */
        AlibcBasePage detailPage = new AlibcDetailPage(goodsId);
        // The trade callback is empty, so the page's success or failure is not reported to the
        // caller.
        AlibcTrade.show((BaseActivity) context, detailPage, alibcShowParams, null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * 跳转到淘宝网址页面
     *
     * @param url 网址
     */
    public void goToTaobaoUrl(String url) {
        /**
         * 网址页
         * */
        AlibcBasePage detailPage = new AlibcPage(url);
        // This open type stays on the shared show params after this call. goToTaobaoDetial,
        // goToOrder and both showLoacationWebView overloads then use whichever type was set last.
        alibcShowParams.setOpenType(OpenType.Native);
        AlibcTrade.show((BaseActivity) context, detailPage, alibcShowParams, null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * 跳转到我的购物车
     */
    public void goToTaoBaoShop() {
        //打开购物车
        alibcShowParams.setOpenType(OpenType.H5);
        // The H5 type set just above also stays on the shared show params for later calls.
        AlibcBasePage detailPage = new AlibcMyCartsPage();
        AlibcTrade.show((BaseActivity) context, detailPage, alibcShowParams, null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * 查看订单
     */
    public void goToOrder() {
        // Uses whichever open type the shared show params currently hold: Auto, until a URL or
        // cart call changes it.
        AlibcTrade.show((BaseActivity) context, new AlibcMyOrdersPage(0, false), alibcShowParams, null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * 登录淘宝
     */
    public void loginTaobao() {
        //显示登录
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int resultCode) {
                // The flag and time are stored before the listener runs, so a listener that calls
                // isLogin already sees true.
                setLogin(true);
                // String concatenation stores the session's toString text, or the text "null" if
                // the SDK returns no session.
                setSession(""+AlibcLogin.getInstance().getSession());
                if (onTaobaoLoginCallbackListener!=null){
                    onTaobaoLoginCallbackListener.onLoginInSuccess(""+AlibcLogin.getInstance().getSession());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed login stores nothing, so the previously stored flag remains.
                if (onTaobaoLoginCallbackListener!=null){
                    onTaobaoLoginCallbackListener.onLoginInFail(msg,code);
                }
            }
        });
    }

    /**
     * 退出淘宝登录
     */
    public void loginTaobaoOut() {
        // On success only the flag and time are rewritten; the stored session text is left in
        // place.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                setLogin(false);
                if (onTaobaoLoginCallbackListener!=null){
                    onTaobaoLoginCallbackListener.loginOutSuc();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (onTaobaoLoginCallbackListener!=null){
                    onTaobaoLoginCallbackListener.loginOutFail(s,i);
                }
            }
        });
    }

    /**
     * 软编码h5渠道接入,自行处理链接跳转
     *
     * @param webView            显示页面的webview
     * @param alibcWebViewClient 管理跳转链接的方法
     * @param taobaoOpenType     淘宝页面的类型
     */
    public void showLoacationWebView(WebView webView, WebViewClient alibcWebViewClient, WebChromeClient alibcWebChromeClient, TaobaoOpenType taobaoOpenType) {
        // Only GOODS, SHOP_CART and ORDER choose a page here. A URL page goes through the overload
        // below, which takes the address.
        AlibcBasePage alibcBasePage=null;
        switch (taobaoOpenType){
            case GOODS:
                alibcBasePage=new AlibcPage("http://service.example/api/users/token");
                break;
            case SHOP_CART:
                alibcBasePage=new AlibcMyCartsPage();
                break;
            case ORDER:
                alibcBasePage=new AlibcMyOrdersPage(0,false);
                break;
        }
        // Loads the page into the caller's WebView using the caller's clients; the trade callback
        // ignores both outcomes.
        AlibcTrade.show((BaseActivity) context, webView, alibcWebViewClient, alibcWebChromeClient, alibcBasePage, alibcShowParams, null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * 软编码h5渠道接入,自行处理链接跳转
     *
     * @param webView            显示页面的webview
     * @param alibcWebViewClient 管理跳转链接的方法
     * @param taobaoOpenType     淘宝页面的类型
     */
    public void showLoacationWebView(WebView webView, WebViewClient alibcWebViewClient, WebChromeClient alibcWebChromeClient, TaobaoOpenType taobaoOpenType,String url) {
        AlibcBasePage alibcBasePage=null;
        switch (taobaoOpenType){
            case GOODS:
                alibcBasePage=new AlibcPage("http://service.example/api/users/token");
                break;
            case SHOP_CART:
                alibcBasePage=new AlibcMyCartsPage();
                break;
            case ORDER:
                alibcBasePage=new AlibcMyOrdersPage(0,false);
                break;
            case URL:
                // url is read only in this case, so callers may pass null for the other types.
                alibcBasePage=new AlibcPage(url);
                break;
        }
        AlibcTrade.show((BaseActivity) context, webView, alibcWebViewClient, alibcWebChromeClient, alibcBasePage, alibcShowParams, null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * 保存是否登录
     * @param islogin 是否登录
     */
    private void setLogin(boolean islogin){
        // The private file named after this class is the same one used by setSession and isLogin.
        SharedPreferences shared=context.getSharedPreferences(TaobaoOpertor.class.getName(),Context.MODE_PRIVATE);
        shared.edit().putBoolean(ISLOGIN,islogin).apply();
        // Flag and time go out as two separate asynchronous apply writes.
        shared.edit().putLong(CURRENTTIME,System.currentTimeMillis()).apply();
    }
    /**
     * 保存登录session
     * @param session 登录session
     */
    private void setSession(String session){
        SharedPreferences shared=context.getSharedPreferences(TaobaoOpertor.class.getName(),Context.MODE_PRIVATE);
        shared.edit().putString(LOGIN_SESSION,session).apply();
    }

    /**
     * 当前是否登录
     */
    public boolean isLogin(){
        SharedPreferences shared=context.getSharedPreferences(TaobaoOpertor.class.getName(),Context.MODE_PRIVATE);
       // Returns false when nothing has been stored yet, so a fresh install counts as logged out.
       return shared.getBoolean(ISLOGIN,false);
    }

    /**
     * 清除sdk应用
     */
    public void clearASDK(){
        // TaobaoWebViewFragment.onDestroy calls this, so closing that fragment destroys the SDK
        // while this singleton stays alive.
        AlibcTradeSDK.destory();
    }


}
