package com.alibaba.baichuan.trade.biz.context;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeResult (not served by any registry
 * here): what a finished trade would report. No trade is made here, so none is ever made.
 */
public class AlibcTradeResult {
}
