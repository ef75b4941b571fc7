package com.ixmelin.bh.module.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.XPOrderVo;

/**
 * Row adapter for XP orders, using layout dysj_item_xp_order.
 */
public class XPOrderAdapter extends BaseQuickAdapter<XPOrderVo.OrderListBean, BaseRecyclerHolder> {

    public XPOrderAdapter() {
        super(R.layout.dysj_item_xp_order);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, XPOrderVo.OrderListBean item) {

    }

    private int getImage(int status) {
        int img = R.drawable.dysj_xcdd_cancel;
        switch (status) {
            case 1:
                img = R.drawable.dysj_xcdd_submit;
                break;
            case 2:
                img = R.drawable.dysj_xcdd_deal;
                break;
            case 3:
                img = R.drawable.dysj_xcdd_return;
                break;
        }
        return img;
    }

}
