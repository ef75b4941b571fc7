/*
 * Holds a score-record count and its rows, with every row value kept as text.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class CreditScoreVo extends BaseVo {
    public int total;
    public List<CreditScoreBean> list;

    /**
     * Non-static inner class: each bean needs an enclosing CreditScoreVo instance to be created.
     */
    public  class CreditScoreBean implements Serializable{
        public String RecordTime; ///<时间
        public String ToScore; ///<分数
        public String ItemTitle;///<分数来源
        public String  ItemImg;
        public String OrderNo;
        public String CurrentBalance;
    }

}
