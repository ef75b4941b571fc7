package com.ixmelin.bh.module.enter.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * 入驻审核相关状态
 */

public class MerchantStatusVo extends BaseVo {
    /**
     * 	在线订立状态值:  0-未设置;10-未录入;  20-已提交待初审;   30-初审通过待提交平台复审;  35-初审拒绝;   38-拒绝后等待客户修改资料中;  40-复审拒绝; 50-待电子签名;60-待上线付款; 70-已付款待终审;   80-被清退;   90-复审通过;   99-查看/等待平台处理
     */
    public int online_joinin_state;
    /**
     *  线下入驻状态:0-未录入;  20-已提交待审核;  30-审核通过;  31-上线付款;  32-已付款待终审;   40-资料不完整,待客户修改已提交资料;50-资料不完整;60-资料有问题，待客户修改已提交资料;  70-资料有问题;  80-被清退; 99-查看/等待平台处理
     */
    public int underline_joinin_state;
}
