/*
 * Binds each store class entry to one row of the dysj_item_class layout, filling the tv_name view
 * with only its stc_name.
 */
package com.ixmelin.bh.module.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.store.vo.StoreVo;

public class ClassAdapter extends BaseQuickAdapter<StoreVo.StoreClassBean, BaseRecyclerHolder> {

    public ClassAdapter() {
        super(R.layout.dysj_item_class);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, StoreVo.StoreClassBean item) {
        helper.setText(R.id.tv_name,item.stc_name);
    }
}
