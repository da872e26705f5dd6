/*
 * RspModel envelope with its rst payload typed as the ProductDetialModule bean.
 */
package com.altato.net.module;

import com.altato.net.bean.ProductDetialModule;

public class RspProductDetialModule extends RspModel {
    private ProductDetialModule rst;

    public ProductDetialModule getRst() {
        return rst;
    }
}
