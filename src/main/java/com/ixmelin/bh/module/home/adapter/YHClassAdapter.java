/*
 * Lists categories by ec_name and marks the text view selected from the item's is_select flag, so
 * the row's selected styling follows the data.
 */
package com.ixmelin.bh.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.YHCategoryVo;

public class YHClassAdapter extends BaseQuickAdapter<YHCategoryVo.ListBean, BaseRecyclerHolder> {
    public YHClassAdapter() {
        super(R.layout.dysj_item_find_class);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, YHCategoryVo.ListBean item) {
        helper.setText(R.id.tv_name, item.ec_name);
        // This is set on every bind, so a recycled row drops the selection of the item it showed
        // before.
        helper.getView(R.id.tv_name).setSelected(item.is_select);
    }
}
