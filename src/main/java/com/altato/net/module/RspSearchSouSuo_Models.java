/*
 * RspModel envelope with its rst payload typed as the SearchSouSuo_Models bean.
 */
package com.altato.net.module;

import com.altato.net.bean.SearchSouSuo_Models;

public class RspSearchSouSuo_Models extends RspModel {
    private SearchSouSuo_Models rst;

    public SearchSouSuo_Models getRst() {
        return rst;
    }
}
