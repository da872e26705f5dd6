/*
 * RspModel envelope with its rst payload typed as GroupModule.
 */
package com.altato.net.module;

import com.altato.net.bean.GroupModule;

public class RspGroupModel extends RspModel {
    private GroupModule rst;

    public GroupModule getRst() {
        return rst;
    }
}
