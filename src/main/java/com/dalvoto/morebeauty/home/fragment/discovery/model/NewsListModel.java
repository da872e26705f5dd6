/*
 * Contract for fetching a page of news: setNewsListParams with the category abbreviation and page
 * must come before getNewsList.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.model;

import android.content.Context;

import com.dalvoto.morebeauty.home.fragment.discovery.controller.NewsListController;

public interface NewsListModel {
    void setNewsListParams(String abbreviation, String page);

    void getNewsList(NewsListController newsListController, Context context);
}
