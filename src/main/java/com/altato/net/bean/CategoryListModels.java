/*
 * Pairs a CategoryListbean payload with PageBean paging data through plain getters and setters.
 */
package com.altato.net.bean;

import com.altato.net.help.PageBean;

public class CategoryListModels {

    private CategoryListbean data;

    private PageBean pageInfo;

    public CategoryListbean getData() {
        return data;
    }

    public void setData(CategoryListbean data) {
        this.data = data;
    }

    /**
     * Named for mPageBean but backed by the pageInfo field.
     */
    public PageBean getmPageBean() {
        return pageInfo;
    }

    public void setmPageBean(PageBean mPageBean) {
        this.pageInfo = mPageBean;
    }
}
