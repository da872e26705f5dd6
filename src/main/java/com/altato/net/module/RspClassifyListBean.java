/*
 * RspModel envelope with its rst payload typed as ClassifyListBean.
 */
package com.altato.net.module;

import com.altato.net.bean.ClassifyListBean;

public class RspClassifyListBean extends RspModel {
    private ClassifyListBean rst;

    public ClassifyListBean getRst() {
        return rst;
    }
}
