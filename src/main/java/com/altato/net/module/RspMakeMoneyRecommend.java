/*
 * RspModel envelope with its rst payload typed as MakeMoneyBean.
 */
package com.altato.net.module;

public class RspMakeMoneyRecommend extends RspModel {
    private MakeMoneyBean rst;

    public MakeMoneyBean getRst() {
        return rst;
    }
}
