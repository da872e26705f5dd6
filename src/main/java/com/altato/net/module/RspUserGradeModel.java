/*
 * RspModel envelope with its rst payload typed as UserGradeModel.
 */
package com.altato.net.module;

public class RspUserGradeModel extends RspModel {
    private UserGradeModel rst;

    public UserGradeModel getRst() {
        return rst;
    }
}
