/*
 * Fetches the page address of one news item in two steps. setNewsDetailsParam stores the id in a
 * parameter map held by the instance, and getNewsDetails sends a GET with that map. The parsed
 * reply or the error then goes to the controller.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.discovery.bean.NewsDetailsBean;
import com.dalvoto.morebeauty.home.fragment.discovery.controller.NewsDetailsController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取一条新闻的网页地址
 */
public class NewsDetailsModelImpl implements NewsDetailsModel {

    /**
     * Replaced on each setNewsDetailsParam call; until the first call it is null, and
     * getNewsDetails passes that null as its parameters.
     */
    private Map<String, String> params;

    @Override
    public void setNewsDetailsParam(String id) {
        params = new HashMap<>();
        params.put("id", id);
    }

    @Override
    public void getNewsDetails(final NewsDetailsController newsDetailsController, Context context) {
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.news_detail));
        MyOkHttp.get().get(context, url, params, new GsonResponseHandler<NewsDetailsBean>() {
            @Override
            public void onSuccess(int statusCode, NewsDetailsBean response) {
                newsDetailsController.getNewsDetailsSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                newsDetailsController.getNewsDetailsFail(error_msg);
            }
        });
    }
}
