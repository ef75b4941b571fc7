/*
 * Lets the user choose how to handle after-sale service for one order item. getIntent packs the
 * item under "vo" and the order id under "order_id", and initView reads them back to fill the item
 * card. A tap then opens the refund apply screen, the return-and-refund apply screen, or a
 * customer-service chat page. Both apply screens are started for a result, and an OK result closes
 * this screen too, so a successful submission leaves neither screen open.
 */
package com.ixmelin.bh.module.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.order.vo.OrderDetailVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;

/**
 * 选择售后方式
 */
public class OrderAfterSaleActivity extends BaseOrderActivity<MvpBasePresenter> {

    @BindView(R.id.iv_good)
    SelectableRoundedImageView iv_good;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    @BindView(R.id.rl_return)
    RelativeLayout rl_return;

    /**
     * Set once in initView from the "vo" extra; its rec_id is later passed to the apply screen as
     * the goods id.
     */
    private OrderDetailVo.OrderInfoBean.GoodsListBean mGoods;
    private String mOrderId;
    /**
     * When true, the return-and-refund row is hidden. getIntent never sets the "hide_return"
     * extra, so this stays false unless a caller adds that extra itself.
     */
    private boolean hideReturn;

    public static Intent getIntent(Context context, OrderDetailVo.OrderInfoBean.GoodsListBean vo, String orderId) {
        return new Intent(context, OrderAfterSaleActivity.class)
                .putExtra("vo", vo)
                .putExtra("order_id", orderId)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_order_after_sale;
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // mGoods is used below without a null check, so the intent must carry a "vo" extra.
        mGoods = (OrderDetailVo.OrderInfoBean.GoodsListBean) intent.getSerializableExtra("vo");
        mOrderId = intent.getStringExtra("order_id");
        hideReturn = intent.getBooleanExtra("hide_return", false);
        titleView.setCenterText("申请售后");

        ImageManager.load(mActivity, iv_good, mGoods.image_url, R.drawable.ic_placeholder_1);
        tv_good_name.setText(mGoods.goods_name);
        tv_spec.setText(String.format("规格: %s", mGoods.goods_spec));
        tv_spec.setVisibility(!TextUtils.isEmpty(mGoods.goods_spec) ? View.VISIBLE : View.GONE);
        // goods_type 2 is priced in pickup vouchers, so a price of 30 shows as "30提货券"; any other
        // type shows as "¥30".
        tv_price.setText(mGoods.goods_type == 2 ? mGoods.goods_price + "提货券" : "¥" + mGoods.goods_price);
        tv_goods_count.setText(String.format("数量: %s", mGoods.goods_num));
        rl_return.setVisibility(hideReturn ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @OnClick({R.id.rl_return, R.id.rl_refund, R.id.rl_kefu})
    void click(View view) {
        // Both apply routes use request code 10001. Type 1 is refund only and type 2 is return and
        // refund; the apply screen sets its title from this type.
        switch (view.getId()) {
            case R.id.rl_refund:
                startActivityForResult(OrderAfterSaleApplyActivity.getIntent(mActivity,
                        1, mGoods.rec_id, mOrderId), 10001);
                break;
            case R.id.rl_return:
                startActivityForResult(OrderAfterSaleApplyActivity.getIntent(mActivity,
                        2, mGoods.rec_id, mOrderId), 10001);
                break;
            case R.id.rl_kefu:
                startActivity(AgentCommonActivity.getIntent(mActivity,
                        "https://chat56.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&hidebtn=1&s=1", "客服"));
                break;
        }
    }

    @Override
    public void showContentView(String tag, int pagestatus, BaseVo vo) {
        if (tag.contains("member_order/order_list")) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so an OK result from either apply route finishes this
        // screen. The apply screen sets that result after a successful post.
        if (resultCode != Activity.RESULT_OK)
            return;

        finish();
    }

}
