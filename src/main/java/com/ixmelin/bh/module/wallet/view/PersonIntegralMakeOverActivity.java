/*
 * Lets the user transfer integral out of one of four balances, chosen by drawtype through a
 * personal tab and a cash tab with three sub-types. Balances are fetched once on load and stored
 * in vo; until that reply arrives, every display path skips and every action path returns. The
 * submit button validates the typed amount against the selected balance and then posts
 * Account/Withdraw. A success code clears the input, refetches balances and opens the transfer log
 * screen. Both requests reply through showContentView, which tells them apart by request path.
 */
package com.ixmelin.bh.module.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.vo.WithDrawBalanceVo;
import com.ixmelin.bh.widget.DecimalEditText;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import me.winds.widget.autolayout.AutoLinearLayout;

public class PersonIntegralMakeOverActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.tv_pimo_hint)
    TextView tvPimoHint;
    @BindView(R.id.tv_pimo_person)
    TextView tvPimoPerson;
    @BindView(R.id.tv_pimo_line_person)
    TextView tvPimoLinePerson;
    @BindView(R.id.tv_pimo_cash)
    TextView tvPimoCash;
    @BindView(R.id.tv_pimo_line_cash)
    TextView tvPimoLineCash;
    @BindView(R.id.tv_pimo_payment_for_goods)
    TextView tvPimoPaymentForGoods;
    @BindView(R.id.tv_pimo_refund)
    TextView tvPimoRefund;
    @BindView(R.id.tv_pimo_partnership_fund)
    TextView tvPimoPartnershipFund;
    @BindView(R.id.all_pimo_cash_type)
    AutoLinearLayout allPimoCashType;
    @BindView(R.id.tv_pimo_valid)
    TextView tvPimoValid;
    @BindView(R.id.tv_pimo_use)
    DecimalEditText tvPimoUse;
    @BindView(R.id.tv_pimo_all)
    TextView tvPimoAll;
    @BindView(R.id.tv_pimo_rule_hint)
    TextView tvPimoRuleHint;
    @BindView(R.id.tv_pimo_submit)
    TextView tvPimoSubmit;


    public static Intent getIntent(Context context) {
        return new Intent(context, PersonIntegralMakeOverActivity.class);
    }

    //0：个人账户，1：合伙创业基金，2：合伙商货款，3：商超退款
    private int drawtype = 0;
    /**
     * Null until the first balance reply; every reader checks for null before use.
     */
    private WithDrawBalanceVo vo;

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The balance is fetched here on load and again after a successful transfer; onResume does not refresh it.
        getWithdrawBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void showContentView(String url, int action, BaseVo baseVo) {
        // Both replies arrive here and are told apart by a substring of the request path.
        if (url.contains("Account/GetWithdrawBalance")) {
            vo = (WithDrawBalanceVo) baseVo;
            setData();
        } else if (url.contains("Account/Withdraw")) {
            // Only action 10000 counts as success. Other codes change nothing on screen, so the
            // typed amount stays for another try.
            if(action == 10000){
                tvPimoUse.setText("");
                // Refetching makes the shown balance reflect the deduction just made.
                getWithdrawBalance();
                startActivity(PersonIntergalMakeOverLogsActivity.getIntent(mActivity));
            }
        }

    }

    private void setData() {
        // Values outside 0–3 leave the previous text in place.
        if (vo != null) {
            // Shows the balance of the currently selected drawtype.
            if (drawtype == 0) {
                tvPimoValid.setText("" + vo.Personal);
            } else if (drawtype == 1) {
                tvPimoValid.setText("" + vo.Funding);
            } else if (drawtype == 2) {
                tvPimoValid.setText("" + vo.Goods);
            } else if (drawtype == 3) {
                tvPimoValid.setText("" + vo.Refund);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("转让");
        titleView.setRightText("记录", Color.rgb(128, 128, 128)).setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PersonIntergalMakeOverLogsActivity.getIntent(mActivity));
            }
        });
        // Starts on the personal tab with the cash sub-type row hidden, matching the initial
        // drawtype of 0.
        allPimoCashType.setVisibility(View.GONE);
    }


    @Override
    protected int getViewLayout() {
        return R.layout.activity_person_integral_make_over;
    }


    @OnClick({R.id.tv_pimo_person, R.id.tv_pimo_cash, R.id.tv_pimo_payment_for_goods, R.id.tv_pimo_refund, R.id.tv_pimo_partnership_fund, R.id.tv_pimo_all, R.id.tv_pimo_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pimo_person:
                // Every tab or sub-type switch clears the amount, so a figure typed against one
                // balance is not submitted against another.
                tvPimoUse.setText("");
                allPimoCashType.setVisibility(View.GONE);
                drawtype = 0;
                if (vo != null) {
                    tvPimoValid.setText("" + vo.Personal);
                }
                tvPimoPerson.setTextColor(ContextCompat.getColor(this, R.color.textLivingRed));
                tvPimoCash.setTextColor(ContextCompat.getColor(this, R.color.textMain));
                tvPimoLinePerson.setBackgroundColor(ContextCompat.getColor(this, R.color.textLivingRed));
                tvPimoLineCash.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                tvPimoRuleHint.setText("手续费提示");
                tvPimoHint.setText(getString(R.string.integral_make_over_person));
                break;
            case R.id.tv_pimo_cash:
                tvPimoUse.setText("");
                tvPimoRuleHint.setText("转让规则");
                tvPimoHint.setText(getString(R.string.integral_make_over_cash));
                allPimoCashType.setVisibility(View.VISIBLE);
                // The cash tab defaults to the goods-payment sub-type (2) and highlights that
                // button to match.
                drawtype = 2;
                if (vo != null) {
                    tvPimoValid.setText("" + vo.Goods);
                }
                tvPimoCash.setTextColor(ContextCompat.getColor(this, R.color.textLivingRed));
                tvPimoPerson.setTextColor(ContextCompat.getColor(this, R.color.textMain));
                tvPimoLineCash.setBackgroundColor(ContextCompat.getColor(this, R.color.textLivingRed));
                tvPimoLinePerson.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                tvPimoPaymentForGoods.setTextColor(ContextCompat.getColor(this, R.color.textLivingRed));
                tvPimoRefund.setTextColor(ContextCompat.getColor(this, R.color.textMain));
                tvPimoPartnershipFund.setTextColor(ContextCompat.getColor(this, R.color.textMain));
                break;
            case R.id.tv_pimo_payment_for_goods:
                // Sub-type buttons change only drawtype, the shown balance and the highlight among
                // the three; the tab colours and hints stay as set by the cash tab.
                drawtype = 2;
                tvPimoUse.setText("");
                if (vo != null) {
                    tvPimoValid.setText("" + vo.Goods);
                }
                tvPimoPaymentForGoods.setTextColor(ContextCompat.getColor(this, R.color.textLivingRed));
                tvPimoRefund.setTextColor(ContextCompat.getColor(this, R.color.textMain));
                tvPimoPartnershipFund.setTextColor(ContextCompat.getColor(this, R.color.textMain));
                break;
            case R.id.tv_pimo_refund:
                tvPimoUse.setText("");
                drawtype = 3;
                if (vo != null) {
                    tvPimoValid.setText("" + vo.Refund);
                }
                tvPimoRefund.setTextColor(ContextCompat.getColor(this, R.color.textLivingRed));
                tvPimoPaymentForGoods.setTextColor(ContextCompat.getColor(this, R.color.textMain));
                tvPimoPartnershipFund.setTextColor(ContextCompat.getColor(this, R.color.textMain));
                break;
            case R.id.tv_pimo_partnership_fund:
                tvPimoUse.setText("");
                drawtype = 1;
                if (vo != null) {
                    tvPimoValid.setText("" + vo.Funding);
                }
                tvPimoPartnershipFund.setTextColor(ContextCompat.getColor(this, R.color.textLivingRed));
                tvPimoRefund.setTextColor(ContextCompat.getColor(this, R.color.textMain));
                tvPimoPaymentForGoods.setTextColor(ContextCompat.getColor(this, R.color.textMain));

                break;
            case R.id.tv_pimo_all:
                // balance not loaded yet
                if (vo == null) {
                    break;
                }
                // Fills the input with the whole balance of the current type, which then passes
                // the balance check on submit as long as vo is unchanged.
                if (drawtype == 0) {
                    tvPimoUse.setText("" + vo.Personal);
                } else if (drawtype == 1) {
                    tvPimoUse.setText("" + vo.Funding);
                } else if (drawtype == 2) {
                    tvPimoUse.setText("" + vo.Goods);
                } else if (drawtype == 3) {
                    tvPimoUse.setText("" + vo.Refund);
                }
                break;

            case R.id.tv_pimo_submit:
                // Checks run in order: empty, zero, balance loaded, then over balance. Only the
                // loaded-balance check returns without a toast.
                String amount = tvPimoUse.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    showToast("请填写您的转让金额");
                    return;
                }
                // The amount filter lets through no unparseable text but a lone ".", which counts
                // as 0.
                if (".".equals(amount) || Double.parseDouble(amount) == 0) {
                    showToast("转让积分不能为0");
                    return;
                }
                // balance not loaded yet
                if (vo == null) {
                    return;
                }
                // Stays 0.0 for a drawtype outside 0–3, so any positive amount is then refused as
                // over balance.
                Double s = 0.0;
                if (drawtype == 0) {
                    s = vo.Personal;
                } else if (drawtype == 1) {
                    s = vo.Funding;
                } else if (drawtype == 2) {
                    s = vo.Goods;
                } else if (drawtype == 3) {
                    s = vo.Refund;
                }
                // With a balance of 50.0, input "60" is refused and "50" is sent.
                if (Double.parseDouble(amount) > s) {
                    showToast("积分余额不足");
                    return;
                }
                withdraw(amount);

                break;
            default:
                break;
        }
    }


    private void getWithdrawBalance() {
        ArrayMap<Object, Object> map = new ArrayMap<>();
        // The empty map serializes to "{}", so the request carries no filter and returns all four
        // balances.
        presenter.postData2("Account/GetWithdrawBalance", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), WithDrawBalanceVo.class);
    }


    private void withdraw(String amount) {
        ArrayMap<Object, Object> map = new ArrayMap<>();
        // The amount goes out as the typed string, not the parsed double, together with the
        // current drawtype.
        map.put("applyscore", amount);
        map.put("drawtype", drawtype);
        // Parsed only as BaseVo; the handler looks at the action code alone.
        presenter.postData2("Account/Withdraw", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }
}
