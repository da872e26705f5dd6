/*
 * Wraps a list of BannerData under data; it is null when absent.
 */
package com.altato.net.bean;

import java.util.List;

public class BannerModule {
    private List<BannerData> data;

    public List<BannerData> getData() {
        return data;
    }
}
