package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcMyOrdersPage (not served by any registry
 * here): the user's orders, opened on a status tab.
 */
public class AlibcMyOrdersPage extends AlibcBasePage {
    public AlibcMyOrdersPage(int status, boolean allOrder) {
    }
}
