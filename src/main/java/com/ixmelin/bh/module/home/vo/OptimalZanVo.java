/*
 * Holds a boolean is_up and a count kept as a String.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class OptimalZanVo extends BaseVo {
    public boolean is_up;
    public String count;
}
