/*
 * Fetches the category list with one GET and hands the parsed CategoryBean or the error message to
 * the controller given on that call. The model keeps no state between calls.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.discovery.bean.CategoryBean;
import com.dalvoto.morebeauty.home.fragment.discovery.controller.CategoryController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

/**
 * 获取健康百科的分类
 */
public class CategoryModelImpl implements CategoryModel {

    @Override
    public void getCategory(final CategoryController categoryController, Context context) {
        // The address is the service host resource with the category path resource appended as is;
        // no separator is added between the two.
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.category));
        MyOkHttp.get().get(context, url, null, new GsonResponseHandler<CategoryBean>() {
            @Override
            public void onSuccess(int statusCode, CategoryBean response) {
                categoryController.getCategorySuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                categoryController.getCategoryFail(error_msg);
            }
        });
    }
}
