package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize, not served by any registry here): a shared
 * web page by URL. Sharing is not rebuilt; the values are ignored.
 */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
