/*
 * RspModel envelope with its rst payload typed as Guide_Bean.
 */
package com.altato.net.module;

import com.altato.net.bean.Guide_Bean;

public class RspGuide_Bean extends RspModel {
    private Guide_Bean rst;

    public Guide_Bean getRst() {
        return rst;
    }
}
