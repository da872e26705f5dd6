/*
 * Receives the outcome of a period data upload: the parsed response or an error message.
 */
package com.dalvoto.morebeauty.home.fragment.period.controller;

import com.dalvoto.morebeauty.home.fragment.period.bean.UploadPeriodDataBean;

public interface UploadPeriodDataController {
    void uploadPeriodDataSuccess(UploadPeriodDataBean uploadPeriodData);

    void uploadPeriodDataFailure(String errorMsg);
}
