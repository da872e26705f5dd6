/*
 * RspModel envelope with its rst payload typed as WithDrawPriceBean.
 */
package com.altato.net.module;

public class RspInWithDrawPrice extends RspModel {
    private WithDrawPriceBean rst;

    public WithDrawPriceBean getRst() {
        return rst;
    }
}
