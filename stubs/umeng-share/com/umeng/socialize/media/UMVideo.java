package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMVideo (com.umeng.socialize, not served by any registry here): a shared
 * video by URL. Sharing is not rebuilt; the values are ignored.
 */
public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }
}
