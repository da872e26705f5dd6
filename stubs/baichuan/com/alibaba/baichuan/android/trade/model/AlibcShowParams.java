package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcShowParams (not served by any registry here):
 * how a trade page would be opened. The trade service is not rebuilt; the values are ignored.
 */
public class AlibcShowParams {
    public AlibcShowParams(OpenType openType, boolean needPush) {
    }

    public void setOpenType(OpenType openType) {
    }
}
