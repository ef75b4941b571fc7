/*
 * Fragment base for order list tabs that holds the list views and the same order actions as the
 * activity base. It adds getList, a paged order-list request. Every request goes through the
 * presenter with a JSON "data" map, and responses arrive outside these methods. Cancelling needs
 * this order of calls: getReason records orderId, initPickerView builds mPV, and options1Items
 * holds the reasons. The picker's selection then calls orderCancel with the stored id and the
 * chosen text.
 */
package com.ixmelin.bh.module.order.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.order.vo.OrderEvaluateVo;
import com.ixmelin.bh.module.order.vo.OrderPayVo;
import com.ixmelin.bh.module.order.vo.OrderVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * Abstract fragment base; the two view fields are filled by the matching binding class when the
 * fragment's view is bound.
 */
public abstract class BaseOrderFragement<M extends MvpBasePresenter> extends WrapperMvpFragment<M> {
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    protected NestedRefreshLayout mNestedRefreshLayout;
    /**
     * Set by getReason and read by the picker listener, so cancellation applies to the last order
     * passed to getReason.
     */
    protected String orderId;
    protected String cancelReason;
    /**
     * The selected picker index is read from this list, so it must be filled before a selection is
     * made.
     */
    protected List<String> options1Items;
    protected OptionsPickerView mPV;

    /**
     * Requests one page of orders for a status filter and expects an OrderVo response.
     */
    protected void getList(int page, int pageSize, String statusType) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // "curpage" carries the page number and "page" carries the page size, e.g. page 2 of 10
        // sends {"curpage":2,"page":10,...}.
        map.put("curpage", page);
        map.put("page", pageSize);
        map.put("state_type", statusType);
        presenter.postData("member_order/order_list", new RequestParams(_mActivity)
                .put("data", JSON.toJSONString(map))
                .get(), OrderVo.class);
    }

    /**
     * 去支付
     *
     * @param orderId
     */
    protected void goToPay(String orderId) {
        if (null != presenter) {
            presenter.setNeedDialog(true);
        }
        // Sent as {"order_id": id} inside the "data" parameter.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("order_id", orderId);
        presenter.postData("member_order/get_order_pay", new RequestParams(_mActivity)
                .put("data", JSON.toJSONString(map))
                .get(), OrderPayVo.class);
    }

    /**
     * 获取取消原因
     *
     * @param orderId
     */
    protected void getReason(String orderId) {
        if (null != presenter) {
            presenter.setNeedDialog(true);
        }
        // Kept for the picker listener, because the reason request itself sends no id.
        this.orderId = orderId;
        presenter.postData("member_order/reason_info", new RequestParams(_mActivity)
                .get(), OrderPayVo.class);
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param cancelReason
     */
    protected void orderCancel(String orderId, String cancelReason) {
        if (null != presenter) {
            presenter.setNeedDialog(true);
        }
        // Id and reason travel together as "order_id" and "refund_info".
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("order_id", orderId);
        map.put("refund_info", cancelReason);
        presenter.postData("member_order/order_cancel", new RequestParams(_mActivity)
                .put("data", JSON.toJSONString(map))
                .get(), BaseVo.class);
    }

    /**
     * 删除订单
     *
     * @param id
     */
    protected void showDeleteDialog(String id) {
        new AlertTipsDialog(_mActivity).setContent("删除后无法进行恢复，是否确认删除？")
                .showImage()
                .setCancel("取消", null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        // Posted only when the user confirms the delete warning.
                        ArrayMap<String, Object> map = new ArrayMap<String, Object>();
                        map.put("order_id", id);
                        presenter.postData("member_order/order_delete", new RequestParams(_mActivity)
                                .put("data", JSON.toJSONString(map))
                                .get(), OrderPayVo.class);
                    }
                })
                .show();
    }

    /**
     * 收货提示框
     *
     * @param id
     */
    protected void showReceiveDialog(String id) {
        new AlertTipsDialog(_mActivity).setContent("请确保您已收到商品，确认收货后不能进行退货，请谨慎操作!")
                .showImage()
                .setCancel("取消", null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        // Posted only when the user confirms the receipt warning.
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("order_id", id);
                        presenter.postData("member_order/order_receive", new RequestParams(_mActivity)
                                .put("data", JSON.toJSONString(map))
                                .get(), BaseVo.class);
                    }
                })
                .show();
    }

    /**
     * 订单评价
     *
     * @param t
     */
    protected void orderEvaluate(OrderVo.OrderListBean t, boolean isFirst) {
        OrderEvaluateVo orderEvaluateVo = new OrderEvaluateVo();
        orderEvaluateVo.order_id = t.order_id;
        // Each item is copied into an evaluation entry, and entries whose refund equals 3 are
        // dropped.
        for (OrderVo.OrderListBean.ExtendOrderGoodsBean dataGoods : t.extend_order_goods) {
            OrderEvaluateVo.GoodsBean goodsBean = new OrderEvaluateVo.GoodsBean();
            goodsBean.goods_image_url = dataGoods.goods_image_url;
            goodsBean.goods_name = dataGoods.goods_name;
            goodsBean.rec_id = dataGoods.rec_id;
            // Created on the first item even when that item is later dropped, which is why the
            // check below also tests size.
            if (orderEvaluateVo.goods == null) {
                orderEvaluateVo.goods = new ArrayList<>();
            }
            //剔除refund为3的商品
            if (dataGoods.refund != 3) {
                orderEvaluateVo.goods.add(goodsBean);
            }
        }
        // The evaluation screen opens only with at least one entry; otherwise a toast is shown.
        if (orderEvaluateVo.goods != null && orderEvaluateVo.goods.size() > 0) {
            startActivity(OrderEvaluateActivity.getIntent(_mActivity, orderEvaluateVo, isFirst));
        } else {
            showToast("无可评价商品！");
        }
    }

    /**
     * 拼接购物车参数：goods_id|goods_num，以逗号分隔
     *
     * @param t
     */
    protected String getCartId(OrderVo.OrderListBean t) {
        // A null item list would throw here; an empty one returns null.
        if (t.extend_order_goods.size() <= 0) {
            return null;
        }
        // Builds "goods_id|goods_num," per item, e.g. (7, 3) then (8, 1) gives "7|3,8|1,".
        StringBuffer stringBuffer = new StringBuffer();
        for (OrderVo.OrderListBean.ExtendOrderGoodsBean extend_order_goods : t.extend_order_goods) {
            stringBuffer.append(extend_order_goods.goods_id + "|" + extend_order_goods.goods_num + ",");
        }
        if (TextUtils.isEmpty(stringBuffer)) {
            return null;
        }
        // Removes the final comma, returning "7|3,8|1".
        return stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    /**
     * 订单取消
     */
    protected void initPickerView() {
        // On selection, the first-level index picks the reason from options1Items and cancels the
        // stored orderId right away; the picker cannot be dismissed by tapping outside it.
        mPV = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                cancelReason = options1Items.get(options1);
                orderCancel(orderId, cancelReason);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)// 设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
    }
}
