package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcMyCartsPage (not served by any registry
 * here): the user's shopping cart.
 */
public class AlibcMyCartsPage extends AlibcBasePage {
}
