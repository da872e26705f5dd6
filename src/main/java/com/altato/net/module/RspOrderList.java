/*
 * RspModel envelope with its rst payload typed as OrderBean.
 */
package com.altato.net.module;

public class RspOrderList extends RspModel {
    private OrderBean rst;

    public OrderBean getRst() {
        return rst;
    }
}
