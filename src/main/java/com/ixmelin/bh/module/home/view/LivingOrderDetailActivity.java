/*
 * Shows one bill payment order. The order number arrives as an intent extra and is read in
 * initView, then loadData posts it to the payment order query. showContentView fills the labels
 * from the reply: the payment type picks the bill type label, the icon and the account source, and
 * the order status picks the status text.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.vo.LivingOrderDetailVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;

public class LivingOrderDetailActivity extends WrapperSwipeActivity<MvpBasePresenter> {

  @BindView(R.id.tv_living_order_type) TextView tvLivingOrderType;
  @BindView(R.id.tv_living_order_state) TextView tvLivingOrderState;
  @BindView(R.id.tv_living_detail_explain) TextView tvLivingDetailExplain;
  @BindView(R.id.tv_living_detail_no) TextView tvLivingDetailNo;
  @BindView(R.id.tv_living_detail_time) TextView tvLivingDetailTime;
  @BindView(R.id.tv_living_detail_order_no) TextView tvLivingDetailOrderNo;
  private String order_no;

  public static Intent getIntent(Activity mActivity, String order_no) {
    return new Intent(mActivity, LivingOrderDetailActivity.class).putExtra("order_no", order_no);
  }

  @Override protected int getViewLayout() {
    return R.layout.dysj_activity_living_order_detail;
  }

  @Override protected void initView(Bundle savedInstanceState, TitleView tvTitle, Intent intent) {
    tvTitle.setCenterText("账单详情");
    // loadData reads this field, so it relies on initView having run first; a missing extra leaves
    // it null.
    order_no = intent.getStringExtra("order_no");
  }

  @Override protected void loadData(Bundle savedInstanceState, Intent intent) {
    ArrayMap<String, String> map = new ArrayMap<>();
    map.put("order_no", order_no);
    presenter.postData2("LivePayment/GetPaymentOrder", AppConfig.HOST_1,
        new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(),
        LivingOrderDetailVo.class);
  }

  @Override public void showContentView(String url, int status, BaseVo vo) {
    // The cast assumes every reply is the order detail, which holds while loadData makes the only
    // request.
    LivingOrderDetailVo detailVo = (LivingOrderDetailVo) vo;
    // This stays empty when the payment type is none of 1 to 5, and the type label and icon are
    // then left untouched.
    String no = "";
    tvLivingDetailExplain.setText(String.format("%s元", detailVo.getOrderAmount()));
    tvLivingDetailTime.setText(DateUtils.getFormatTimeNet(detailVo.getCreationTime()));
    tvLivingDetailOrderNo.setText(detailVo.getOrderNo());
    // Type 4 shows the phone number; the other four types show the account number.
    switch (detailVo.getPaymentType()) {
      case 1:
        tvLivingOrderType.setText("水费");
        no = detailVo.getAccountNum();
        tvLivingOrderType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.water, 0, 0, 0);
        break;
      case 2:
        tvLivingOrderType.setText("电费");
        no = detailVo.getAccountNum();
        tvLivingOrderType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.elect, 0, 0, 0);
        break;
      case 3:
        tvLivingOrderType.setText("燃气费");
        no = detailVo.getAccountNum();
        tvLivingOrderType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gas, 0, 0, 0);
        break;
      case 4:
        tvLivingOrderType.setText("话费");
        no = detailVo.getPhone();
        tvLivingOrderType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.phone, 0, 0, 0);
        break;
      case 5:
        tvLivingOrderType.setText("油卡");
        no = detailVo.getAccountNum();
        tvLivingOrderType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gasoline, 0, 0, 0);
        break;
    }
    // A non-empty city goes directly in front of the number, so city "A" and number "123" give
    // "A123"; otherwise the number alone is shown.
    tvLivingDetailNo.setText(
        StringUtil.isEmpty(detailVo.getCity()) ? no : detailVo.getCity() + no);
    // Only statuses 1, 4, 11 and -1 have text; any other status leaves the state label as it was.
    switch (detailVo.getOrderStatus()) {
      case 1:
        tvLivingOrderState.setText("缴费中");
        break;
      case 4:
        tvLivingOrderState.setText("已成功");
        break;
      case 11:
        tvLivingOrderState.setText("缴费失败，积分已退回");
        break;
      case -1:
        tvLivingOrderState.setText("缴费失败");
        break;
    }
  }
}
