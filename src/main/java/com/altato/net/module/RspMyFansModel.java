/*
 * RspModel envelope with its rst payload typed as MyFansBean.
 */
package com.altato.net.module;

public class RspMyFansModel extends RspModel {
    private MyFansBean rst;

    public MyFansBean getRst() {
        return rst;
    }
}
