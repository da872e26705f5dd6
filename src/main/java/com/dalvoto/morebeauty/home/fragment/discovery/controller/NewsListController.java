/*
 * Callbacks a news list request uses to return either the parsed list or an error text.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.controller;

import com.dalvoto.morebeauty.home.fragment.discovery.bean.NewsListBean;

public interface NewsListController {
     void getNewsListSuccess( NewsListBean newsDetailsBean);
     void getNewsListFail(String err);
}
