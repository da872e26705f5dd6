/*
 * Screen that shows web content in a WebView. It takes the page either directly from a url extra
 * or by looking up a news item's link from an id extra. The title comes from the title extra, with
 * a fixed fallback. A WebViewSetting bound to this activity configures the view and reports detail
 * links back here, and these are loaded into the same view. Lookup failures are shown as an error
 * toast.
 */
package com.dalvoto.morebeauty.web.controller;

import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.home.fragment.discovery.bean.NewsDetailsBean;
import com.dalvoto.morebeauty.home.fragment.discovery.controller.NewsDetailsController;
import com.dalvoto.morebeauty.home.fragment.discovery.model.NewsDetailsModel;
import com.dalvoto.morebeauty.home.fragment.discovery.model.NewsDetailsModelImpl;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.util.ToastUtil;

public class WebUI extends BaseUI implements NewsDetailsController, WebViewSettingListener {

    @BindView(R.id.web_show_wv)
    WebView web_show_wv;
    private NewsDetailsModel newsDetailsModel;//新闻详情的model
    private WebViewSetting webViewSetting;

    /**
     * Creates the news details model, which is used only when the screen is opened with an id.
     */
    public WebUI() {
        newsDetailsModel = new NewsDetailsModelImpl();
    }


    @Override
    protected void back() {
        UIManager.getInstance().popActivity(getClass());
    }

    /**
     * Exiting is handled the same as going back: this activity is popped from the UI manager.
     */
    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        // A missing or empty title extra falls back to the default heading.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("内容详情");
        }

        statusBarLineGone();
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // The setting object gets this activity, which it uses to start external apps, and this
        // screen as the listener for detail links, before any page is shown.
        webViewSetting = new WebViewSetting();
        webViewSetting.setActivity(this);
        webViewSetting.setWebViewSettingListener(this);
        // A non-empty url takes priority: the page loads at once and the id extra is not read.
        if (!TextUtils.isEmpty(url)) {
            webViewSetting.showWebContent(web_show_wv, url);
            return;
        }

        String id = getIntent().getStringExtra("id");
        // If neither extra is present, no request is made and the view stays blank.
        if (!TextUtils.isEmpty(id)) {
            newsDetailsModel.setNewsDetailsParam(id);
            newsDetailsModel.getNewsDetails(this, getApplicationContext());
        }
    }

    @Override
    public void getNewsDetailsSuccess(NewsDetailsBean detailsBean) {
        // Only a response whose err field equals the success text is used; other responses and an
        // empty link are dropped without any message.
        if ("成功".equals(detailsBean.getErr())) {
            String url = detailsBean.getRst().getData().getLinkUrl();
            if (!TextUtils.isEmpty(url)) {
                webViewSetting.showWebContent(web_show_wv, url);
            }
        }
    }

    @Override
    public void getNewsDetailsFail(String errorMsg) {
        ToastUtil.showError(getApplicationContext(), errorMsg);
    }

    @Override
    public void getClickUrl(String url) {
        // Detail links intercepted by the web client are loaded in this same view.
        web_show_wv.loadUrl(url);
    }

    @Override
    protected int initView() {
        return R.layout.activity_web;
    }

}
