/*
 * Binds one after-sale entry per list row: store name, seller state, refund amount and refund type
 * in the header, then the single goods record held in goods_list. A tap on the store block is
 * registered as a child click, so the hosting screen can handle it by view id.
 */
package com.ixmelin.bh.module.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.AfterSaleVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class AfterSaleAdapter extends BaseQuickAdapter<AfterSaleVo.RefundListBean, BaseRecyclerHolder> {

    public AfterSaleAdapter() {
        super(R.layout.dysj_item_order_after_sale);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, AfterSaleVo.RefundListBean item) {
        helper.addOnClickListener(R.id.ll_store);
        helper.setText(R.id.tv_shop, item.store_name);
        helper.setText(R.id.tv_order_status, item.seller_state);
        helper.setText(R.id.tv_store_price, "¥" + item.refund_amount);
        helper.setText(R.id.tv_type, String.format("售后类型: %s", item.refund_type));

        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_list.goods_img_360, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_good_name, item.goods_list.goods_name);
        helper.setText(R.id.tv_spec, String.format("规格: %s", item.goods_list.goods_spec));
        // The spec line is hidden when goods_spec is null or empty, so a missing spec never shows
        // a bare label.
        helper.setVisible(R.id.tv_spec, !TextUtils.isEmpty(item.goods_list.goods_spec));
        // goods_type 2 puts the voucher word after the number, e.g. price 30 gives "30提货券"; any
        // other type gives "¥30".
        helper.setText(R.id.tv_price, item.goods_list.goods_type == 2 ? item.goods_list.goods_price + "提货券" :  "¥" + item.goods_list.goods_price);
        helper.setText(R.id.tv_goods_count, String.format("数量: %s", item.goods_list.goods_num));

    }
}
