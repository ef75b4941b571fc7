/*
 * Shows the payment result screen and offers two exits: a follow-up screen chosen by type, or the
 * main screen. Callers pass either an order number (odd), which leaves type at 0, or a type, which
 * leaves odd null. initView customizes the icon and texts for types 2 and 3, and onViewClicked
 * branches on the same value.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

public class WalletPaySuccessActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.iv_wps_icon)
    ImageView ivWpsIcon;
    @BindView(R.id.tv_wps_hint)
    TextView tvWpsHint;
    @BindView(R.id.tv_wps_see)
    TextView tvWpsSee;
    @BindView(R.id.tv_wps_back)
    TextView tvWpsBack;
    private String odd;
    private int type;

    /**
     * type stays 0 on this path, so the follow-up link opens the order detail for this odd.
     */
    public static Intent getIntent(Activity activity, String odd) {
        return new Intent(activity, WalletPaySuccessActivity.class)
                .putExtra("odd", odd);
    }

    /**
     * odd stays null on this path; types other than 2 and 3 would reach the detail branch with
     * that null.
     */
    public static Intent getIntent(Activity activity, int type) {
        return new Intent(activity, WalletPaySuccessActivity.class)
                .putExtra("type", type);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_wallet_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("支付成功");
        // Hides the title back arrow, leaving the two text buttons as the on-screen exits.
        titleView.title_iv_left.setVisibility(View.GONE);
        odd = intent.getStringExtra("odd");
        this.type = intent.getIntExtra("type", 0);
        // Types other than 2 and 3 keep the icon and texts from the layout.
        switch (type) {
            case 2:
                ivWpsIcon.setImageResource(R.drawable.dysj_pay_success);
                tvWpsHint.setText("恭喜您，已成为创客～");
                tvWpsSee.setText("储存资源");
                break;
            case 3:
                ivWpsIcon.setImageResource(R.mipmap.wait);
                tvWpsHint.setText("申请已提交，请等待对方确认～");
                // Type 3 has no follow-up screen, so its link is hidden.
                tvWpsSee.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int requestCode, BaseVo contentValues) {

    }

    @OnClick({R.id.tv_wps_see, R.id.tv_wps_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wps_see:
                // Type 2 opens storage resources, type 3 does nothing, and any other value
                // (including 0) opens the order detail for odd. This screen finishes in every
                // case.
                switch (type) {
                    case 2:
                        startActivity(StorageResourcesActivity.getIntent(mActivity));
                        break;
                    case 3:
                        break;
                    default:
                        startActivity(IntegralReceiptPayDetailActivity.getIntent(mActivity, odd));
                        break;
                }
                finish();
                break;
            case R.id.tv_wps_back:
                // Opens the main screen without finishing this one.
                startActivity(MainActivity.getIntent(mActivity));
                break;
        }

    }
}
