/*
 * RspModel envelope with its rst payload typed as SubBean.
 */
package com.altato.net.module;

import com.altato.net.bean.SubBean;

public class RspSubBean extends RspModel {
    private SubBean rst;

    public SubBean getRst() {
        return rst;
    }
}
