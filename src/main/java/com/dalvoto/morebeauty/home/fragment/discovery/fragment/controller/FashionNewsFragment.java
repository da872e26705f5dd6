/*
 * Shows a news page made of an XRecyclerView, filled by FashionNewsAdapter, and a WebView that
 * loads the address in url through WebViewSetting. Links tapped in the web content come back
 * through getClickUrl and open in WebUI. Pull-to-refresh and load-more only move pageCount, and
 * only when checkNetState allows it.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.fragment.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.home.fragment.discovery.adapter.FashionNewsAdapter;
import com.dalvoto.morebeauty.view.XRecyclerViewSetting;
import com.dalvoto.morebeauty.web.controller.WebUI;
import com.dalvoto.morebeauty.web.controller.WebViewSetting;
import com.dalvoto.morebeauty.web.controller.WebViewSettingListener;

public class FashionNewsFragment extends BaseFragment implements XRecyclerView.LoadingListener, WebViewSettingListener {
    @BindView(R.id.fashion_news_XRecyclerView)
    XRecyclerView fashion_news_XRecyclerView;
    @BindView(R.id.fashion_news_show_wv)
    WebView fashion_news_show_wv;
    /**
     * Refresh sets it back to 1, and each load-more adds one.
     */
    int pageCount = 1;//分页第几页
    private String url = "https://cpu.baidu.com/1009/YOUR_APP_ID?scid=12647";

    public static FashionNewsFragment newInstance(String mark) {
        FashionNewsFragment fragment = new FashionNewsFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the framework restores it if the fragment is recreated.
        bundle.putString("mark", mark);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_fashion_news, null);
    }

    @Override
    public void initData() {
        XRecyclerViewSetting.get().linearLayoutSetting(fashion_news_XRecyclerView, getContext());
        fashion_news_XRecyclerView.setLoadingListener(this);

        FashionNewsAdapter fashionNewsAdapter = new FashionNewsAdapter(getActivity());
        fashion_news_XRecyclerView.setAdapter(fashionNewsAdapter);

        WebViewSetting webViewSetting = new WebViewSetting();
        webViewSetting.setActivity(getActivity());
        // The listener is set before the page loads so clicks in it can reach getClickUrl.
        webViewSetting.setWebViewSettingListener(this);
        webViewSetting.showWebContent(fashion_news_show_wv,url);
    }


    //下拉刷新
    @Override
    public void onRefresh() {
        // Without a network the counter stays as it was.
        if (!checkNetState()) {
            return;
        }
        pageCount = 1;
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        if (!checkNetState()) {
            return;
        }
        pageCount++;
    }

    @Override
    public void getClickUrl(String url) {
        // The parameter shadows the field, so the tapped address, not the page address, goes into
        // the "url" extra.
        startActivity(new Intent(getActivity(), WebUI.class).putExtra("url", url));
    }
}
