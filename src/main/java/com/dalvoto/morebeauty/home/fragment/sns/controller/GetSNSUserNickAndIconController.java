/*
 * Callback pair delivering the SNS user's nickname and icon response, or an error string when the
 * request fails.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import com.dalvoto.morebeauty.home.fragment.sns.bean.GetSNSUserNickAndIconBean;

public interface GetSNSUserNickAndIconController {
    void getSNSUserNickAndIconSuccess(GetSNSUserNickAndIconBean getSNSUserNickAndIconBean);
    void getSNSUserNickAndIconFailure(String errCache);
}
