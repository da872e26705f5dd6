/*
 * Callback for fetching stored records: success delivers the parsed status bean, failure a string
 * that RecorderUI cuts JSON out of.
 */
package com.dalvoto.morebeauty.recorder.controller;

import com.dalvoto.morebeauty.recorder.bean.PhysiologicalStatusBean;

public interface GetRecorderController {
    void getRecorderDataSuccess(PhysiologicalStatusBean physiologicalStatusBean);

    void getRecorderDataFailure(String s);
}
