/*
 * Shows the payment result screen for one order and offers two buttons: one closes this screen,
 * the other opens that order's detail screen, using the order number carried in from the launching
 * intent.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

public class LivingPaySesultActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    private String orderNo;

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_living_pay_sesult;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView header, Intent intent) {
        header.setCenterText("支付结果");
        // The left title button is hidden, leaving the two buttons below as the on-screen ways
        // out.
        header.setLeftVisible(false);
        // This stays null when the launching intent carried no orderNo extra; getIntent always
        // sets it.
        orderNo = intent.getStringExtra("orderNo");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    public static Intent getIntent(Activity activity, String orderNo) {
        return new Intent(activity, LivingPaySesultActivity.class).putExtra("orderNo", orderNo);
    }

    @Override
    public void showContentView(String method, int page, BaseVo t) {

    }

    @OnClick({R.id.tv_living_pay_go_home, R.id.tv_living_pay_see_order})
    public void onViewClicked(View view) {
        // Both buttons end by closing this screen at the bottom; the see-order button first starts
        // the detail screen with the saved order number.
        switch (view.getId()) {
            case R.id.tv_living_pay_go_home:
                finish();
                break;
            case R.id.tv_living_pay_see_order:
                startActivity(LivingOrderDetailActivity.getIntent(mActivity, orderNo));
                break;
        }
        finish();
    }
}
