/*
 * Renders a store page's vouchers with an image, name, price, range remark and face value. The
 * price text uses the same rule as LiveVoucherAdapter: when SalePrice is exactly "0.00" the
 * ElectronicCoupons count plus "提货券" is shown, otherwise SalePrice plus "元".
 */
package com.ixmelin.bh.module.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.live.vo.LiveStoreVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class StoreVoucherAdapter extends BaseQuickAdapter<LiveStoreVo.StoreInfoBean.VoucherBean, BaseRecyclerHolder> {

    public StoreVoucherAdapter() {
        super(R.layout.dysj_item_store_voucher);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, LiveStoreVo.StoreInfoBean.VoucherBean item) {
        // While the image loads, and if it fails, the ic_placeholder_1 drawable stands in.
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_voucher), item.ImageUrl, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_name, item.CashCardName);
        helper.setText(R.id.tv_price, "0.00".equals(item.SalePrice) ? item.ElectronicCoupons + "提货券" : item.SalePrice + "元");
        helper.setText(R.id.tv_range, item.Remark);
        // Amount is inserted as-is, e.g. an Amount of 50 shows "抵50元".
        helper.setText(R.id.tv_value, String.format("抵%s元", item.Amount));
    }

}
