/*
 * Response carrying a user's score as a string, with a plain getter and setter.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class UserIntegralVo extends BaseVo{
    private String Score;

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }
}
