/*
 * Contract for fetching one news item's page: setNewsDetailsParam must be called with the item id
 * before getNewsDetails.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.model;

import android.content.Context;

import com.dalvoto.morebeauty.home.fragment.discovery.controller.NewsDetailsController;

public interface NewsDetailsModel {
    void setNewsDetailsParam(String id);

    void getNewsDetails(NewsDetailsController newsDetailsController, Context context);
}
