/*
 * Wallet tab that shows income, points, credit and bill totals from two requests,
 * GetUserIncomeDetail and GetWalletData. onRefresh fires both, and it is triggered by
 * pull-to-refresh, the first lazy init and a login event. Both responses come back through
 * showContentView, which routes them by URL substring. The income response also sets isCK, which
 * later decides where the resource button leads. Each response and each error ends the refresh
 * animation.
 */
package com.ixmelin.bh.module.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.event.LoginChanged;
import com.ixmelin.bh.basic.event.WalletPayEvent;
import com.ixmelin.bh.module.home.view.LivingPaymentActivity;
import com.ixmelin.bh.module.wallet.view.AccumulatedIncomeActivity;
import com.ixmelin.bh.module.wallet.view.AnnualizedReturnsActivity;
import com.ixmelin.bh.module.wallet.view.ApplyBusinessActivity;
import com.ixmelin.bh.module.wallet.view.ConsumptionTotalDepositActivity;
import com.ixmelin.bh.module.wallet.view.EarningsExplainSelectorActivity;
import com.ixmelin.bh.module.wallet.view.IntegralReceiptPayActivity;
import com.ixmelin.bh.module.wallet.view.MakerApplyActivity;
import com.ixmelin.bh.module.wallet.view.PersonIntegralActivity;
import com.ixmelin.bh.module.wallet.view.PersonalInformationActivity;
import com.ixmelin.bh.module.wallet.view.PovertyAlleviationIntegralActivity;
import com.ixmelin.bh.module.wallet.view.WalletCouponActivity;
import com.ixmelin.bh.module.wallet.view.WalletResourceActivity;
import com.ixmelin.bh.module.wallet.vo.CreditVo;
import com.ixmelin.bh.module.wallet.vo.WalletVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener {
  @BindView(R.id.mNestedRefreshLayout)
  NestedRefreshLayout mNestedRefreshLayout;
  @BindView(R.id.tv_wallet_earnings_yesterday_amount)
  TextView tvWalletEarningsYesterdayAmount;
  @BindView(R.id.tv_wallet_total_deposit)
  TextView tvWalletTotalDeposit;
  @BindView(R.id.tv_wallet_accumulated_income)
  TextView tvWalletAccumulatedIncome;
  @BindView(R.id.tv_wallet_annualized_returns)
  TextView tvWalletAnnualizedReturns;
  @BindView(R.id.tv_wallet_get_coupon)
  TextView tvWalletGetCoupon;
  @BindView(R.id.tv_wallet_poverty_alleviation_integral)
  TextView tvWalletPovertyAlleviationIntegral;
  @BindView(R.id.tv_wallet_integral)
  TextView tvWalletIntegral;
  @BindView(R.id.tv_wallet_credit)
  TextView tvWalletCredit;
  @BindView(R.id.tv_wallet_share_income)
  TextView tvShareIncome;
  @BindView(R.id.iv_wallet_ck)
  TextView ivWalletCk;
  @BindView(R.id.iv_wallet_become_ck)
  TextView ivWalletBecomeCk;
  @BindView(R.id.tv_past_pending)
  TextView tvPastPending;
  @BindView(R.id.tv_pending)
  TextView tvPending;
  @BindView(R.id.tv_count)
  TextView tvCount;
  /**
   * False until an income response arrives with ShopType 1. It picks the target of the resource
   * button.
   */
  private boolean isCK;

  /**
   * Arguments bundle is empty; the fragment takes no parameters.
   */
  public static WalletFragment newInstance() {
    Bundle args = new Bundle();
    WalletFragment fragment = new WalletFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // With the listener set, a pull gesture calls onRefresh, which fires both requests.
    mNestedRefreshLayout.setOnRefreshListener(this);
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    onRefresh();
  }

  @Override
  public int getViewLayout() {
    return R.layout.dysj_fragment_wallet;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The null check covers calls made before the views are bound, when the hint can change early.
    if (isVisibleToUser && mNestedRefreshLayout != null) {
      // Each time the tab becomes visible once its view is bound, the refresh layout is put into
      // its refreshing state after 150.
      mNestedRefreshLayout.froceRefreshToState(true, 150);
    }
  }

  @Override
  protected void loadData(Bundle savedInstanceState) {

  }

    /**
     * Sends an empty parameter map as JSON under "data". The CreditVo result fills the three bill
     * totals in showContentView.
     */
    private void getCredit(){
        Map<String, Object> params = new ArrayMap<>();
        presenter.postData2("Credit/GetWalletData", AppConfig.HOST_1, new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), CreditVo.class);
    }

  /**
   * Same request shape as getCredit. The WalletVo result fills the income and points rows and sets
   * isCK.
   */
  private void getData() {
    Map<String, Object> params = new ArrayMap<>();
    presenter.postData2("Account/GetUserIncomeDetail", AppConfig.HOST_1, new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), WalletVo.class);
  }

  @Override
  public void showContentView(String requestUrl, int tag, BaseVo vo) {
    // Runs for each of the two responses, so every arrival schedules the end of the refresh with
    // delay 500.
    mNestedRefreshLayout.refreshDelayFinish(500);
      // Routing relies on the URL containing the endpoint path. A response matching neither branch
      // only ends the refresh.
      if (requestUrl.contains("Account/GetUserIncomeDetail")){
          WalletVo walletVo = (WalletVo) vo;
          tvWalletEarningsYesterdayAmount.setText(StringUtil.amountFormatting(walletVo.YEarnings));
          tvWalletTotalDeposit.setText(StringUtil.amountFormatting(walletVo.TConsumption));
          tvWalletAccumulatedIncome.setText(StringUtil.amountFormatting(walletVo.CIncome));
          // The annualized value is formatted like the other amounts and gets a trailing percent
          // sign.
          tvWalletAnnualizedReturns.setText(StringUtil.amountFormatting(walletVo.AIncome) + "%");
          tvWalletGetCoupon.setText(StringUtil.amountFormatting(walletVo.ZVoucher));
          tvWalletPovertyAlleviationIntegral.setText(StringUtil.amountFormatting(walletVo.PAPoints));
          tvWalletIntegral.setText(StringUtil.amountFormatting(walletVo.ZIntegral));
          tvWalletCredit.setText(StringUtil.amountFormatting(walletVo.Credit));
          tvShareIncome.setText(StringUtil.amountFormatting(walletVo.ShareIncome));
          // ShopType 1 shows the ck badge and removes the become button with GONE. Any other value
          // hides the badge with INVISIBLE, which keeps its space, and shows the become button.
          if (walletVo.ShopType == 1) {
              isCK = true;
              ivWalletCk.setVisibility(View.VISIBLE);
              ivWalletBecomeCk.setVisibility(View.GONE);
          } else {
              isCK = false;
              ivWalletCk.setVisibility(View.INVISIBLE);
              ivWalletBecomeCk.setVisibility(View.VISIBLE);
          }
      }else if (requestUrl.contains("Credit/GetWalletData")){
          CreditVo creditVo = (CreditVo) vo;
          tvPastPending.setText(StringUtil.amountFormatting(creditVo.PastPending));
          tvPending.setText(StringUtil.amountFormatting(creditVo.Pending));
          tvCount.setText(StringUtil.amountFormatting(creditVo.Count));
      }
  }

  @Override
  public void onRefresh() {
    getData();
    getCredit();
  }

  /**
   * One handler for all listed ids. Yesterday's earnings and accumulated income both open
   * AccumulatedIncomeActivity.
   */
  @OnClick({R.id.ll_wallet_earnings_yesterday, R.id.ll_wallet_total_deposit, R.id.ll_wallet_accumulated_income, R.id.ll_wallet_annualized_returns, R.id.ll_wallet_get_coupon, R.id.ll_wallet_poverty_alleviation_integral, R.id.ll_wallet_integral, R.id.ll_credit, R.id.ll_pending,
          R.id.tv_wallet_live_pay, R.id.tv_wallet_personal_info, R.id.tv_wallet_resource, R.id.iv_wallet_explain, R.id.ll_share_income,R.id.tv_wallet_integral_cash, R.id.iv_wallet_become_ck})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_wallet_earnings_yesterday:
        //昨日收益
        startActivity(AccumulatedIncomeActivity.getIntent(_mActivity));
        break;
      case R.id.ll_wallet_total_deposit:
        //消费总计 存入
        startActivity(ConsumptionTotalDepositActivity.getIntent(_mActivity));
        break;
      case R.id.ll_wallet_accumulated_income:
        //累计收益
        startActivity(AccumulatedIncomeActivity.getIntent(_mActivity));
        break;
      case R.id.ll_wallet_annualized_returns:
        //年化收益
        startActivity(AnnualizedReturnsActivity.getIntent(_mActivity));
        break;
      case R.id.ll_wallet_get_coupon:
        //优惠券
        startActivity(WalletCouponActivity.getIntent(_mActivity));
        break;
      case R.id.ll_wallet_poverty_alleviation_integral:
        //扶贫积分
        startActivity(PovertyAlleviationIntegralActivity.getIntent(_mActivity));
        break;
      case R.id.ll_wallet_integral:
        //消费积分
        startActivity(PersonIntegralActivity.getIntent(_mActivity));
        break;
      case R.id.tv_wallet_integral_cash:
        //消费积分转现金
        startActivity(IntegralReceiptPayActivity.getIntent(_mActivity));
        break;
      case R.id.ll_credit:
        //信誉分
        startActivity(CreditScoreActivity.getIntent(_mActivity));
        break;
      case R.id.ll_pending:
        //信用账单
        startActivity(CreditBillListActivity.getIntent(_mActivity));
        break;
      case R.id.tv_wallet_live_pay:
        //生活缴费
        if (!WrapperApplication.isLogin()) {
          presenter.startLogin();
          return;
        }
        startActivity(LivingPaymentActivity.getIntent(_mActivity));
        break;
      case R.id.tv_wallet_personal_info:
        //个人信息
        startActivity(PersonalInformationActivity.getIntent(_mActivity));
        break;
      case R.id.tv_wallet_resource:
        //赚钱资源
        if (isCK) {
          startActivity(WalletResourceActivity.getIntent(_mActivity));
        } else {
          startActivity(ApplyBusinessActivity.getIntent(_mActivity));
        }
        break;
      case R.id.iv_wallet_explain:
        //说明
        startActivity(EarningsExplainSelectorActivity.getIntent(_mActivity));
        break;
      case R.id.iv_wallet_become_ck:
        startActivity(MakerApplyActivity.getIntent(_mActivity));
        break;
      case R.id.ll_share_income:
        //分享佣金
        startActivity(ShareIncomeActivity.getIntent(_mActivity));
        break;
    }
  }

  @Override
  public void onError(ResponseInfo errorInfo) {
    mNestedRefreshLayout.refreshFinish();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMessage(LoginChanged event) {
    if (event.login) {
      getData();
      getCredit();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMessage(WalletPayEvent event) {
    // Only type 2 forces the refresh layout into its refreshing state. Other payment event types
    // are ignored.
    if (event.getType() == 2) {
      mNestedRefreshLayout.froceRefreshToState(true, 150);
    }
  }

  @Override
  protected boolean cancelable() {
    return false;
  }
}
