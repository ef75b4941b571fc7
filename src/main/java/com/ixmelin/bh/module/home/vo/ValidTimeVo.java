/*
 * Response carrying a start time and an end time, both kept as raw strings with plain accessors;
 * nothing here parses or checks their format.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class ValidTimeVo extends BaseVo{
    private String EndTime;
    private String StartTime;

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }
}
