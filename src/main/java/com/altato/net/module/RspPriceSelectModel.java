/*
 * RspModel envelope whose rst stays an untyped Object for callers to cast.
 */
package com.altato.net.module;

public class RspPriceSelectModel extends RspModel {
    private Object rst;

    public Object getRst() {
        return rst;
    }
}
