/*
 * Holds a list of spec entries, each with an integer Money, a text Spec and an integer State, all
 * read and written through plain getters and setters; the entries are Serializable so one can be
 * passed on by itself.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Phone top-up amounts (LivePayment/GetPaymentMoneySpec).
 */
public class PhoneChargeVo extends BaseVo {

    private List<SpecListBean> spec_list;

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<SpecListBean> spec_list) {
        this.spec_list = spec_list;
    }

    /**
     * Money is in cents (callers divide by 100); State is set on the client: 1 = not affordable.
     */
    public static class SpecListBean implements Serializable {

        private int Money;
        private String Spec;
        /**
         * An int, so an entry whose State is never set reads as 0.
         */
        private int State;

        public int getMoney() {
            return Money;
        }

        public void setMoney(int Money) {
            this.Money = Money;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }
    }
}
