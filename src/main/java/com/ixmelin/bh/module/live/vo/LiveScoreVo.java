/*
 * Response model extending BaseVo holding five doubles: score, maxscore, maxticket, incometicket
 * and ticket.
 */
package com.ixmelin.bh.module.live.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class LiveScoreVo extends BaseVo {

    public double score;
    public double maxscore;
    public double maxticket;
    public double incometicket;
    public double ticket;
}
