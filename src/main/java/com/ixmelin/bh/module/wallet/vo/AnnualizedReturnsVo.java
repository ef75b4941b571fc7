/*
 * Carries one paged set of rate records: a current Rate and a MaxRate at the top, a data_total and
 * hasmore pair for paging, and a list of ListBean rows, each with its own Rate, creation time and
 * StatDate. Every field is private behind a plain getter and setter, and the names mirror the keys
 * in the sample above.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class AnnualizedReturnsVo extends BaseVo {

    /**
     * MaxRate : 4
     * Rate : 2.00
     * data_total : 5
     * hasmore : true
     * list : [{"CreateTime":"2019-03-03 16:51:47","Rate":"4","StatDate":""},{"CreateTime":"2019-03-03 16:51:16 ","Rate":"3","StatDate":""},{"CreateTime":"2019-03-03 16:47:11 ","Rate":"2","StatDate":""},{"CreateTime":"2019-03-04 16:31:06 ","Rate":"1","StatDate":""},{"CreateTime":"2019-03-04 16:25:00 ","Rate":"","StatDate":""}]
     */

    private String MaxRate;
    /**
     * Rates are kept as text (the sample shows both 4 and 2.00). One sample row has an empty Rate,
     * so any numeric parse must cope with a blank value.
     */
    private String Rate;
    private int data_total;
    private boolean hasmore;
    private List<ListBean> list;

    public String getMaxRate() {
        return MaxRate;
    }

    public void setMaxRate(String MaxRate) {
        this.MaxRate = MaxRate;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String Rate) {
        this.Rate = Rate;
    }

    public int getData_total() {
        return data_total;
    }

    public void setData_total(int data_total) {
        this.data_total = data_total;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * CreateTime : 2019-03-03 16:51:47
         * Rate : 4
         * StatDate :
         */

        private String StatDate;

        public String getStatDate() {
            return StatDate;
        }

        public void setStatDate(String statDate) {
            StatDate = statDate;
        }

        /**
         * Some sample CreateTime values end in a trailing space, so trim them before parsing the
         * time.
         */
        private String CreateTime;
        private String Rate;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }
    }
}
