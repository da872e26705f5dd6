/*
 * One page of search rows together with its PageInfo. pageInfo is null if the answer lacks it, so
 * it does not fall back to PageBean's page 1 defaults.
 */
package com.altato.net.bean;

import java.util.List;

public class SearchSouSuo_Models {
    private List<SearchSouSuo_Bean> data;
    private PageInfo pageInfo;

    public List<SearchSouSuo_Bean> getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
