/*
 * Writes each CitiesBean's city_name into tv_name; CityAdapter builds one inside every letter row
 * and turns a tap into a CitySelectEvent with that name.
 */
package com.ixmelin.bh.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.live.vo.CityVo;

public class CityNameAdapter extends BaseQuickAdapter<CityVo.CityNavBean.CitiesBean, BaseRecyclerHolder> {

    public CityNameAdapter() {
        super(R.layout.dysj_item_city_name);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CityVo.CityNavBean.CitiesBean item) {
        helper.setText(R.id.tv_name, item.city_name);
    }

}
