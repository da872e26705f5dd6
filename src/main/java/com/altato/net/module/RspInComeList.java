/*
 * RspModel envelope with its rst payload typed as InComeBean.
 */
package com.altato.net.module;

public class RspInComeList extends RspModel {
    private InComeBean rst;

    public InComeBean getRst() {
        return rst;
    }
}
