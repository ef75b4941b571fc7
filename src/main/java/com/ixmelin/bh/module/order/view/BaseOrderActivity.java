/*
 * Base screen for order actions that sends order requests through the screen's presenter: pay,
 * fetch cancel reasons, cancel, delete, confirm receipt, plus building the evaluation screen's
 * input and a cart string from an order. Each request serializes a small map to JSON under the
 * "data" parameter and posts it with a response class; the responses are handled elsewhere.
 * Cancelling takes a fixed order of calls. getReason stores orderId, initPickerView builds mPV,
 * and options1Items must hold the picker's reasons before a selection is made. The selection
 * listener then reads orderId and options1Items and calls orderCancel.
 */
package com.ixmelin.bh.module.order.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.order.vo.OrderDetailVo;
import com.ixmelin.bh.module.order.vo.OrderEvaluateVo;
import com.ixmelin.bh.module.order.vo.OrderPayVo;
import com.ixmelin.bh.module.order.vo.OrderVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract activity base that shares order-action helpers among order screens; M is the presenter
 * type that every helper posts through.
 */
public abstract class BaseOrderActivity<M extends MvpBasePresenter> extends WrapperSwipeActivity<M> {
    /**
     * Order being cancelled; written by getReason and read later by the picker's selection
     * listener, so it holds the most recent getReason argument.
     */
    protected String orderId;
    /**
     * Last reason chosen in the picker; overwritten on every selection just before orderCancel is
     * called with it.
     */
    protected String cancelReason;
    /**
     * Reason texts backing the picker; the selected first-level index is looked up here, so it
     * must be filled and match what mPV shows.
     */
    protected List<String> options1Items;
    /**
     * Cancel-reason picker built by initPickerView; it stays null until that method runs.
     */
    protected OptionsPickerView mPV;

