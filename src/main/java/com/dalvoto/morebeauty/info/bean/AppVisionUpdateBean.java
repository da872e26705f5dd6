package com.dalvoto.morebeauty.info.bean;

import com.altato.net.bean.UpdateModule;
import com.dalvoto.morebeauty.register.bean.BaseBean;

/**
 * Reply to getDevByChannelId: errno, err, and in rst the update (status 1: a newer version, with
 * its url and content).
 */
public class AppVisionUpdateBean extends BaseBean {

    private UpdateModule rst;

    public UpdateModule getRst() {
        return rst;
    }
}
