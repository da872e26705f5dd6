/*
 * RspModel envelope with its rst payload typed as WithDrawBean.
 */
package com.altato.net.module;

public class RspWithDrawModel extends RspModel {
    private WithDrawBean rst;

    public WithDrawBean getRst() {
        return rst;
    }
}
