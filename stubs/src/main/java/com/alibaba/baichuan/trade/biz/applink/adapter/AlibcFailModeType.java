package com.alibaba.baichuan.trade.biz.applink.adapter;

/**
 * Plain stand-in for the Alibaba trade SDK (Baichuan), an outside service not rebuilt here: only what this app calls.
 */
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
