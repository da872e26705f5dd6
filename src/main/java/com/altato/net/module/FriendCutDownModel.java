/*
 * Holds an int ishas and a url, both read-only; ishas is 0 when absent.
 */
package com.altato.net.module;

public class FriendCutDownModel {
    private int ishas;
    private String url;

    public int getIshas() {
        return ishas;
    }

    public String getUrl() {
        return url;
    }
}
