/*
 * Collects and submits an after-sale application for one order item. initView reads the type, item
 * id and order id, seeds the submission object vo, and wires the photo strip, the pickers and the
 * contact box; loadData then requests the refund form. Each server reply reaches showContentView
 * and is routed by its request tag. The form reply fills the item card, the amounts and the reason
 * list; a photo-upload reply fills a slot; and a successful post closes the screen with an OK
 * result. Clicks on reason, invoice and confirm are ignored until the form has loaded.
 */
package com.ixmelin.bh.module.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.joooonho.SelectableRoundedImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.OrdersChanged;
import com.ixmelin.bh.module.enter.vo.UploadPicVo;
import com.ixmelin.bh.module.order.adapter.RefundPicAdapter;
import com.ixmelin.bh.module.order.vo.OrderRefundVo;
import com.ixmelin.bh.module.order.vo.UploadRefundVo;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperPickerActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.Base64Utils;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请售后
 */
public class OrderAfterSaleApplyActivity extends WrapperPickerActivity<MvpBasePresenter> {

    @BindView(R.id.rl_invoice)
    RelativeLayout rl_invoice;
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
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.tv_refund_hint)
    TextView tv_refund_hint;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.rv_pic)
    HorizontalRecyclerView rv_pic;

    private OptionsPickerView mPV; //选退款原因
    private OptionsPickerView mPVInvoice; //选是否发票
    /**
     * Reason texts for the reason picker, built from the form's reason_list in setData; null until
     * the form arrives.
     */
    private List<String> options1Items;
    /**
     * Invoice choices. Index 0 means an invoice exists and maps to "1" in vo.invoice.
     */
    private List<String> options2Items;
    private RefundPicAdapter mAdapter;

    private UploadRefundVo vo; //提交数据的容器
    private OrderRefundVo refundVo; //申请售后接口返回的数据

    /**
     * 1 means refund only and 2 means return and refund. It decides the title, whether the invoice
     * row shows, and whether an invoice choice is required.
     */
    private int mType;
    private String goodsId;
    private String orderId;

    public static Intent getIntent(Context context, int type, String goodsId, String orderId) {
        return new Intent(context, OrderAfterSaleApplyActivity.class)
                .putExtra("type", type)
                .putExtra("goods_id", goodsId)
                .putExtra("order_id", orderId);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_order_after_sale_apply;
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // A missing type extra falls back to 1, the refund-only flow.
        mType = intent.getIntExtra("type", 1);
        goodsId = intent.getStringExtra("goods_id");
        orderId = intent.getStringExtra("order_id");

        titleView.setCenterText(mType == 1 ? "申请退款" : "申请退货退款");

        rl_invoice.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);

        vo = new UploadRefundVo();
        vo.refund_type = mType;
        vo.order_id = orderId;
        vo.order_goods_id = goodsId;
        // The empty string is the add-photo placeholder at the end of the strip. The adapter holds
        // this same list, so edits to vo.refund_pic appear after notifyDataSetChanged.
        vo.refund_pic = new ArrayList<String>();
        vo.refund_pic.add("");
        mAdapter = new RefundPicAdapter();
        rv_pic.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_pic.setAdapter(mAdapter);

        mAdapter.setNewData(vo.refund_pic);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String url = (String) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.iv_pic:
                        // Only the empty placeholder opens the picker; tapping a photo that is
                        // already uploaded does nothing.
                        if (TextUtils.isEmpty(url))
                            showPictureSelector(1, true, true);
                        break;
                    case R.id.iv_pic_del:
                        // A placeholder is added only if the last entry is still a photo. For
                        // example, ["u1","u2","u3"] minus index 0 gives ["u2","u3",""], while
                        // ["u1",""] minus index 0 gives [""].
                        vo.refund_pic.remove(position);
                        if (!TextUtils.isEmpty(vo.refund_pic.get(vo.refund_pic.size() - 1)))
                            vo.refund_pic.add("");
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        initPickerView();

        et_contact.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Keeps buyer_message in step with every edit, so submitting never has to read the
                // field.
                vo.buyer_message = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @OnClick({R.id.rl_reason, R.id.rl_invoice, R.id.btn_confirm})
    void click(View view) {
        // refundVo is assigned just before setData runs, so this guard also ensures options1Items
        // exists and vo holds the amounts before any picker opens or any post is sent.
        if (refundVo == null)
            return;

        switch (view.getId()) {
            case R.id.btn_confirm:
                // The invoice is checked first, and only for type 2; the reason is checked next.
                // The post itself runs only from the dialog's confirm button.
                if (mType == 2 && TextUtils.isEmpty(vo.invoice)) {
                    showToast("请选择是否有发票");
                    return;
                }

                if (TextUtils.isEmpty(vo.reason_id)) {
                    showToast("请选择退款原因");
                    return;
                }

                new AlertTipsDialog(mActivity)
                        .setContent("是否确定提交申请？")
                        .showImage()
                        .setCancel("取消", null)
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {

                            @Override
                            public void onClick() {
                                upload();
                            }
                        })
                        .show();
                break;
            case R.id.rl_reason:
                // If the form has no reasons, the picker never opens, and the reason check on
                // confirm then blocks submission.
                if (options1Items.size() > 0) {
                    mPV.setPicker(options1Items);
                    mPV.show();
                }
                break;
            case R.id.rl_invoice:
                mPVInvoice.setPicker(options2Items);
                mPVInvoice.show();
                break;
        }
    }

    @Override
    public void showContentView(String tag, int pagestatus, BaseVo vo) {
        // Replies are told apart by whether their tag contains the request path that was passed to
        // postData.
        if (tag.contains("member_refund/refund_form")) {
            refundVo = (OrderRefundVo) vo;
            setData();
        } else if (tag.contains("member_refund/upload_pic")) {
            UploadPicVo pic = (UploadPicVo) vo;
            // pos is the index of the trailing placeholder, which the new URL replaces. A new
            // placeholder follows only while pos is below 2, giving [""] → ["u1",""] →
            // ["u1","u2",""] → ["u1","u2","u3"].
            int pos = this.vo.refund_pic.size() - 1;
            this.vo.refund_pic.remove(pos);
            this.vo.refund_pic.add(pic.pic_url);
            if (pos < 2) //只能上传3张图片
                this.vo.refund_pic.add("");
            mAdapter.notifyDataSetChanged();
        } else if (tag.contains("member_refund/refund_post")) {
            // Only status 10000 counts as success. Any other status leaves the screen open with
            // the form as the user filled it.
            if (pagestatus != 10000) {
                return;
            }

            showToast("申请成功");
            // The event bus tells other screens that orders changed, the after-sale list opens,
            // and RESULT_OK lets the calling chooser screen finish as well.
            EventBus.getDefault().post(new OrdersChanged(5));
            startActivity(AfterSaleListActivity.getIntent(mActivity));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The ids are sent as a JSON string under the single parameter "data", the same wrapping every
     * request here uses.
     */
    private void getData() {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("order_goods_id", goodsId);
        map.put("order_id", orderId);
        presenter.postData("member_refund/refund_form", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), OrderRefundVo.class);
    }

    private void setData() {
        ImageManager.load(mActivity, iv_good, refundVo.goods.goods_img_360, R.drawable.ic_placeholder_1);
        tv_good_name.setText(refundVo.goods.goods_name);
        tv_spec.setText(String.format("规格: %s", refundVo.goods.goods_spec));
        tv_spec.setVisibility(!TextUtils.isEmpty(refundVo.goods.goods_spec) ? View.VISIBLE : View.GONE);
        tv_price.setText(refundVo.goods.goods_type == 2 ? refundVo.goods.goods_price + "提货券" : "¥" + refundVo.goods.goods_price);
        tv_goods_count.setText(String.format("数量: %s", refundVo.goods.goods_num));
        // The refund amount shown is the item's paid price without shipping, although shipping_fee
        // is still copied into vo below.
        tv_refund.setText(String.format("退款金额: ¥%s (不含运费)", refundVo.goods.goods_pay_price));
        // These values are copied from the form so that the post sends back the amounts the server
        // supplied.
        vo.refund_amount = refundVo.goods.goods_pay_price;
        vo.cashcard = refundVo.goods.cashcard;
        vo.fc_score = refundVo.goods.fc_score;
        vo.fc_ticket = refundVo.goods.fc_ticket;
        vo.goods_num = refundVo.goods.goods_num;
        vo.shipping_fee = refundVo.goods.shipping_fee;
        // The hint row is made visible even when getHint returns an empty string for an unlisted
        // goods type.
        tv_refund_hint.setVisibility(View.VISIBLE);
        tv_refund_hint.setText(getHint(refundVo.goods.goods_type));

        options1Items = new ArrayList<String>();
        // options1Items keeps the order of reason_list, so the picker's index lines up with the
        // same position in reason_list.
        for (OrderRefundVo.ReasonListBean bean : refundVo.reason_list) {
            options1Items.add(bean.reason_info);
        }
    }

    @Override
    public void obtainMediaResult(List<LocalMedia> result) {
        // Only the first picked item is used, and an item with an empty path is ignored.
        if (result == null || result.isEmpty())
            return;

        LocalMedia media = result.get(0);
        if (media != null && !TextUtils.isEmpty(media.getPath())) {
            upload(media.getPath());
        }
    }

    private void upload(String pic) {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        // The image at the path is turned into a string by Base64Utils before sending; the reply
        // is routed by its upload_pic tag.
        map.put("pic", Base64Utils.bitmapToString(pic));
        presenter.postData("member_refund/upload_pic", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), UploadPicVo.class);
    }

    private void upload() {
        // The placeholder is removed before serialising, so ["u1",""] is sent as ["u1"]. It is
        // then put back so the strip keeps its add slot if the post fails.
        int pos = vo.refund_pic.size() - 1;
        boolean hasSlot = TextUtils.isEmpty(vo.refund_pic.get(pos));
        if (hasSlot)
            vo.refund_pic.remove(pos);
        String data = JSON.toJSONString(vo);
        if (hasSlot)
            vo.refund_pic.add("");
        presenter.postData("member_refund/refund_post", new RequestParams(mActivity).put("data", data).get(), BaseVo.class);
    }

    protected void initPickerView() {
        options2Items = new ArrayList<String>();
        options2Items.add("有发票");
        options2Items.add("没有发票");

        //退款原因选择
        mPV = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                tv_reason.setText(tx);

                // The chosen text is matched back to its reason_id; if two reasons share the same
                // text, the first one wins.
                for (OrderRefundVo.ReasonListBean bean : refundVo.reason_list) {
                    if (tx.equals(bean.reason_info)) {
                        vo.reason_id = bean.reason_id;
                        break;
                    }
                }
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)//点击外部不关闭
                .build();

        //是否有发票选择
        mPVInvoice = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options2Items.get(options1);
                tv_invoice.setText(tx);

                // Index 0 ("有发票") becomes "1" and index 1 becomes "0".
                vo.invoice = options1 == 0 ? "1" : "0";
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)//点击外部不关闭
                .build();
    }

    /**
     * Goods types 1, 2 and 3 each get their own refund-return hint; any other type gives an empty
     * string.
     */
    private String getHint(int goodsType) {
        String hint = "";
        switch (goodsType) {
            case 1:
                hint = "成功后您所使用的积分将退回账户";
                break;
            case 2:
                hint = "成功后您所使用的提货券将退回账户";
                break;
            case 3:
                hint = "成功后您所使用的积分和抵用券将退回账户";
                break;
        }

        return hint;
    }
}
