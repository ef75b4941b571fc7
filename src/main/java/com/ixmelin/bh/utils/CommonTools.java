package com.ixmelin.bh.utils;

/**
 * Paging helpers.
 */
public class CommonTools {

    /**
     * Number of pages needed for totalCount items at pageSize a page, e.g. 21 items at 10 give 3.
     */
    public static int getTotalPage(int totalCount, int pageSize) {
        if (totalCount <= 0 || pageSize <= 0) {
            return 0;
        }
        return (totalCount + pageSize - 1) / pageSize;
    }
}
