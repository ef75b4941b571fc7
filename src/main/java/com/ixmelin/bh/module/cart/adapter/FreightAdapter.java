/*
 * Lists the freight options of one store, each with its name, a price with a yuan sign and a
 * checkbox image that reflects is_select. The adapter only reads is_select to draw the checkbox
 * and never changes it.
 */
package com.ixmelin.bh.module.cart.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.cart.vo.ConfirmOrderVo;

public class FreightAdapter extends BaseQuickAdapter<ConfirmOrderVo.StoreListBean.FreightListBean, BaseRecyclerHolder> {

    public FreightAdapter() {
        super(R.layout.dysj_item_freight);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, ConfirmOrderVo.StoreListBean.FreightListBean item) {
        helper.setText(R.id.tv_name, getName(item.type));
        helper.setText(R.id.tv_price, "¥" + item.price);
        ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
        iv_select.setImageResource(item.is_select ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);
    }

    /**
     * Same mapping as in ConfirmOrderAdapter: an unknown code yields an empty name.
     */
    public String getName(String type) {
        String name = "";
        switch (type) {
            case "express":
                name = "快递";
                break;
            case "ems":
                name = "EMS";
                break;
            case "plainmail":
                name = "平邮";
                break;
        }
        return name;
    }
}
