/*
 * Exposes wallet values as public fields with no accessors; all are Strings except ShopType, an
 * int that defaults to 0.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * 钱包信息
 */
public class WalletVo extends BaseVo {

    public String AIncome;
    public String CIncome;
    public String ZIntegral;
    public String Credit;
    public String PAPoints;
    public String ShareIncome;
    public String YEarnings;
    public String ZVoucher;
    public String TConsumption;
    public int ShopType;
}
