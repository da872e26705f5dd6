/*
 * Callbacks a news details request uses to return either the parsed details or an error text.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.controller;

import com.dalvoto.morebeauty.home.fragment.discovery.bean.NewsDetailsBean;

public interface NewsDetailsController {
    void getNewsDetailsSuccess( NewsDetailsBean newsDetailsBean);
    void getNewsDetailsFail(String err);
}
