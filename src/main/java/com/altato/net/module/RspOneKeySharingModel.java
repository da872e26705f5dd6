/*
 * RspModel envelope with its rst payload typed as OneKeySharingBean.
 */
package com.altato.net.module;

public class RspOneKeySharingModel extends RspModel {
    private OneKeySharingBean rst;

    public OneKeySharingBean getRst() {
        return rst;
    }
}
