package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's OpenType (not served by any registry here): open a
 * trade page in the shopping app, in a web page, or whichever is there.
 */
public enum OpenType {
    Auto, Native, H5
}
