/*
 * RspModel envelope with its rst payload typed as CommsstionBean.
 */
package com.altato.net.module;

public class RspCommsstionModel extends RspModel {
    private CommsstionBean rst;

    public CommsstionBean getRst() {
        return rst;
    }
}
