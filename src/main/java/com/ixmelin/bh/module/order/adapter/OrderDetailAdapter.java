/*
 * Binds one goods line of an order detail screen together with its after-sale state. When refund
 * is 0 the quantity sits in its normal place. Otherwise a label from getSale is shown and the
 * quantity moves to the small quantity field. The after-sale label is registered as a child click.
 */
package com.ixmelin.bh.module.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.OrderDetailVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailVo.OrderInfoBean.GoodsListBean, BaseRecyclerHolder> {

    public OrderDetailAdapter() {
        super(R.layout.dysj_item_order_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, OrderDetailVo.OrderInfoBean.GoodsListBean item) {
        helper.addOnClickListener(R.id.tv_after_sale);
        helper.setText(R.id.tv_good_name, item.goods_name);
        helper.setText(R.id.tv_goods_count, String.format("数量: %s", item.goods_num));
        // tv_goods_count and tv_after_sale are set as opposites, so exactly one of them appears
        // for any refund value.
        helper.setVisible(R.id.tv_goods_count, item.refund == 0);
        helper.setVisible(R.id.tv_after_sale, item.refund != 0);
        helper.setText(R.id.tv_after_sale, getSale(item.refund));
        helper.setText(R.id.tv_spec, String.format("规格: %s", item.goods_spec));
        helper.setVisible(R.id.tv_spec, !TextUtils.isEmpty(item.goods_spec));
        // The small field is emptied rather than hidden when refund is 0; for example, refund 2
        // with goods_num 1 shows "数量: 1" there.
        helper.setText(R.id.tv_goods_count_small, item.refund == 0 ? "" : String.format("数量: %s", item.goods_num));
        helper.setText(R.id.tv_price, item.goods_type == 2 ? item.goods_price + "提货券" :  "¥" + item.goods_price);

        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.image_url);
    }

    /**
     * Maps refund to the label text: each of 1 to 4 has its own label, e.g. 3 gives "退款成功"; any
     * other value gives an empty string.
     */
    private String getSale(int refund) {
        String str = "";
        switch (refund) {
            case 1:
                str = "申请售后";
                break;
            case 2:
                str = "退款中";
                break;
            case 3:
                str = "退款成功";
                break;
            case 4:
                str = "退款失败";
                break;
        }
        return str;
    }
}
