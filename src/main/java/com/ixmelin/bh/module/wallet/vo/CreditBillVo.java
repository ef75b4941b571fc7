package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/** Credit/BillList's answer: all the member's credit bills, by due date. */
public class CreditBillVo extends BaseVo {
    public int total;
    public List<CreditBillBean> list;

    public class CreditBillBean implements Serializable {
        public int Id;
        public String Amount; ///<账单金额
        public int State; ///<0 待还, 1 已还, 2 拒收
        public String DueDate; ///<还款日
    }

}
