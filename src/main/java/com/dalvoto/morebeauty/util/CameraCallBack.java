/*
 * Single-method callback that delivers one string, passed as url, to its implementer.
 */
package com.dalvoto.morebeauty.util;

public interface CameraCallBack {
    void onCameraCallBack(String url);
}
