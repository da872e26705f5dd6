/*
 * RspModel envelope with its rst payload typed as MenuModule.
 */
package com.altato.net.module;

import com.altato.net.bean.MenuModule;

public class RspMenuModel extends RspModel {
    private MenuModule rst;

    public MenuModule getRst() {
        return rst;
    }
}
