package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class AccountWithDrawVo extends BaseVo {
    public List<WitdhDrawBean> list;

    /**
     * Static, so the JSON parser can make one without an enclosing AccountWithDrawVo.
     */
    public static class WitdhDrawBean{
        public String Amount;  ///<提现金额
        public String ApplyDate; ///<申请时间
        public int CheckState; ///<审核状态 0=审核中 1=审核通过 2=审核驳回
        public int DrawType;///<提现类型：0=个人 1=商家
        public String CheckAdvice;
    }
}
