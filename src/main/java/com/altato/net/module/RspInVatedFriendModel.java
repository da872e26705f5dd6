/*
 * RspModel envelope with its rst payload typed as InVatedFriendBean.
 */
package com.altato.net.module;

public class RspInVatedFriendModel extends RspModel {
    private InVatedFriendBean rst;

    public InVatedFriendBean getRst() {
        return rst;
    }
}
