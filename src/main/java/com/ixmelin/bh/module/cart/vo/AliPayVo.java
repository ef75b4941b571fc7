/*
 * Response model with two string fields, a key and an order number.
 */
package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class AliPayVo extends BaseVo {

    /**
     * key : <KEY>
     * order_no : 193817144886603927
     */

    public String key;
    public String order_no;
}
