/*
 * RspModel envelope with its rst payload typed as BindWeChatBean.
 */
package com.altato.net.module;

public class RspBindWeChatModel extends RspModel {
    private BindWeChatBean rst;

    public BindWeChatBean getRst() {
        return rst;
    }
}
