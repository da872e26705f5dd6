/*
 * Fragment that shows a Taobao cart, order, item or address page inside a WebView it creates at
 * runtime. One of the two newInstance factories sets the type argument, and onBaseCreate uses it
 * to set the titles. A URL page gets its WebView at once. The other kinds get one only when
 * TaobaoOpertor's stored login flag is set, and otherwise wait for the login callback this
 * fragment registers on the shared TaobaoOpertor. The WebView goes into the noLoginTao_layout
 * container and is handed to showLoacationWebView, which loads the page with this fragment's
 * clients.
 */
package com.dalvoto.morebeauty.home.fragment.alisdk;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altato.core.base.BaseFragment;
import com.dalvoto.morebeauty.R;

public class TaobaoWebViewFragment extends BaseFragment {
    /**
     * Type codes carried in the arguments; onBaseCreate and showTaobao both switch on them.
     */
    public static final int GOUWUCHE = 1;
    public static final int ORDER = 2;
    public static final int GOODS = 3;
    public static final int URL=4;
    private static final String TYPE = "type";
    private static final String TITLE="title";
    private static final String TAO_URL="tao_url";
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.layout_title)
    FrameLayout frameLayout;
    @BindView(R.id.nologintao_title_text)
    TextView nologin_title_text;
    @BindView(R.id.noLoginTao_layout)
    RelativeLayout layout;

    /**
     * 数据类型
     */
    private int type = -1;
    /**
     * Null until addWebView creates it. Nothing sets it back to null, so after the first add the
     * login callback does nothing.
     */
    WebView webView = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Alibc SDK is destroyed every time this fragment is destroyed. The login listener set
        // in onBaseCreate stays on the singleton.
        TaobaoOpertor.newInstance(getActivity()).clearASDK();
    }

    /**
     *
     * @param type 页面类型
     */
    public static TaobaoWebViewFragment newInstance(int type) {
        // Used for the cart, order and goods pages. A URL page needs the other factory, which also
        // stores the address and the title.
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        TaobaoWebViewFragment fragment = new TaobaoWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static TaobaoWebViewFragment newInstance(String url,String title){
        Bundle bundle=new Bundle();
        // The type is fixed to URL, so initData adds the WebView without checking login.
        bundle.putInt(TYPE,URL);
        bundle.putString(TAO_URL,url);
        bundle.putString(TITLE,title);
        TaobaoWebViewFragment fragment = new TaobaoWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public TaobaoWebViewFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_tabaoweb_layout;
    }

    @Override
    public boolean isRootLayout() {
        return true;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // getArguments must be non-null, so the fragment has to come from one of the factories.
        // getInt returns 0 for a missing type, and 0 matches no case.
        type = getArguments().getInt(TYPE);
        switch (type) {
            case GOUWUCHE:
                titleText.setText("购物车");
                nologin_title_text.setText("授权淘宝，一键查看我的购物车");
                break;
            case ORDER:
                titleText.setText("我的订单");
                nologin_title_text.setText("授权淘宝，一键查看我的订单");
                break;
            case GOODS:
                titleText.setText("商品");
                nologin_title_text.setText("授权淘宝，一键查看我的商品");
                // Hides the title bar for the goods page only.
                frameLayout.setVisibility(View.GONE);
                break;
            case URL:
                // The title falls back to empty text when none was passed.
                titleText.setText(getArguments().getString(TITLE,""));
                break;
        }
        // Runs before the listener is set, so a stored login shows the page at once; the callback
        // covers a login done later on this screen.
        initData();
        // Replaces any listener another screen set on the singleton, so login results now go only
        // to this fragment.
        TaobaoOpertor.newInstance(getActivity()).setOnTaobaoLoginCallbackListener(new OnTaobaoLoginCallbackListener() {
            @Override
            public void onLoginInSuccess(String s) {
                // A WebView is added only if none has been added yet.
                if (webView == null) {
                    initData();
                }
            }

            @Override
            public void onLoginInFail(String s, int i) {

            }

            @Override
            public void loginOutSuc() {

            }

            @Override
            public void loginOutFail(String s, int i) {

            }
        });
    }
    private void initData(){
        if (getArguments().getInt(TYPE)==URL){
            addWebView();
        }else {
            // Uses the stored flag, so it reflects the last login or logout success that
            // TaobaoOpertor recorded.
            if (TaobaoOpertor.newInstance(getActivity()).isLogin()) {
                addWebView();
            }
        }
    }

    @OnClick({R.id.title_back, R.id.fragment_taobao_login_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                getSupportDelegate().pop();
                break;
            case R.id.fragment_taobao_login_text:
                // The result arrives in the listener registered in onBaseCreate, which adds the
                // WebView on success.
                TaobaoOpertor.newInstance(getActivity()).loginTaobao();
                break;
        }
    }

    /**
     * 显示对应的淘宝页面
     */
    private void showTaobao() {
        TaobaoOpenType openType=null;
        String url=null;
        // With an unknown type, openType stays null and is passed on as is.
        switch (type) {
            case GOUWUCHE:
                openType = TaobaoOpenType.SHOP_CART;
                break;
            case ORDER:
                openType = TaobaoOpenType.ORDER;
                break;
            case GOODS:
                openType = TaobaoOpenType.GOODS;
                break;
            case URL:
                openType = TaobaoOpenType.URL;
                // Falls back to empty text if no address was stored; for the other types url stays
                // null.
                url=getArguments().getString(TAO_URL,"");
                break;
        }
        // Always calls the overload that takes a url, because only it handles TaobaoOpenType.URL.
        TaobaoOpertor.newInstance(getActivity()).showLoacationWebView(webView, new TaobaoWebClient(), new TaobaoChormClient(), openType,url);
    }

    /**
     * 添加webview到页面上
     */
    private void addWebView() {
        // Built in code from the activity context with full-size params, rather than inflated from
        // the layout.
        webView = new WebView(getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        initWebView(webView);
        layout.addView(webView);
        // Loads last, after the settings are applied and the view is attached.
        showTaobao();
    }

    /**
     * 初始化webview
     *
     * @param webView 要初始化的webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode blocks active mixed content such as scripts. The API is only
            // available from Lollipop on.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport with overview mode lets a page wider than the screen scale down to fit
        // the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        // DOM storage and database access are on, for pages that keep data in the browser.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private class TaobaoWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself rather than handing it to
            // another app.
            return false;
        }
    }

    /**
     * Adds nothing to the default WebChromeClient; it only supplies a client instance to
     * showLoacationWebView.
     */
    private class TaobaoChormClient extends WebChromeClient {

    }
}
