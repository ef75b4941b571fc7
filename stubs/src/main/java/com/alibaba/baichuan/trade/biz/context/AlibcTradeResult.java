package com.alibaba.baichuan.trade.biz.context;

/**
 * Plain stand-in for the Alibaba trade SDK (Baichuan), an outside service not rebuilt here: only what this app calls (the app reads nothing from a result).
 */
public class AlibcTradeResult {
}
