/*
 * Binds CashcardDataBean labels like LiveClassAdapter does but into the dysj_item_live_class
 * layout, setting tv_name's selected state from is_select so the chosen category is highlighted
 * after rebinding.
 */
package com.ixmelin.bh.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.live.vo.LiveVo;

public class SearchClassAdapter extends BaseQuickAdapter<LiveVo.CashcardDataBean, BaseRecyclerHolder> {

    public SearchClassAdapter() {
        super(R.layout.dysj_item_live_class);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, LiveVo.CashcardDataBean item) {
        helper.setText(R.id.tv_name, item.LabelName);
        helper.getView(R.id.tv_name).setSelected(item.is_select);
    }

}
