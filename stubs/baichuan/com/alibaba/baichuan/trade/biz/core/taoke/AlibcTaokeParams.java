package com.alibaba.baichuan.trade.biz.core.taoke;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTaokeParams (not served by any registry
 * here): affiliate ids for a trade. The trade service is not rebuilt; nothing is kept.
 */
public class AlibcTaokeParams {
}
