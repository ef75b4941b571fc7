/*
 * Dashboard payload with a MakerBean of counts, sums and rewards, a MemberInfoBean with mobile,
 * user name and avatar, and a cvailablecode string. Every MakerBean figure is a String, so numeric
 * use needs parsing and a null check.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class MarkerDashVo extends BaseVo {

    public MakerBean maker;
    public MemberInfoBean member_info;
    public String cvailablecode;


    public static class MakerBean {
        public String First_Z_User;

        public String First_Guest_User;

        public String First_Average_User;

        public String count;

        public String sum;

        public String Guest_User;

        public String Z_User;

        public String Average_User;

        public String ConsumptionNums;

        public String ScoreReward;

        public String EntryConsumption;

        public String rensu_sum;

        public String TicketReward;
    }

    public static class MemberInfoBean {

        public String member_mobile;

        public String user_name;

        public String avatar;
    }
}
