/*
 * Binds category rows from CategoryVo.ListBean. Each row shows gc_name, and isSelect drives the
 * selected state of both the name and its container.
 */
package com.ixmelin.bh.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.CategoryVo;

public class CategoryAdapter extends BaseQuickAdapter<CategoryVo.ListBean, BaseRecyclerHolder> {

    public CategoryAdapter() {
        super(R.layout.dysj_item_category);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CategoryVo.ListBean item) {
        helper.setText(R.id.tv_name, item.gc_name);
        // The selected state is set to true or false on every bind, so a recycled row never keeps
        // another item's highlight.
        helper.getView(R.id.tv_name).setSelected(item.isSelect);
        helper.getView(R.id.ll_item).setSelected(item.isSelect);
    }

}
