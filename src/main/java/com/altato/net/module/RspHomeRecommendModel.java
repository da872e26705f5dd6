/*
 * RspModel envelope with its rst payload typed as the HomeRecommendModule bean.
 */
package com.altato.net.module;

import com.altato.net.bean.HomeRecommendModule;

public class RspHomeRecommendModel extends RspModel {
    private HomeRecommendModule rst;

    public HomeRecommendModule getRst() {
        return rst;
    }
}
