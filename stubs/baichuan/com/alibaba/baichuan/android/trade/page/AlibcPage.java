package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcPage (not served by any registry here): a
 * trade page by URL.
 */
public class AlibcPage extends AlibcBasePage {
    public AlibcPage(String url) {
    }
}
