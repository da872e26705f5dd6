/*
 * Callback pair for a period-data request: it receives the parsed bean on success or a message
 * string on failure.
 */
package com.dalvoto.morebeauty.home.fragment.period.controller;

import com.dalvoto.morebeauty.home.fragment.period.bean.GetPeriodDataBean;

public interface GetPeriodDataController {
    public void getPeriodDataSuccess(GetPeriodDataBean bean);

    public void getPeriodDataFailure(String msg);
}
