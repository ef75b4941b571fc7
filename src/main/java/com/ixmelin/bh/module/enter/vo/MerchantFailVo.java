/*
 * Holds review results for the online and underline applications. Both use OnlineBean, which pairs
 * a joinin_state code with a joinin_message saying what is incomplete.
 */
package com.ixmelin.bh.module.enter.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * 入驻审核返回结果
 */

public class MerchantFailVo extends BaseVo {

    /**
     * online : {"joinin_state":"40","joinin_message":"联系及账户信息填写不完整"}
     * underline : {"joinin_state":"40","joinin_message":"店铺及类目信息填写不完整"}
     */

    public OnlineBean online;
    public OnlineBean underline;

    public static class OnlineBean {
        /**
         * joinin_state : 40
         * joinin_message : 联系及账户信息填写不完整
         */

        public String joinin_state;
        public String joinin_message;
    }

}
