/*
 * Lists the explanation categories as selectable rows. Each row shows only its category's ac_name
 * value.
 */
package com.ixmelin.bh.module.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.wallet.vo.EarningsExplainVo;

public class EarningsExplainSelectorAdapter extends BaseQuickAdapter<EarningsExplainVo.QaclassBean, BaseRecyclerHolder> {
    public EarningsExplainSelectorAdapter() {
        super(R.layout.dysj_item_annualized_returns_select);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, EarningsExplainVo.QaclassBean item) {

        helper.setText(R.id.tv_item_ars_explain, item.getAc_name());
    }
}
