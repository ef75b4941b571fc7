/*
 * Shows the cart as a list of shops with their goods, loaded from member_cart/cart_list, and keeps
 * the bottom bar's count, total and select-all icons in step with per-item flags on the CartVo
 * beans. Taps, the title's edit toggle and event-bus events from rows flip is_check or
 * is_check_del, then either recompute locally through checkSelect or post a request through the
 * presenter, and showContentView routes each response by its request path. The same list serves
 * checkout mode, where checked on-sale goods go to ConfirmOrderActivity, and edit mode (isEdit),
 * where marked goods are deleted on the server and then removed locally. Quantity changes may be
 * held back through handler and delayEvent, and changeCartId ties a quantity response back to its
 * row.
 */
package com.ixmelin.bh.module.cart.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.CartChangeEvent;
import com.ixmelin.bh.basic.event.CartSelectEvent;
import com.ixmelin.bh.basic.event.HomeTabChange;
import com.ixmelin.bh.basic.event.OrderCreateEvent;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.cart.adapter.CartAdapter;
import com.ixmelin.bh.module.cart.vo.CartAddVo;
import com.ixmelin.bh.module.cart.vo.CartVo;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Iterator;
import java.util.List;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车
 */
public class CartActivity extends WrapperMvpActivity<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener {

    /**
     * Request code for the order confirmation screen; a RESULT_OK coming back under it reloads the
     * cart.
     */
    public static final int SIGN_CONFIRM_ORDER = 10001;
    //购物车
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    //购物车结构层
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    //是否有效全选
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    //是否删除全选
    @BindView(R.id.iv_select_all_del)
    ImageView iv_select_all_del;
    //去结算按钮
    @BindView(R.id.btn_bill)
    Button btn_bill;
    //选择个数
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    //选则个数
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    //金额
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    //底部布局
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Kept from initView so responses and the edit toggle can change the title and its right-hand
     * button later.
     */
    private TitleView titleView;
    private CartAdapter mAdapter;
    /**
     * Last cart_list response; its cart_list is also the adapter's data, so positions from row
     * clicks index both.
     */
    private CartVo cartVo;
    /**
     * True while the bottom button reads "删除" and the per-item delete flags (is_check_del) are in
     * use instead of the checkout flags.
     */
    private boolean isEdit = false;
    /**
     * Cart id of the most recent quantity request, read by checkChangeSelect to find the row whose
     * goods_total the response replaces.
     */
    private String changeCartId;

