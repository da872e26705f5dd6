/*
 * RspModel envelope with its rst payload typed as the SearchAdvice_Models bean.
 */
package com.altato.net.module;

import com.altato.net.bean.SearchAdvice_Models;

public class RspSearchAdvice_Models extends RspModel {
    private SearchAdvice_Models rst;

    public SearchAdvice_Models getRst() {
        return rst;
    }
}
