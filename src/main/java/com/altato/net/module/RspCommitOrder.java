/*
 * RspModel envelope with its rst payload typed as CommitOrderBean.
 */
package com.altato.net.module;

public class RspCommitOrder extends RspModel {
    private CommitOrderBean rst;

    public CommitOrderBean getRst() {
        return rst;
    }
}
