/*
 * RspModel envelope with its rst payload typed as QucikBuyModel.
 */
package com.altato.net.module;

public class RspQucikBuyModel extends RspModel {
    private QucikBuyModel rst;

    public QucikBuyModel getRst() {
        return rst;
    }
}
