/*
 * Renders featured goods as dysj_item_featured_goods rows from StoreVo.GoodsRocommonedBean. Each
 * row shows the image, name, coupon price, platform price and an action label chosen by
 * goods_type. It can also show a one-line text for the first voucher, and two tags switched by
 * pay_way. StoreHomeCategoryAdapter binds the same layout in the same way from StoreCategoryVo
 * items.
 */
package com.ixmelin.bh.module.store.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.store.vo.StoreVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class StoreFeaturedAdapter extends BaseQuickAdapter<StoreVo.GoodsRocommonedBean, BaseRecyclerHolder> {

    public StoreFeaturedAdapter() {
        super(R.layout.dysj_item_featured_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, StoreVo.GoodsRocommonedBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        // tv_stock is shown only when there is at least one voucher and is set to GONE otherwise.
        // The null and size check is repeated below so get(0) is never reached on an empty list.
        helper.setGone(R.id.tv_stock, item.voucher_list != null && item.voucher_list.size() > 0);
        // Only the first voucher is summarised, e.g. limit 200 and price 20 give 满200减20.
        // goods_type 1 shows 去看看, and every other type shows 去易货.
        helper.setText(R.id.tv_name, item.goods_name)
                .setText(R.id.txt_coupon_price, "¥" + item.coupon_price)
                .setText(R.id.txt_p_goods_price, "平台价 ¥ " + item.goods_price)
                .setText(R.id.txt_goods_type, item.goods_type == 1 ? "去看看" : "去易货")
                .setText(R.id.tv_stock, (item.voucher_list != null && item.voucher_list.size() > 0) ? "满" + item.voucher_list.get(0).voucher_t_limit + "减" + item.voucher_list.get(0).voucher_t_price : "");

        // pay_way "1" shows txt_tag, "2" shows txt_tag1, "3" shows both and "0" shows neither. Any
        // other value, including null, leaves both tags as the recycled row last had them.
        if (TextUtils.equals(item.pay_way, "0")) {
            helper.setVisible(R.id.txt_tag, false);
            helper.setVisible(R.id.txt_tag1, false);
        } else if (TextUtils.equals(item.pay_way, "1")) {
            helper.setVisible(R.id.txt_tag, true);
            helper.setVisible(R.id.txt_tag1, false);
        } else if (TextUtils.equals(item.pay_way, "2")) {
            helper.setVisible(R.id.txt_tag, false);
            helper.setVisible(R.id.txt_tag1, true);
        } else if (TextUtils.equals(item.pay_way, "3")) {
            helper.setVisible(R.id.txt_tag, true);
            helper.setVisible(R.id.txt_tag1, true);
        }

        // The market price is passed to setDeleteText with a space after the ¥ sign, unlike the
        // main price.
        helper.setDeleteText(R.id.goods_marketprice, "¥ " + item.goods_marketprice);
    }

}
