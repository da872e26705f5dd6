/*
 * RspModel envelope with its rst payload typed as NineData.
 */
package com.altato.net.module;

import com.altato.net.bean.NineData;

public class RspNineData extends RspModel {
    private NineData rst;

    public NineData getRst() {
        return rst;
    }
}
