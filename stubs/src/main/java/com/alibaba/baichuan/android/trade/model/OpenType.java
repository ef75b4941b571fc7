package com.alibaba.baichuan.android.trade.model;

/**
 * Plain stand-in for the Alibaba trade SDK (Baichuan), an outside service not rebuilt here: only what this app calls.
 */
public enum OpenType {
    Auto
}