    /**
     * 去支付
     *
     * @param orderId
     */
    protected void goToPay(String orderId) {
        if (null != presenter) {
            presenter.setNeedDialog(true);
        }
        // The order id is wrapped in a map and sent as a JSON string, e.g. {"order_id":"123"},
        // under the "data" key.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("order_id", orderId);
        presenter.postData("member_order/get_order_pay", new RequestParams(mActivity)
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
        // The id is kept here because the reason request carries no order id; the picker listener
        // needs it once a reason is picked.
        this.orderId = orderId;
        presenter.postData("member_order/reason_info", new RequestParams(mActivity)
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
        // Both the order id and the chosen reason text go into one JSON object, sent as
        // "refund_info" with the id.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("order_id", orderId);
        map.put("refund_info", cancelReason);
        presenter.postData("member_order/order_cancel", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(map))
                .get(), BaseVo.class);
    }

    /**
     * 删除订单
     *
     * @param id
     */
    protected void showDeleteDialog(String id) {
        new AlertTipsDialog(mActivity).setContent("删除后无法进行恢复，是否确认删除？")
                .showImage()
                .setCancel("取消", null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        // The delete request is posted only from the confirm button; cancelling
                        // the dialog sends nothing.
                        ArrayMap<String, Object> map = new ArrayMap<String, Object>();
                        map.put("order_id", id);
                        presenter.postData("member_order/order_delete", new RequestParams(mActivity)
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
        new AlertTipsDialog(mActivity).setContent("请确保您已收到商品，确认收货后不能进行退货，请谨慎操作!")
                .showImage()
                .setCancel("取消", null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("order_id", id);
                        // Receipt confirmation is likewise posted only after the user confirms the
                        // warning dialog.
                        presenter.postData("member_order/order_receive", new RequestParams(mActivity)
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
        // Copies image, name and rec_id of each order item into an evaluation entry, then keeps it
        // only when refund is not 3.
        for (OrderVo.OrderListBean.ExtendOrderGoodsBean dataGoods : t.extend_order_goods) {
            OrderEvaluateVo.GoodsBean goodsBean = new OrderEvaluateVo.GoodsBean();
            goodsBean.goods_image_url = dataGoods.goods_image_url;
            goodsBean.goods_name = dataGoods.goods_name;
            goodsBean.rec_id = dataGoods.rec_id;
            // The list is created on the first item whatever its refund value, so it can end up
            // non-null but empty.
            if (orderEvaluateVo.goods == null) {
                orderEvaluateVo.goods = new ArrayList<>();
            }
            //剔除refund为3的商品
            if (dataGoods.refund != 3) {
                orderEvaluateVo.goods.add(goodsBean);
            }
        }
        // Checking both null and size covers an order with no items and one whose items all have
        // refund 3. Example: refunds 0, 3, 1 give two entries and open the screen; refunds 3, 3
        // show the toast.
        if (orderEvaluateVo.goods != null && orderEvaluateVo.goods.size() > 0) {
            startActivity(OrderEvaluateActivity.getIntent(mActivity, orderEvaluateVo, isFirst));
        } else {
            showToast("无可评价商品！");
        }
    }

    /**
     * 订单评价
     *
     * @param t
     */
    protected void orderEvaluate(OrderDetailVo.OrderInfoBean t, boolean isFirst) {
        // Same filtering as the list overload, but reads items from goods_list and takes the image
        // from image_url.
        OrderEvaluateVo orderEvaluateVo = new OrderEvaluateVo();
        orderEvaluateVo.order_id = t.order_id;
        for (OrderDetailVo.OrderInfoBean.GoodsListBean dataGoods : t.goods_list) {
            OrderEvaluateVo.GoodsBean goodsBean = new OrderEvaluateVo.GoodsBean();
            goodsBean.goods_image_url = dataGoods.image_url;
            goodsBean.goods_name = dataGoods.goods_name;
            goodsBean.rec_id = dataGoods.rec_id;
            if (orderEvaluateVo.goods == null) {
                orderEvaluateVo.goods = new ArrayList<>();
            }
            //剔除refund为3的商品
            if (dataGoods.refund != 3) {
                orderEvaluateVo.goods.add(goodsBean);
            }
        }
        if (orderEvaluateVo.goods != null && orderEvaluateVo.goods.size() > 0) {
            startActivity(OrderEvaluateActivity.getIntent(mActivity, orderEvaluateVo, isFirst));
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
        // The item list must be non-null, since size() is called on it; an empty list yields null.
        if (t.extend_order_goods.size() <= 0) {
            return null;
        }
        // Each item appends "goods_id|goods_num,". Example: items (12, 2) and (34, 1) build
        // "12|2,34|1,".
        StringBuffer stringBuffer = new StringBuffer();
        for (OrderVo.OrderListBean.ExtendOrderGoodsBean extend_order_goods : t.extend_order_goods) {
            stringBuffer.append(extend_order_goods.goods_id + "|" + extend_order_goods.goods_num + ",");
        }
        if (TextUtils.isEmpty(stringBuffer)) {
            return null;
        }
        // Drops the trailing comma, so the example returns "12|2,34|1".
        return stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    /**
     * 拼接购物车参数：goods_id|goods_num，以逗号分隔
     *
     * @param t
     */
    protected String getCartId(OrderDetailVo.OrderInfoBean t) {
        // Same format as the list overload, built from goods_list instead.
        if (t.goods_list.size() <= 0) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (OrderDetailVo.OrderInfoBean.GoodsListBean extend_order_goods : t.goods_list) {
            stringBuffer.append(extend_order_goods.goods_id + "|" + extend_order_goods.goods_num + ",");
        }
        if (TextUtils.isEmpty(stringBuffer)) {
            return null;
        }
        return stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    /**
     * 订单取消
     */
    protected void initPickerView() {
        // The listener uses only the first-level index, looks it up in options1Items and cancels
        // the order stored by getReason right away; the picker is built to stay open on taps
        // outside it.
        mPV = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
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
