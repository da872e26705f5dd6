package com.altato.net.module;

import com.altato.net.bean.CategoryListbean;
import com.altato.net.help.PageBean;

/**
 * A topic list page: data holds the top row and the list, pageInfo the paging, banner the header
 * picture.
 */
public class SpecialListModel {
    private CategoryListbean data;
    private PageBean pageInfo;
    private String banner;

    public CategoryListbean getData() {
        return data;
    }

    public PageBean getmPageBean() {
        return pageInfo;
    }

    public String getBanner() {
        return banner;
    }
}
