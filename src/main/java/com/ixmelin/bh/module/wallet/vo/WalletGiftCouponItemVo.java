/*
 * Empty subclass of BaseVo that declares no fields or methods of its own.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class WalletGiftCouponItemVo extends BaseVo {
}
