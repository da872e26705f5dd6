package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's BaseMediaObject (com.umeng.socialize, not served by any registry
 * here): what a shared link, video or mini program carries. Sharing is not rebuilt; the values are
 * kept only.
 */
public abstract class BaseMediaObject {
    protected final String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
