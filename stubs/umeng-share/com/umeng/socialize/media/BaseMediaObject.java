package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's BaseMediaObject (com.umeng.socialize, not served by any registry
 * here): what a shared link, video or mini program carries. Sharing is not rebuilt; the values are
 * ignored.
 */
public abstract class BaseMediaObject {
    protected BaseMediaObject(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
