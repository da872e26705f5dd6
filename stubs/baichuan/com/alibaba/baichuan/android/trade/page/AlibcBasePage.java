package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcBasePage (not served by any registry here): a
 * trade page to open (see AlibcTrade, which opens none here).
 */
public abstract class AlibcBasePage {
}
