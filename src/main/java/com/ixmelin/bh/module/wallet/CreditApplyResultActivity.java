/*
 * Shows a result screen that counts down five seconds and then opens MainActivity with the
 * argument 2, or does so at once when the confirm button is tapped. The timer is created with the
 * activity, started in loadData, and cancelled on confirm and in onDestroy so it cannot navigate
 * after either.
 */
package com.ixmelin.bh.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

public class CreditApplyResultActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, CreditApplyResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void loadData(Bundle savedState, Intent intent) {
        cdTimer.start();
    }

    @Override
    protected void initView(Bundle savedState, TitleView titleView, Intent intent) {
        titleView.setCenterText("申请结果");
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_apply_for_credit_result;
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Cancelling first stops onFinish from starting MainActivity a second time.
        cdTimer.cancel();
        startActivity(MainActivity.getIntent(mActivity, 2));
    }

    @Override
    public void showContentView(String url, int code, BaseVo baseVo) {}

    @Override
    protected void onDestroy() {
        cdTimer.cancel();
        super.onDestroy();
    }

    /**
     * Ticks once a second; integer division turns the remaining milliseconds into whole seconds,
     * e.g. 3998 ms shows as 3.
     */
    private CountDownTimer cdTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCountDown.setText((millisUntilFinished / 1000L) + " s跳至及众卡包");
        }

        @Override
        public void onFinish() {
            tvCountDown.setText("跳转中...");
            startActivity(MainActivity.getIntent(mActivity, 2));
        }
    };
}
