/*
 * Renders store search results: an avatar, name, hours with area, a distance text and a nested
 * vertical list of the store's vouchers. The tv_detail button is reported as a child click to the
 * owner, while a tap on any voucher opens that store's LiveStoreActivity directly.
 */
package com.ixmelin.bh.module.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.live.view.LiveStoreActivity;
import com.ixmelin.bh.module.live.vo.LiveSearchVo;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class LiveAdapter extends BaseQuickAdapter<LiveSearchVo.StoreListBean, BaseRecyclerHolder> {

    public LiveAdapter() {
        super(R.layout.dysj_item_live);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, LiveSearchVo.StoreListBean item) {

        // indexOf scans the data list with equals, so the first row, and any row equal to it,
        // hides the divider line.
        boolean visible = getData().indexOf(item) != 0;
        helper.setVisible(R.id.ll_line, visible);

        helper.addOnClickListener(R.id.tv_detail);

        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_shop), item.store_avatar, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_shop_name, item.store_name);
        // An empty or null working time is shown as "暂无"; the area name follows after a middle
        // dot.
        helper.setText(R.id.tv_shop_time, String.format("营业时间: %s  ·  %s", TextUtils.isEmpty(item.store_workingtime) ? "暂无" : item.store_workingtime, item.store_area_name));
        // Above 1000 the value is divided into kilometres, e.g. 1500 gives decimalToString(1.5)
        // plus "km"; exactly 1000 or less prints the raw value with "m".
        helper.setText(R.id.tv_distance, item.distance > 1000.0 ? DoubleUtil.decimalToString(item.distance / 1000.0) + "km" : String.valueOf(item.distance) + "m");

        RecyclerView mRecyclerView;
        LiveVoucherAdapter adapter;

        mRecyclerView = helper.getView(R.id.rv_voucher);
        adapter = new LiveVoucherAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        adapter.setNewData(item.voucher);

        // Copied into a final local so the listener keeps this row's id even after the holder is
        // rebound to another store.
        final String store_id = item.store_id;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position is ignored, so every voucher of a store opens the same store page.
                mContext.startActivity(LiveStoreActivity.getIntent(mContext, store_id));

            }
        });

    }

}
