/*
 * Reply bean for the code pool. data_total and list arrive together, and each ListBean wraps one
 * Code string.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Unused invite codes in the pool (Users/GetUnusedCodeList); data_total is their count.
 */
public class RepertoryVo extends BaseVo {

    private int data_total;
    private List<ListBean> list;

    public int getData_total() {
        return data_total;
    }

    public void setData_total(int data_total) {
        this.data_total = data_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is Serializable, so single entries can be stored or passed as serialized objects.
     * The outer list stays null until setList is called.
     */
    public static class ListBean implements Serializable {

        private String Code;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }
}
