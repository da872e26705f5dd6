/*
 * Callbacks through which the model reports results to the screen: the constellation list, the
 * fortune of one sign, or a failure message.
 */
package com.dalvoto.morebeauty.constellation.controller;

import com.dalvoto.morebeauty.constellation.bean.ConstellationBean;
import com.dalvoto.morebeauty.constellation.bean.ConstellationListBean;

import java.util.List;

public interface ConstellationController {

    void getConstellationListSuccess(List<ConstellationListBean> dataList);

    void Failure(String msg);

    void getConstellationSuccess(ConstellationBean bean);
}
