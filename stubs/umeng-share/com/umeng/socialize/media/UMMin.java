package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMMin (com.umeng.socialize, not served by any registry here): a
 * shared mini program (fallback URL, page path, program id). Sharing is not rebuilt; the values are
 * kept only.
 */
public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
