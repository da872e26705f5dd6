/*
 * RspModel envelope with its rst payload typed as ParentInfoModel.
 */
package com.altato.net.module;

public class RspParentInfoModel extends RspModel {
    private ParentInfoModel rst;

    public ParentInfoModel getRst() {
        return rst;
    }
}
