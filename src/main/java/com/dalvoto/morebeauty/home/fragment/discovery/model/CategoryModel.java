/*
 * Contract for fetching the encyclopedia categories; the result or error goes to the
 * CategoryController passed in.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.model;

import android.content.Context;

import com.dalvoto.morebeauty.home.fragment.discovery.controller.CategoryController;

public interface CategoryModel {
    void getCategory(CategoryController categoryController, Context context);
}
