/*
 * RspModel envelope with its rst payload typed as BannerModule.
 */
package com.altato.net.module;

import com.altato.net.bean.BannerModule;

public class RspBannerModel extends RspModel {
    private BannerModule rst;

    public BannerModule getRst() {
        return rst;
    }
}
