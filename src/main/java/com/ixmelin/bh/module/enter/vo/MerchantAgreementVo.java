package com.ixmelin.bh.module.enter.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * 商户入驻协议实体Vo
 */

public class MerchantAgreementVo extends BaseVo {
    /**
     * doc_agreement (String):入驻协议内容
     */
    public String doc_agreement;
}
