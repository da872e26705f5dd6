/*
 * RspModel envelope with its rst payload typed as UserInfo.
 */
package com.altato.net.module;

import com.altato.net.bean.UserInfo;

public class RspUserInfo extends RspModel {
    private UserInfo rst;

    public UserInfo getRst() {
        return rst;
    }
}
