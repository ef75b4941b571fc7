/*
 * Fills wallet-deal rows. Row position and an adapter-wide type code set which views are shown and
 * how they look. No field of the bound item is read.
 */
package com.ixmelin.bh.module.wallet.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.wallet.vo.PovertyAlleviationIntegralVo;

public class PovertyAlleviationIntegralAdapter extends BaseQuickAdapter<PovertyAlleviationIntegralVo, BaseRecyclerHolder> {
    /**
     * Fixed for the adapter's lifetime, so every row gets the same type-specific changes. Since
     * rows never need to switch between styles, nothing has to be reset.
     */
    private int type;

    public PovertyAlleviationIntegralAdapter(int type) {
        super(R.layout.dysj_item_wallet_deal);
        this.type=type;
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, PovertyAlleviationIntegralVo item) {
        // Only the first row shows the time and divider line; other rows hide them.
        boolean first = helper.getAdapterPosition() == 0;
        helper.setVisible(R.id.tv_item_ctdf_time, first);
        helper.setVisible(R.id.v_item_line, first);
        // Type 1 sets the deposit price text to "+7.5". Type 2 hides the unit price. Type 3 also
        // hides it and colors the deposit price with textWallet4. Any other value leaves the
        // layout as it is.
        switch (type){
            case 1:
                helper.setText(R.id.tv_item_goods_deposit_price, "+7.5");
                break;
            case 2:
                helper.setVisible(R.id.tv_item_goods_unit_price,false);
                break;
            case 3:
                helper.setVisible(R.id.tv_item_goods_unit_price,false);
                helper.setTextColor(R.id.tv_item_goods_deposit_price, ContextCompat.getColor(mContext,R.color.textWallet4));
                break;
        }
    }


}
