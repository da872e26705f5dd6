/*
 * RspModel envelope with its rst payload typed as MessageBean.
 */
package com.altato.net.module;

public class RspMessageModel extends RspModel {
    private MessageBean rst;

    public MessageBean getRst() {
        return rst;
    }
}
