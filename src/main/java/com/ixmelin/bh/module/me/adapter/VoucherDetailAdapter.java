/*
 * Shows each string of the list, unformatted, as the only text of one row in the voucher detail
 * list.
 */
package com.ixmelin.bh.module.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;

public class VoucherDetailAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {

    public VoucherDetailAdapter() {
        super(R.layout.dysj_item_my_voucher_detail);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, String item) {
        helper.setText(R.id.tv_no, item);
    }

}
