/*
 * Callback through which the web client hands a clicked detail URL to its host screen.
 */
package com.dalvoto.morebeauty.web.controller;

public interface WebViewSettingListener {
    void getClickUrl(String url);
}
