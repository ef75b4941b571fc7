/*
 * Shows one after-sale request, fetched by refund id. initView keeps the id and the title bar, and
 * loadData calls getData, which posts to member_refund/get_RefundReturn_info. The reply reaches
 * showContentView, which stores it in detailVo and fills the screen through setData. An
 * OrdersChanged event delivered to ordersChanged runs the same fetch; AfterSaleDeliveryActivity
 * posts one after it submits shipping details. The confirm button opens AfterSaleDeliveryActivity
 * in entry or read-only mode, depending on whether shipping details exist.
 */
package com.ixmelin.bh.module.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.OrdersChanged;
import com.ixmelin.bh.module.order.vo.AfterSaleDetailVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AfterSaleDetailActivity extends BaseOrderActivity<MvpBasePresenter> {

    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;

    @BindView(R.id.iv_good)
    SelectableRoundedImageView iv_good;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;

    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    @BindView(R.id.ll_waiting)
    LinearLayout ll_waiting;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;

    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.iv_pic1)
    SelectableRoundedImageView iv_pic1;
    @BindView(R.id.iv_pic2)
    SelectableRoundedImageView iv_pic2;
    @BindView(R.id.iv_pic3)
    SelectableRoundedImageView iv_pic3;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.rl_invoice)
    RelativeLayout rl_invoice;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.rl_describe)
    RelativeLayout rl_describe;
    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    @BindView(R.id.tv_after_sale_cancel)
    TextView tv_after_sale_cancel;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;

    /**
     * Null until the first reply arrives. setData, showStatus and the confirm click all read it,
     * so they rely on getData having succeeded.
     */
    private AfterSaleDetailVo detailVo;
    private String mRefundId;
    /**
     * Kept from initView because the title text depends on refund_type, which is known only once
     * the data arrives.
     */
    private TitleView mTitleView;

    public static Intent getIntent(Context context, String refund_id) {
        return new Intent(context, AfterSaleDetailActivity.class)
                .putExtra("refund_id", refund_id)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public void onError(ResponseInfo errInfo) {
        super.onError(errInfo);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_after_sale_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        mRefundId = intent.getStringExtra("refund_id");
        mTitleView = titleView;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public void showContentView(String apiUrl, int type, BaseVo data) {
        if (apiUrl.contains("member_refund/get_RefundReturn_info")) {
            detailVo = (AfterSaleDetailVo) data;
            setData();
        }
    }

    private void getData() {
        ArrayMap<String, String> info = new ArrayMap<>();
        info.put("refund_id", mRefundId);
        presenter.postData("member_refund/get_RefundReturn_info", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(info))
                .get(), AfterSaleDetailVo.class);
    }

    private void setData() {
        // The same refund_type test sets the title and decides whether the invoice row shows; only
        // the return-and-refund type gets the return title and the invoice row.
        mTitleView.setCenterText("退货退款".equals(detailVo.refund.refund_type) ? "退货退款详情" : "退款详情");

        rl_invoice.setVisibility("退货退款".equals(detailVo.refund.refund_type) ? View.VISIBLE : View.GONE);
        tv_invoice.setText(detailVo.refund.invoice == 1 ? "有发票" : "没有发票");

        ImageManager.load(mActivity, iv_good, detailVo.refund.goods.image_url, R.drawable.ic_placeholder_1);
        tv_good_name.setText(detailVo.refund.goods.goods_name);
        tv_spec.setText(String.format("规格: %s", detailVo.refund.goods.goods_spec));
        // The spec text is set first and then hidden when goods_spec is null or empty, so no bare
        // label shows.
        tv_spec.setVisibility(TextUtils.isEmpty(detailVo.refund.goods.goods_spec) ? View.GONE : View.VISIBLE);
        // goods_type 2 shows the price with the voucher suffix; every other type shows it with a ¥
        // prefix.
        tv_price.setText(detailVo.refund.goods.goods_type == 2 ? detailVo.refund.goods.goods_price + "提货券" : "¥" + detailVo.refund.goods.goods_price);
        tv_goods_count.setText(String.format("数量: %s", detailVo.refund.goods.goods_num));

        showStatus(detailVo.refund.seller_state);

        tv_no.setText(detailVo.refund.refund_sn);
        tv_reason.setText(detailVo.refund.reason_info);
        tv_describe.setText(detailVo.refund.buyer_message);
        rl_describe.setVisibility(TextUtils.isEmpty(detailVo.refund.buyer_message) ? View.GONE : View.VISIBLE);
        // The whole picture block hides when pic_list is empty. pic_list must not be null, because
        // size() is called on it here and in showPic.
        ll_pic.setVisibility(detailVo.pic_list.size() == 0 ? View.GONE : View.VISIBLE);
        showPic(detailVo.pic_list);
        tv_result.setText(detailVo.refund.proc_result);
        tv_sale_price.setText(String.format("退款金额: ¥%s (不含运费)", detailVo.refund.refund_amount));
    }

    /**
     * seller_state is a display string, not a code. Each known state shows its own panel and hides
     * the other two. An unmatched string changes nothing and leaves the panels as the layout or an
     * earlier call set them. Only the reviewing state can show the confirm button.
     */
    private void showStatus(String status) {
        switch (status) {
            case "审核中":
                ll_waiting.setVisibility(View.VISIBLE);
                ll_success.setVisibility(View.GONE);
                ll_close.setVisibility(View.GONE);
                // The button shows only while proc_result is exactly one of the two
                // agreed-and-waiting messages. Its label then depends on express_name, which is a
                // flag here, while express_names holds the company name.
                btn_confirm.setVisibility("商家已同意,等待商家收货".equals(detailVo.refund.proc_result) || "商家已同意,等待买家退货".equals(detailVo.refund.proc_result) ? View.VISIBLE : View.GONE);
                btn_confirm.setText(detailVo.refund.express_name ? "查看物流信息" : "填写物流信息");
                break;
            case "已通过":
                ll_success.setVisibility(View.VISIBLE);
                ll_waiting.setVisibility(View.GONE);
                ll_close.setVisibility(View.GONE);
                btn_confirm.setVisibility(View.GONE);
                break;
            case "已拒绝":
                ll_close.setVisibility(View.VISIBLE);
                ll_waiting.setVisibility(View.GONE);
                ll_success.setVisibility(View.GONE);
                btn_confirm.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Refetches the whole detail, so the status panels and button label reflect a shipping
     * submission.
     */
    @Subscribe
    public void ordersChanged(OrdersChanged ordersChanged) {
        getData();
    }

    /**
     * Shows one image slot per URL in order, pic1, then pic2, then pic3, for lists of one to
     * three; slots not reached keep their layout visibility.
     */
    private void showPic(List<String> pic) {
        if (pic.size() == 0) return;
        switch (pic.size()) {
            case 1:
                iv_pic1.setVisibility(View.VISIBLE);
                ImageManager.load(mActivity, iv_pic1, pic.get(0), R.drawable.ic_placeholder_1);
                break;
            case 2:
                iv_pic1.setVisibility(View.VISIBLE);
                iv_pic2.setVisibility(View.VISIBLE);
                ImageManager.load(mActivity, iv_pic1, pic.get(0), R.drawable.ic_placeholder_1);
                ImageManager.load(mActivity, iv_pic2, pic.get(1), R.drawable.ic_placeholder_1);
                break;
            case 3:
                iv_pic1.setVisibility(View.VISIBLE);
                iv_pic2.setVisibility(View.VISIBLE);
                iv_pic3.setVisibility(View.VISIBLE);
                ImageManager.load(mActivity, iv_pic1, pic.get(0), R.drawable.ic_placeholder_1);
                ImageManager.load(mActivity, iv_pic2, pic.get(1), R.drawable.ic_placeholder_1);
                ImageManager.load(mActivity, iv_pic3, pic.get(2), R.drawable.ic_placeholder_1);
                break;
        }
    }

    @OnClick({R.id.tv_after_sale_cancel, R.id.btn_confirm})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_after_sale_cancel:
                showToast("功能开发中，敬请期待");
                break;
            case R.id.btn_confirm:
                // Once shipping details exist, the delivery screen opens read-only with
                // express_names and invoice_no; otherwise it opens for entry. Either way,
                // mRefundId becomes that screen's return_id.
                if (detailVo.refund.express_name) {
                    startActivity(AfterSaleDeliveryActivity.getIntent(mActivity, mRefundId, detailVo.refund.express_names, detailVo.refund.invoice_no));
                } else {
                    startActivity(AfterSaleDeliveryActivity.getIntent(mActivity, mRefundId));
                }
                break;
        }
    }

}
