/*
 * RspModel envelope with its rst payload typed as GoodsDetailShare.
 */
package com.altato.net.module;

public class RspGoodsDetailShare extends RspModel {
    private GoodsDetailShare rst;

    public GoodsDetailShare getRst() {
        return rst;
    }
}
