/*
 * RspModel envelope with its rst payload typed as the CategoryListModels bean.
 */
package com.altato.net.module;

import com.altato.net.bean.CategoryListModels;

public class RspCategoryListModels extends RspModel {
    private CategoryListModels rst;

    public CategoryListModels getRst() {
        return rst;
    }
}
