/*
 * Extends RspModel with one typed result: an IsShowStarModel stored in rst and read back through
 * getRst.
 */
package com.altato.net.bean;

import com.altato.net.module.IsShowStarModel;
import com.altato.net.module.RspModel;

public class RspIsShowStar extends RspModel {

    private IsShowStarModel rst;

    public IsShowStarModel getRst() {
        return rst;
    }

    public void setRst(IsShowStarModel rst) {
        this.rst = rst;
    }
}
