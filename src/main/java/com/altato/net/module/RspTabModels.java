/*
 * RspModel envelope with its rst payload typed as TabModels.
 */
package com.altato.net.module;

import com.altato.net.bean.TabModels;

public class RspTabModels extends RspModel {
    private TabModels rst;

    public TabModels getRst() {
        return rst;
    }
}
