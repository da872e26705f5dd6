/*
 * Callbacks a category request uses to hand back either the parsed result or an error text.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.controller;

import com.dalvoto.morebeauty.home.fragment.discovery.bean.CategoryBean;

//类型队列
public interface CategoryController {
     void getCategorySuccess( CategoryBean categoryBean);
     void getCategoryFail(String err);
}
