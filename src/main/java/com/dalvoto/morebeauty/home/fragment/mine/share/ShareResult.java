/*
 * Callbacks that a share caller registers to hear when a share starts, succeeds, fails or is
 * cancelled, each tagged with its platform.
 */
package com.dalvoto.morebeauty.home.fragment.mine.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareResult {
    void onStart(SHARE_MEDIA share_media);

    void success(SHARE_MEDIA share_media);

    void fail(SHARE_MEDIA share_media);

    void cancel(SHARE_MEDIA share_media);
}
