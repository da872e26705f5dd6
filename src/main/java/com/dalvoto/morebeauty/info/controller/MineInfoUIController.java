/*
 * Callbacks for the profile-update request: a parsed response on success, progress as written and
 * total counts, or a failure message.
 */
package com.dalvoto.morebeauty.info.controller;

import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalBean;

public interface MineInfoUIController {
    void onUpdateDataSuccess(PersonalBean personalBean);

    void onUpdateDataProgress(long bytesWritten, long totalSize);

    void onUpdateDataFailure(String result);
}
