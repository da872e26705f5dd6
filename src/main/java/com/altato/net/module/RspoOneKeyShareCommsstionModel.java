/*
 * RspModel envelope with its rst payload typed as OneKeyShareCommsstionModel.
 */
package com.altato.net.module;

public class RspoOneKeyShareCommsstionModel extends RspModel {
    private OneKeyShareCommsstionModel rst;

    public OneKeyShareCommsstionModel getRst() {
        return rst;
    }
}
