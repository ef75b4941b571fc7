/*
 * Draws one spec value as a chip. It shows the value's name, gives both the container and the text
 * the selected state taken from is_select, and disables the text when is_disable is set, while
 * SelectAdapter handles the clicks and state changes.
 */
package com.ixmelin.bh.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.GoodsDetailsVo;

public class SelectItemAdapter extends BaseQuickAdapter<GoodsDetailsVo.SpecBean.SpecsBean.SpecValueBean, BaseRecyclerHolder> {

    public SelectItemAdapter() {
        super(R.layout.dysj_item_select_item);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, GoodsDetailsVo.SpecBean.SpecsBean.SpecValueBean item) {
        helper.setText(R.id.tv_name, item.spec_name);
        helper.getView(R.id.ll_item).setSelected(item.is_select);
        helper.getView(R.id.tv_name).setSelected(item.is_select);
        helper.getView(R.id.tv_name).setEnabled(!item.is_disable);
    }
}
