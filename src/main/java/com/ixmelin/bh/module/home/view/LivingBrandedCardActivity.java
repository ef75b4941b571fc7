/*
 * Shows the co-branded card screen under a fixed title and sends its two tappable areas to other
 * screens: one goes to card activation, the other to a goods detail screen for a fixed id.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

public class LivingBrandedCardActivity extends WrapperSwipeActivity<MvpBasePresenter> {

  @BindView(R.id.tv_branded_card_buy) TextView tvBrandedCardBuy;

  /**
   * Builds an explicit intent with no extras; the caller starts it.
   */
  public static Intent getIntent(Activity mActivity) {
    return new Intent(mActivity, LivingBrandedCardActivity.class);
  }

  @Override protected int getViewLayout() {
    return R.layout.activity_living_branded_card;
  }

  @Override protected void initView(Bundle savedInstanceState, TitleView tvTitle, Intent intent) {
    tvTitle.setCenterText("联名卡");
  }

  @Override protected void loadData(Bundle savedInstanceState, Intent intent) {
  }

  @Override public void showContentView(String url, int status, BaseVo vo) {

  }

  /**
   * Both ids share one handler, which tells them apart by the clicked view's id; any other id
   * falls through the switch with no effect.
   */
  @OnClick({ R.id.ll_branded_card_activate, R.id.tv_branded_card_buy }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.ll_branded_card_activate:
        startActivity(LivingBrandedCardEnableActivity.getIntent(mActivity));
        break;
      case R.id.tv_branded_card_buy:
        startActivity(CardGoodsDetailsActivity.getIntent(mActivity,"118923"));
        break;
    }
  }
}
