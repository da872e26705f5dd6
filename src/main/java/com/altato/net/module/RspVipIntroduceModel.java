/*
 * RspModel envelope with its rst payload typed as VipIntroduceBean.
 */
package com.altato.net.module;

public class RspVipIntroduceModel extends RspModel {
    private VipIntroduceBean rst;

    public VipIntroduceBean getRst() {
        return rst;
    }
}
