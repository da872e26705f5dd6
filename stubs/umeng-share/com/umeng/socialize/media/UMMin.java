package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMMin (com.umeng.socialize, not served by any registry here): a
 * shared mini program (fallback URL, page path, program id). Sharing is not rebuilt; the values are
 * ignored.
 */
public class UMMin extends BaseMediaObject {
    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
