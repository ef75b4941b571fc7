/*
 * Carries a single token string and nothing else.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class EBookVo extends BaseVo {
    public String token;
}
