/*
 * RspModel envelope with its rst payload typed as FriendCutDownModel.
 */
package com.altato.net.module;

public class RspFirendCutDown extends RspModel {
    private FriendCutDownModel rst;

    public FriendCutDownModel getRst() {
        return rst;
    }
}
