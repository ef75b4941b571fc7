/*
 * Order state from the status poll; PayResultActivity keeps polling while it equals 10.
 */
package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class PayStatusVo extends BaseVo {

    /**
     * order_state : 20
     */

    public int order_state;
}
