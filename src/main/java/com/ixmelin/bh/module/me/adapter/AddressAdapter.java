/*
 * Binds each address entry into one row of the address list, showing recipient name, phone, the
 * region and street joined with one space, and a default marker.
 */
package com.ixmelin.bh.module.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.me.vo.AddressVo;

public class AddressAdapter extends BaseQuickAdapter<AddressVo.ListBean, BaseRecyclerHolder> {

    public AddressAdapter() {
        super(R.layout.dysj_item_address);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, AddressVo.ListBean item) {
        // Taps on the edit icon go to the adapter's item-child click listener, so the screen can
        // tell an edit tap from a tap on the row itself.
        helper.addOnClickListener(R.id.iv_edit);
        helper.setText(R.id.tv_name, item.true_name);
        helper.setText(R.id.tv_phone, item.mob_phone);
        helper.setText(R.id.tv_address, item.area_info + " " + item.address);
        helper.setVisible(R.id.iv_default, item.is_default);
    }

}
