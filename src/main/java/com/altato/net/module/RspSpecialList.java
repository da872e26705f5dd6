/*
 * RspModel envelope with its rst payload typed as SpecialListModel.
 */
package com.altato.net.module;

public class RspSpecialList extends RspModel {
    private SpecialListModel rst;

    public SpecialListModel getRst() {
        return rst;
    }
}