    public static Intent getIntent(Context context) {
        // CLEAR_TOP closes any activities above an existing cart screen in the task instead of
        // stacking a second one.
        return new Intent(context, CartActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_cart;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("购物车");
        this.titleView = titleView;

        mNestedRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CartAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each adapter item is one shop, so the position picks a shop, not a single
                // product.
                CartVo.CartListBean cartListBean = (CartVo.CartListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_shop:
                        startActivity(StoreActivity.getIntent(mActivity, cartListBean.store_id));
                        break;
                    case R.id.ll_voucher:
                        startActivity(StoreActivity.getIntent(mActivity, cartListBean.store_id, 1));
                        break;
                    // The shop checkbox toggles every on-sale product of that shop through the
                    // server, while the delete checkbox below only changes local flags.
                    case R.id.iv_select:
                        selectAll(position, false);
                        break;
                    case R.id.iv_select_del:
                        selectAll(position, true);
                        break;
                }
            }
        });

    }

    @Override
    public void showContentView(String sign, int code, BaseVo baseVo) {
        // Responses are told apart by a substring of the request path; the last three branches act
        // only when code equals 10000.
        if (sign.contains("member_cart/cart_list")) {
            cartVo = (CartVo) baseVo;
            setData();
        } else if (sign.contains("member_cart/cart_del")) {
            if (code == 10000) {
                showToast("删除成功");
                CartAddVo cartAddVo = (CartAddVo) baseVo;
                // The bottom bar hides and the title drops its count when the returned cart_num is
                // 0, e.g. 3 gives "购物车(3)".
                ll_bottom.setVisibility(cartAddVo.cart_num == 0 ? View.GONE : View.VISIBLE);
                titleView.setCenterText(cartAddVo.cart_num == 0 ? "购物车" : String.format("购物车(%d)", cartAddVo.cart_num));
                //重置编辑按钮
                titleView.setRightText("编辑");
                titleView.setRightVisible(cartAddVo.cart_num != 0);
                btn_bill.setText("去结算");
                isEdit = false;
                ll_select.setVisibility(View.GONE);
                iv_select_all.setVisibility(View.VISIBLE);
                iv_select_all_del.setVisibility(View.GONE);

                mAdapter.setDelete(false);
                //删完后隐藏编辑按钮并禁用结算
                if (cartAddVo.cart_num == 0) {
                    titleView.setRightVisible(false);
                    btn_bill.setEnabled(false);
                }
                // The deleted rows are removed from the local list rather than reloading the cart,
                // so the shown list depends on the is_check_del flags still matching what was
                // sent.
                removeSelect();
            }
        } else if (sign.contains("member_cart/change_check")) {
            if (code == 10000) {
                // The checkboxes were already flipped locally before the request, so a successful
                // reply only recomputes the count, total and select-all icons.
                checkSelect(false);
            }
        } else if (sign.contains("member_cart/cart_edit_quantity")) {
            if (code == 10000) {
                CartAddVo cartAddVo = (CartAddVo) baseVo;
                // The response carries the new line total for the product in changeCartId, which
                // is written into that row before the sums are redone.
                checkChangeSelect(cartAddVo.goods_total);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the cart as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SIGN_CONFIRM_ORDER:
                //结算后刷新购物车
                onRefresh();
                break;
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed quantity message so no request is posted after the screen is
        // gone; a count still waiting in delayEvent is not sent.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({
            R.id.iv_select_all,
            R.id.iv_select_all_del,
            R.id.btn_bill,
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                selectAll(false);
                break;
            case R.id.iv_select_all_del:
                selectAll(true);
                break;
            case R.id.btn_bill:
                // The same button deletes in edit mode and checks out otherwise; both paths stop
                // with a toast when nothing is marked.
                if (isEdit) {
                    //删除购物车
                    final String cartId = getDeleteGoods();
                    if (cartId == null) {
                        showToast("你还没选择删除商品");
                        return;
                    }
                    new AlertTipsDialog(mActivity).setContent("是否删除选中商品？").showImage()
                            .setCancel("取消", null)
                            .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    deleteCart(cartId);
                                }
                            }).show();
                } else {
                    //结算购物车
                    String goods = getSelectGoods();
                    if (goods == null) {
                        showToast("你还没选择商品");
                        return;
                    }
                    // The selected goods go as "cartId|count" pairs, e.g. "12|2,15|1", and the
                    // result returns under SIGN_CONFIRM_ORDER.
                    startActivityForResult(ConfirmOrderActivity.getIntent(mActivity, goods, "1"), SIGN_CONFIRM_ORDER);
                }
                break;
        }
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh reload runs without the progress dialog; presenter may be null, so it
        // is guarded.
        if (presenter != null)
            presenter.setNeedDialog(false);
        // Leaving edit mode here puts the bar and icons back to checkout mode before the list is
        // reloaded.
        if (isEdit) {
            titleView.setRightText("编辑");
            btn_bill.setText("去结算");
            isEdit = false;
            ll_select.setVisibility(View.VISIBLE);
            iv_select_all.setVisibility(View.VISIBLE);
            iv_select_all_del.setVisibility(View.GONE);
            mAdapter.setDelete(false);
        }
        getData();
    }


    /**
     * 全选
     */
    private void selectAll(boolean is_del) {
        // Toggles every product against the cart-wide flag: if cartVo.is_check was true all
        // on-sale goods become unchecked and 0 is sent, otherwise they become checked and 1 is
        // sent.
        StringBuffer stringBuffer = new StringBuffer();
        for (CartVo.CartListBean bean : cartVo.cart_list) {
            for (CartVo.CartListBean.GoodsBean cartListBean : bean.goods) {
                if (is_del) {
                    // In delete mode every product is toggled, including ones not on sale, and
                    // nothing is sent to the server.
                    cartListBean.is_check_del = !cartVo.is_check_del;
                } else {
                    if (cartListBean.goods_state) {
                        cartListBean.is_check = !cartVo.is_check;
                        // Only on-sale goods are collected, e.g. ids 12 and 15 build "12,15," and
                        // the trailing comma is cut before sending.
                        stringBuffer.append(cartListBean.cart_id + ",");
                    }
                }
            }
        }
        if (is_del) {
            checkSelect(true);
        } else {
            // With no on-sale goods the buffer stays empty and no request is made, so the icons
            // are left as they were.
            if (stringBuffer.length() > 0) {
                String cartIds = stringBuffer.substring(0, stringBuffer.length() - 1);
                changeCheck(cartIds, cartVo.is_check ? 0 : 1);
            }
        }
    }

    /**
     * 店铺商品全选
     */
    private void selectAll(int position, boolean is_del) {
        StringBuffer stringBuffer = new StringBuffer();
        // Same toggling as the cart-wide version, but limited to one shop and driven by that
        // shop's is_check or is_check_del.
        CartVo.CartListBean bean = cartVo.cart_list.get(position);
        for (CartVo.CartListBean.GoodsBean cartListBean : bean.goods) {
            if (is_del) {
                cartListBean.is_check_del = !bean.is_check_del;
            } else {
                if (cartListBean.goods_state) {
                    cartListBean.is_check = !bean.is_check;
                    stringBuffer.append(cartListBean.cart_id + ",");
                }
            }
        }
        if (is_del) {
            checkSelect(true);
        } else {
            if (stringBuffer.length() > 0) {
                String cartIds = stringBuffer.substring(0, stringBuffer.length() - 1);
                changeCheck(cartIds, bean.is_check ? 0 : 1);
            }
        }
    }

    /**
     * 请求数据
     */
    private void getData() {
        RequestParams params = new RequestParams(mActivity);
        presenter.postData("member_cart/cart_list", params.get(), CartVo.class);
    }

    /**
     * 设置数据
     */
    private void setData() {
        // With zero items the list data is cleared, the empty view shown and the bottom bar hidden.
        if (cartVo.cart_num == 0) {
            // An empty cart clears the list and shows an empty view whose button opens the main
            // screen and switches it to tab 0.
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "去找到好的商品加入购物车吧", R.drawable.dysj_no_shopping_cart, "逛逛首页"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(MainActivity.getIntent(mActivity));
                            //切换显示界面
                            EventBus.getDefault().post(new HomeTabChange(0));
                        }
                    }));
            titleView.setCenterText("购物车").setRightVisible(false);
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            // checkSelect runs right after the new data is set so the shop and cart-wide icons
            // match the flags from the server.
            mAdapter.setNewData(cartVo.cart_list);
            checkSelect(false);
            titleView.setCenterText(String.format("购物车(%d)", cartVo.cart_num));
            // The right title text doubles as the mode state: tapping "编辑" enters edit mode and
            // tapping "完成" returns to checkout mode.
            titleView.setRightText("编辑", Color.rgb(128, 128, 128)).setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("编辑".equals(((TextView) v).getText())) {
                        titleView.setRightText("完成");
                        btn_bill.setText("删除");
                        isEdit = true;
                        ll_select.setVisibility(View.GONE);
                        iv_select_all.setVisibility(View.GONE);
                        iv_select_all_del.setVisibility(View.VISIBLE);
                        // Edit mode hides the count and total and swaps the cart-wide checkbox for
                        // the delete checkbox; the adapter shows delete checkboxes per row.
                        mAdapter.setDelete(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        titleView.setRightText("编辑");
                        btn_bill.setText("去结算");
                        isEdit = false;
                        ll_select.setVisibility(View.VISIBLE);
                        iv_select_all.setVisibility(View.VISIBLE);
                        iv_select_all_del.setVisibility(View.GONE);
                        mAdapter.setDelete(false);
                        // On leaving edit mode the checkout sums are redone so the count and total
                        // reappear for the checked goods.
                        checkSelect(false);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        // Ends the pull-to-refresh animation for both the empty and the filled case.
        mNestedRefreshLayout.refreshFinish();
    }

    /**
     * 验证商品是否被选中
     */
    private void checkSelect(boolean is_del) {
        // Derives shop and cart-wide "all checked" flags from the per-product flags, and in
        // checkout mode the count and total of checked goods, then refreshes the icons and the
        // list.
        int select_count = 0;
        boolean is_all = true;
        boolean is_control_check = false;
        double select_price = 0;
        for (CartVo.CartListBean bean : mAdapter.getData()) {
            boolean goods_all = true;
            boolean goods_control_check = false;
            for (CartVo.CartListBean.GoodsBean cartListBean : bean.goods) {
                if (is_del) {
                    if (!cartListBean.is_check_del) {
                        goods_all = false;
                    }
                } else {
                    // Only goods that are on sale and have storage_alarm other than 0 count; the
                    // rest neither lower goods_all nor add to the total, e.g. checked goods with
                    // goods_total "10.50" and "4.00" give count 2 and a total of 14.5.
                    if (cartListBean.goods_state && cartListBean.storage_alarm != 0) {
                        goods_control_check = true;
                        //选则中
                        if (cartListBean.is_check) {
                            select_count++;
                            // goods_total is a string; a value Double.parseDouble cannot read
                            // throws NumberFormatException.
                            select_price += Double.parseDouble(cartListBean.goods_total);
                        } else {
                            goods_all = false;
                        }
                    }
                }
            }
            if (is_del) {
                bean.is_check_del = goods_all;
            } else {
                bean.is_check = goods_all;
                // shop_state is true only when the shop has at least one countable product, and a
                // shop with none still reports goods_all as true.
                bean.shop_state = goods_control_check;
                if (bean.shop_state)
                    is_control_check = true;
            }
            //商品全选
            if (!goods_all) {
                is_all = false;
            }
        }
        // With cart_num 0 the empty loop would leave is_all true, so it is forced false.
        if (cartVo.cart_num == 0) {
            is_all = false;
        }
        if (is_del) {
            cartVo.is_check_del = is_all;
            iv_select_all_del.setImageResource(cartVo.is_check_del ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);

        } else {
            cartVo.is_check = is_all;
            cartVo.cart_state = is_control_check;
            // The cart-wide icon shows selected only when every countable product is checked and
            // at least one exists; with none it is also disabled.
            iv_select_all.setSelected(cartVo.is_check && cartVo.cart_state);
            iv_select_all.setEnabled(cartVo.cart_state);
            if (select_count == 0) {
                ll_select.setVisibility(View.GONE);
            } else {
                tv_select_count.setText(String.format("已选: %d件", select_count));
                tv_total_price.setText(String.format("合计: %s", DoubleUtil.decimalToString(select_price)));
                // In edit mode the sums are stored but the count bar stays hidden.
                if (!isEdit)
                    ll_select.setVisibility(View.VISIBLE);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 验证商品是否被选中
     */
    private void checkChangeSelect(String goods_total) {
        // Like the checkout half of checkSelect, but first writes the server's new line total into
        // the changed row and leaves the check icons as they are.
        int select_count = 0;
        double select_price = 0;
        for (CartVo.CartListBean bean : mAdapter.getData()) {
            for (CartVo.CartListBean.GoodsBean cartListBean : bean.goods) {
                //设置价格
                if (changeCartId.equals(cartListBean.cart_id)) {
                    cartListBean.goods_total = goods_total;
                }
                // Uses the same countable-goods rule as checkSelect so both paths give the same
                // total for the same flags.
                if (cartListBean.is_check && cartListBean.goods_state && cartListBean.storage_alarm != 0) {
                    select_count++;
                    select_price += Double.parseDouble(cartListBean.goods_total);
                }
            }
        }
        if (select_count == 0) {
            ll_select.setVisibility(View.GONE);
        } else {
            tv_select_count.setText(String.format("已选: %d件", select_count));
            tv_total_price.setText(String.format("合计: ¥%s", DoubleUtil.decimalToString(select_price)));
            if (!isEdit)
                ll_select.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 将选中的商品装入buffer
     */
    private String getSelectGoods() {
        StringBuffer stringBuffer = new StringBuffer();
        for (CartVo.CartListBean bean : cartVo.cart_list) {
            for (CartVo.CartListBean.GoodsBean cartListBean : bean.goods) {
                // Builds the checkout string from the same countable goods, joining
                // "cartId|goods_num" pairs with commas.
                if (cartListBean.is_check && cartListBean.goods_state && cartListBean.storage_alarm != 0) {
                    stringBuffer.append(cartListBean.cart_id + "|" + cartListBean.goods_num + ",");
                }
            }
        }
        //没有选中数据直接返回
        if (TextUtils.isEmpty(stringBuffer)) {
            // null, not an empty string, signals that nothing is selected; click checks for it.
            return null;
        }
        return stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    /**
     * 将选中删除的商品装入buffer
     */
    private String getDeleteGoods() {
        StringBuffer stringBuffer = new StringBuffer();
        for (CartVo.CartListBean bean : cartVo.cart_list) {
            for (CartVo.CartListBean.GoodsBean cartListBean : bean.goods) {
                // Delete marking does not look at sale or stock state, so any product can be
                // deleted.
                if (cartListBean.is_check_del) {
                    stringBuffer.append(cartListBean.cart_id + ",");
                }
            }
        }
        //没有选中数据直接返回
        if (TextUtils.isEmpty(stringBuffer)) {
            return null;
        }
        return stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    /**
     * 删除选中数据
     */
    private void removeSelect() {
        // Iterators are used so products and then emptied shops can be removed from the lists
        // while walking them.
        List<CartVo.CartListBean> list = mAdapter.getData();
        Iterator<CartVo.CartListBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            CartVo.CartListBean bean = iterator.next();
            Iterator<CartVo.CartListBean.GoodsBean> childIterator = bean.goods.iterator();
            while (childIterator.hasNext()) {
                CartVo.CartListBean.GoodsBean cartListBean = childIterator.next();
                if (cartListBean.is_check_del) {
                    childIterator.remove();
                }
            }
            if (bean.goods.size() == 0) {
                iterator.remove();
            }
        }
        // When every shop has been removed the empty view is shown; otherwise the checkout sums
        // are redone for what is left.
        if (list.size() == 0) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getCartEmptyView(mRecyclerView, "去找到好的商品加入购物车吧", R.drawable.dysj_no_shopping_cart, "逛逛首页"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(MainActivity.getIntent(mActivity));
                            EventBus.getDefault().post(new HomeTabChange(0));
                        }
                    }));
        } else {
            checkSelect(false);
        }
    }


    /**
     * 购物车选择事件
     */
    @Subscribe
    public void cartSelect(CartSelectEvent cartSelectEvent) {
        // Delete-mode taps only recompute local state; checkout taps send the row's new check
        // state as 1 or 0 to the server.
        if (cartSelectEvent.is_del) {
            checkSelect(true);
        } else {
            changeCheck(cartSelectEvent.cart_id, cartSelectEvent.is_check ? 1 : 0);
        }
    }

    /**
     * Newest quantity change waiting for the 500 ms delay; null when none is pending.
     */
    private CartChangeEvent delayEvent;
    /**
     * 购物车修改商品总数
     */
    @Subscribe
    public void cartChange(CartChangeEvent cartChangeEvent) {
        // A delayed change sends a pending change of another item at once, then cancels any
        // pending message and keeps only this event. A run of taps
        // inside 500 ms therefore ends in one quantity request carrying the last count, sent
        // without a dialog. A change that is not delayed goes out at once with the dialog.
        if (cartChangeEvent.is_delay) {
            handler.removeCallbacksAndMessages(null);
            if (delayEvent != null && !TextUtils.equals(delayEvent.cart_id, cartChangeEvent.cart_id)) {
                editQuantity(delayEvent.cart_id, delayEvent.count, false);
            }
            delayEvent = cartChangeEvent;
            // The message uses what 0, the only value handleMessage acts on.
            handler.sendEmptyMessageDelayed(0, 500);
        } else {
            editQuantity(cartChangeEvent.cart_id, cartChangeEvent.count, true);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message with what above 0 is ignored.
            if (msg.what > 0) {
                return;
            }
            if (delayEvent == null) {
                return;
            }
            editQuantity(delayEvent.cart_id, delayEvent.count, false);
            // Cleared after sending so a later stray message finds nothing to send.
            delayEvent = null;
        }
    };

    /**
     * 订单创建后关闭页面
     */
    @Subscribe
    public void orderCreate(OrderCreateEvent orderCreateEvent) {
        // Closes the cart once an order has been created.
        finish();
    }

    /**
     * 修改购物车选中商品
     */
    private void changeCheck(String cart_id, int check) {
        if (presenter != null)
            presenter.setNeedDialog(true);
        // The body is one form field, data, holding a JSON object with cart_id (a single id or
        // comma-joined ids) and is_check.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("cart_id", cart_id);
        map.put("is_check", check);

        RequestParams params = new RequestParams(mActivity);
        params.put("data", JSON.toJSONString(map));
        //提交请求
        presenter.postData("member_cart/change_check", params.get(), BaseVo.class);
    }

    /**
     * 修改商品数量
     */
    private void editQuantity(String cart_id, int quantity, boolean is_dialog) {
        // Set before the request so the response can be matched to this row; a later request
        // replaces it.
        this.changeCartId = cart_id;
        if (presenter != null)
            presenter.setNeedDialog(is_dialog);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("cart_id", cart_id);
        map.put("quantity", quantity);
        RequestParams params = new RequestParams(mActivity);
        params.put("data", JSON.toJSONString(map));
        //提交请求
        presenter.postData("member_cart/cart_edit_quantity", params.get(), CartAddVo.class);
    }

    private void deleteCart(String cart_id) {
        if (presenter != null)
            presenter.setNeedDialog(true);
        // cart_id may be several ids joined by commas, as built by getDeleteGoods.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cart_id", cart_id);
        RequestParams params = new RequestParams(mActivity);
        params.put("data", JSON.toJSONString(map));
        //提交请求
        presenter.postData("member_cart/cart_del", params.get(), CartAddVo.class);
    }

    /**
     * 关闭键盘
     */
    private void hideSoftInput(EditText editText) {
        // Hides the keyboard for the given field's window only when the input method is active.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }
}
