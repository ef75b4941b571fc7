/*
 * Form for applying for credit points. Account/GetUserIncomeDetail supplies the maximum,
 * vo.Credit, which is shown beside the input. A text watcher resets any amount above it. A
 * single-choice dialog picks 24 or 12 instalments, and only the digits are kept. Submit checks the
 * amount and the instalments, then posts both to Credit/Apply and opens CreditApplyResultActivity
 * when the answer's code is 10000. vo stays null until the income detail arrives, so the cap is
 * not checked before then.
 */
package com.ixmelin.bh.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertSingleChoiceDialog;
import com.ixmelin.bh.basic.ChoiceBean;
import com.ixmelin.bh.module.wallet.vo.WalletVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.CashierInputFilter;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditScoreApplyActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.edit_score)
    EditText editScore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * The income detail answer. The cap check and the maximum label read its Credit value.
     */
    private WalletVo vo;
    /**
     * The amount text exactly as typed, sent to the server as a string.
     */
    private String applySocre;
    /**
     * Digits of the chosen instalment label, "24" or "12". It is null until a choice is made,
     * which blocks submit.
     */
    private String drawTimes;
    /**
     * Built on the first tap and reused, so later taps show the same dialog and keep its confirm
     * listener.
     */
    private AlertSingleChoiceDialog dialogDate;

    public static Intent getIntent(Context context) {
        return new Intent(context, CreditScoreApplyActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_credit_score_apply;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public void showContentView(String method, int code, BaseVo vo) {
        if (method.contains("Account/GetUserIncomeDetail")) {
            this.vo = (WalletVo) vo;
            tvScore.setText("(最高可申请:" + StringUtil.amountFormatting(this.vo.Credit) + ")");
        } else if (method.contains("Credit/Apply")) {
            // Any other code returns and leaves the user on the form.
            if (code != 10000)
                return;
            startActivity(CreditApplyResultActivity.getIntent(this));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        mTitleView.setCenterText("信用积分申请");
        // CashierInputFilter limits what can be typed before the watcher's cap check runs.
        InputFilter[] filter = {new CashierInputFilter()};
        editScore.setFilters(filter);
        editScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with Credit "500", typing 600.5 shows the toast and resets the text
                // to "0.0". That setText re-enters this watcher once, and 0.0 passes, so it stops.
                if (!TextUtils.isEmpty(s) && vo != null && !TextUtils.isEmpty(vo.Credit) && Double.parseDouble(s.toString()) > Double.parseDouble(vo.Credit)) {
                    showToast("申请金额不可大于最大可申请积分");
                    editScore.setText("0.0");
                }
            }
        });
    }

    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        presenter.postData2("Account/GetUserIncomeDetail", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString(map)).get(), WalletVo.class);
    }

    @OnClick({R.id.tv_date, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date: // 还款期数
                // The labels are the choices shown, 24 first. Each holds digits, which the confirm
                // listener extracts.
                final String[] date = {"24期", "12期"};
                List<ChoiceBean> dateList = new ArrayList<>();
                for (int i = 0; i < date.length; i++)
                    dateList.add(new ChoiceBean(date[i], false));
                if (null == dialogDate)
                    dialogDate = new AlertSingleChoiceDialog(mActivity).setContent(dateList).setTitle("还款期数").setConfirm(new AlertSingleChoiceDialog.OnAlertClickListener() {
                        @Override
                        public void onClick(String content) {
                            tvDate.setText(content);
                            // find takes the first run of digits, so "12期" gives "12" for
                            // drawTimes while the label stays on screen.
                            Pattern p = Pattern.compile("\\d+");
                            Matcher m = p.matcher(content);
                            m.find();
                            drawTimes = m.group();
                        }
                    });
                dialogDate.show();
                break;
            case R.id.tv_submit: // 立即申请
                applySocre = editScore.getText().toString();
                // An empty amount returns without any message.
                if (TextUtils.isEmpty(applySocre))
                    return;
                // Zero, including the "0.0" the watcher writes after a reset, is refused with a
                // toast.
                if (Double.parseDouble(applySocre) <= 0) {
                    showToast("申请金额输入错误");
                    return;
                }
                // Submit stays silent until an instalment count is picked in the dialog.
                if (TextUtils.isEmpty(drawTimes))
                    return;
                creditApply();
                break;
        }
    }

    // 信用积分申请
    private void creditApply() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("applySocre", applySocre);
        map.put("drawTimes", drawTimes);
        // The answer is parsed as WalletVo, but showContentView uses only its code for this
        // method.
        presenter.postData2("Credit/Apply", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString(map)).get(), WalletVo.class);
    }
}
