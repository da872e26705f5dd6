/*
 * RspModel envelope with its rst payload typed as AdvertisingBean.
 */
package com.altato.net.module;

public class RspAdvertisingModel extends RspModel {
    private AdvertisingBean rst;

    public AdvertisingBean getRst() {
        return rst;
    }
}
