/*
 * Shows each CashcardDataBean's LabelName and sets the label view's selected state from is_select,
 * so the layout's selected styling marks the current category; a changed is_select appears only
 * after that row is rebound.
 */
package com.ixmelin.bh.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.live.vo.LiveVo;

public class LiveClassAdapter extends BaseQuickAdapter<LiveVo.CashcardDataBean, BaseRecyclerHolder> {

    public LiveClassAdapter() {
        super(R.layout.dysj_item_find_class);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, LiveVo.CashcardDataBean item) {
        helper.setText(R.id.tv_name, item.LabelName);
        helper.getView(R.id.tv_name).setSelected(item.is_select);
    }

}
