/*
 * Fetches one page of news for a category. setNewsListParams builds the query map kept by the
 * instance, and getNewsList sends it in a GET and hands the parsed page or the error to the
 * controller.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.discovery.bean.NewsListBean;
import com.dalvoto.morebeauty.home.fragment.discovery.controller.NewsListController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取一个分类的一页新闻
 */
public class NewsListModelImpl implements NewsListModel {

    /**
     * Null until setNewsListParams runs; getNewsList reads it at call time, so repeated calls
     * reuse the same category and page.
     */
    private Map<String, String> params;

    @Override
    public void setNewsListParams(String abbreviation, String page) {
        // A fresh map on each call, so a request for page "2" carries only the latest category and
        // page and nothing left from an earlier call.
        params = new HashMap<>();
        params.put("category", abbreviation);
        params.put("page", page);
    }

    @Override
    public void getNewsList(final NewsListController newsListController, Context context) {
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.news_list));
        MyOkHttp.get().get(context, url, params, new GsonResponseHandler<NewsListBean>() {
            @Override
            public void onSuccess(int statusCode, NewsListBean response) {
                newsListController.getNewsListSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                newsListController.getNewsListFail(error_msg);
            }
        });
    }
}
