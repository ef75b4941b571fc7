/*
 * Holds a bank list response. Each entry has a name and a code, and a picker shows the entry's
 * name as its text.
 */
package com.ixmelin.bh.module.enter.vo;

import com.contrarywind.interfaces.IPickerViewData;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

/**
 * 银行编号返回结果
 */

public class BankCodeVo extends BaseVo {
    public List<BankListBean> bank;

    public class BankListBean implements IPickerViewData {
        public String name;
        public String code;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
