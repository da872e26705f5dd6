/*
 * Wraps a list of AdvertisingDetailBean under data; it is null when absent.
 */
package com.altato.net.module;

import java.util.List;

public class AdvertisingBean {
    private List<AdvertisingDetailBean> data;

    public List<AdvertisingDetailBean> getData() {
        return data;
    }
}
