package com.ixmelin.bh.module.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmelin.bh.R;

/**
 * Inflates the credit bill layout only. convert binds nothing, so every row shows the layout's
 * default content.
 */
public class CreditBillAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CreditBillAdapter() {
        super(R.layout.dysj_item_credit_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
