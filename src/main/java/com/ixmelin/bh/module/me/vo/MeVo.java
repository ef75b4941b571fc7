/*
 * Member profile summary: id, name, avatar, counts for cart, favourites, browsing and orders by
 * state, mobile binding, share picture, level and the is_maker flag.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class MeVo extends BaseVo {

    /**
     * A field cannot be named return because that is a Java keyword, so getReturn and setReturn
     * expose it under that name.
     */
    private int returnX;

    public int getReturn() {
        return returnX;
    }

    public void setReturn(int returnX) {
        this.returnX = returnX;
    }

    public String member_id;

    public String user_name;

    public String avatar;

    public int cart_count;

    public int favorites_store;

    public int favorites_goods;

    public int browse_count;

    public int order_new;

    public int order_eval;

    public int order_pay;

    public int order_send;

    public String mobile;

    public boolean mobile_bind;

    public String share_pic;//分享二维码图片

    public int member_level;//会员等级

    public boolean is_maker;//是否为创客
}
