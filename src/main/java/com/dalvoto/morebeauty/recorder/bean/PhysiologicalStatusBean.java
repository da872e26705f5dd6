package com.dalvoto.morebeauty.recorder.bean;

/**
 * Reply of returnStates; only err is read ("成功" on success).
 */
public class PhysiologicalStatusBean {

    private String err;

    public String getErr() {
        return err;
    }
}
