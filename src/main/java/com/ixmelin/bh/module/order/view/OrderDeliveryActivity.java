/*
 * Asks the server for an order's delivery data and shows it. getIntent packs the order id and an
 * is_open flag into the Intent, and loadData reads them back. loadData picks one of two request
 * paths from the flag and posts the id as a JSON string. The reply arrives in showContentView,
 * which fills the two header lines, marks the first tracking entry and hands the list to the
 * adapter built in initView.
 */
package com.ixmelin.bh.module.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.order.adapter.OrderDeliveryAdapter;
import com.ixmelin.bh.module.order.vo.DeliveryVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

/**
 * Logistics of an order: the express company and waybill number, then the tracking entries, the
 * newest first and highlighted.
 */
public class OrderDeliveryActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.tv_delivery_name)
    TextView tv_delivery_name;
    @BindView(R.id.tv_delivery_no)
    TextView tv_delivery_no;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private OrderDeliveryAdapter adapter;

    /**
     * Defaults isOpen to false, so this path ends in the plain member_order/search_deliver
     * request.
     */
    public static Intent getIntent(Context context, String orderId) {
        return getIntent(context, orderId, false);
    }

    /**
     * isOpen: an open-platform ("new Pinduoduo") order, asked for under its own path.
     */
    public static Intent getIntent(Context context, String orderId, boolean isOpen) {
        // These extra keys must match the ones loadData reads, or the id arrives as null and the
        // flag as false.
        return new Intent(context, OrderDeliveryActivity.class)
                .putExtra("order_id", orderId)
                .putExtra("is_open", isOpen);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_order_delivery;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("查看物流");
        adapter = new OrderDeliveryAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("order_id", intent.getStringExtra("order_id"));
        // Example: is_open true gives member_order/open_search_deliver; false or a missing extra
        // gives member_order/search_deliver.
        String path = intent.getBooleanExtra("is_open", false) ? "member_order/open_search_deliver" : "member_order/search_deliver";
        // The map goes as one JSON string under the data key, e.g. {"order_id":"123"}, and the
        // reply is parsed as DeliveryVo.
        presenter.postData(path, new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), DeliveryVo.class);
    }

    @Override
    public void showContentView(String url, int code, BaseVo data) {
        // Uses contains rather than equals, so this one check matches both request paths, since
        // each ends in search_deliver.
        if (url.contains("search_deliver")) {
            DeliveryVo vo = (DeliveryVo) data;
            // A null name or number shows as nothing after the label rather than the text null.
            tv_delivery_name.setText(String.format("物流公司： %s", vo.express_name == null ? "" : vo.express_name));
            tv_delivery_no.setText(String.format("物流单号： %s", vo.invoice_no == null ? "" : vo.invoice_no));
            // Only the first entry gets isFrist set. The check keeps a null or empty list from
            // failing on get(0).
            if (vo.deliver_info != null && !vo.deliver_info.isEmpty()) {
                vo.deliver_info.get(0).isFrist = true;
            }
            adapter.setNewData(vo.deliver_info);
            // Tested after setNewData, so the empty-state view follows what the adapter now holds.
            if (adapter.getData().isEmpty()) {
                adapter.setEmptyView(getEmptyView(mRecyclerView, "暂无物流信息", 0));
            }
        }
    }
}
