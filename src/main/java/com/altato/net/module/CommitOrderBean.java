package com.altato.net.module;

/**
 * The link that opens the goods in Taobao; "" when there is none.
 */
public class CommitOrderBean {
    private String url = "";

    public String getUrl() {
        return url;
    }
}
