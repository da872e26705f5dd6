/*
 * RspModel envelope with its rst payload typed as UpdateModule.
 */
package com.altato.net.module;

import com.altato.net.bean.UpdateModule;

public class RspUpdateModel extends RspModel {
    private UpdateModule rst;

    public UpdateModule getRst() {
        return rst;
    }
}
