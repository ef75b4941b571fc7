/*
 * Lists city search results by writing each CityListBean's city_name into tv_name; it registers no
 * clicks, so selection works only through an item click listener set by the owner.
 */
package com.ixmelin.bh.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.live.vo.CitySearchVo;

public class CitySearchAdapter extends BaseQuickAdapter<CitySearchVo.CityListBean, BaseRecyclerHolder> {

    public CitySearchAdapter() {
        super(R.layout.dysj_item_city_search);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CitySearchVo.CityListBean item) {
        helper.setText(R.id.tv_name, item.city_name);
    }

}
