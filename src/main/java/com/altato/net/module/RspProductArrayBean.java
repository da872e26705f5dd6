/*
 * RspModel envelope with its rst payload typed as ProductArrayBean.
 */
package com.altato.net.module;

import com.altato.net.bean.ProductArrayBean;

public class RspProductArrayBean extends RspModel {
    private ProductArrayBean rst;

    public ProductArrayBean getRst() {
        return rst;
    }
}
