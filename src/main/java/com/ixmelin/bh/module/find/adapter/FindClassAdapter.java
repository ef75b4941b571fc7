/*
 * Binds one class entry per row: tv_name shows class_name, and its selected state follows
 * is_select so the row's styling can mark the chosen class.
 */
package com.ixmelin.bh.module.find.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.find.vo.FindVo;

public class FindClassAdapter extends BaseQuickAdapter<FindVo.ClassListBean, BaseRecyclerHolder> {

    public FindClassAdapter() {
        super(R.layout.dysj_item_find_class);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, FindVo.ClassListBean item) {
        helper.setText(R.id.tv_name, item.class_name);
        helper.getView(R.id.tv_name).setSelected(item.is_select);
    }
}
