/*
 * Holds two strings, url and getMoneyUrl, each null until set.
 */
package com.altato.net.bean;

public class Guide_Bean {

    String url;
    String getMoneyUrl;

    /**
     * The getter reads getGetMoneyUrl because the field name itself begins with get.
     */
    public String getGetMoneyUrl() {
        return getMoneyUrl;
    }

    public void setGetMoneyUrl(String getMoneyUrl) {
        this.getMoneyUrl = getMoneyUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
