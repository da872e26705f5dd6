/*
 * RspModel envelope with its rst payload typed as HomeModels.
 */
package com.altato.net.module;

import com.altato.net.bean.HomeModels;

public class RspHomeModels extends RspModel {
    private HomeModels rst;

    public HomeModels getRst() {
        return rst;
    }
}
