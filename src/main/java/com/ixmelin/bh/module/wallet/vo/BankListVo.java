/*
 * Wraps the bank list for the account form: bank_list holds one BankListBean per bank, each
 * carrying only its Name, and both are read and written through plain getters and setters.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Banks offered when filling in the account (Users/GetBankList).
 */
public class BankListVo extends BaseVo {

    private List<BankListBean> bank_list;

    public List<BankListBean> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<BankListBean> bank_list) {
        this.bank_list = bank_list;
    }

    public static class BankListBean implements Serializable {

        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
