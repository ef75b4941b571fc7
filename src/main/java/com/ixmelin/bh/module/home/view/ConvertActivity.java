/*
 * Shows one cash card, picked by the number passed in the launching intent, and lets the user
 * exchange it after confirming in a dialog. loadData posts the info request, and showContentView
 * routes each reply by url. The info reply fills the views through setData, and an exchange reply
 * with tag 10000 shows a success dialog. Cancel, error and success all set RESULT_OK, so callers
 * can tell a completed exchange only by the boolean "success" extra. A failed info request shows
 * the server message and closes the screen.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.home.vo.ConvertInfoVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

public class ConvertActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_range)
    TextView tv_range;

    /**
     * Card number read from the "no" extra in initView and sent as CardNo in both requests; it is
     * null if the extra is absent.
     */
    private String no;
    /**
     * Latest info reply; it is assigned just before setData reads it.
     */
    private ConvertInfoVo vo;

    /**
     * Builds the launch intent, putting the card number under the "no" key that initView reads
     * back.
     */
    public static Intent getIntent(Context context, String no) {
        Intent intent = new Intent(context, ConvertActivity.class);
        intent.putExtra("no", no);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("兑换代金券");
        no = intent.getStringExtra("no");
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_convert;
    }

    @Override
    public void showContentView(String url, int tag, BaseVo vo) {
        // Both requests reply through this one callback, so they are told apart by a substring of
        // the url.
        if (url.contains("cash_card/MyCashCardCashCardInfo")) {
            this.vo = (ConvertInfoVo) vo;
            setData();
        } else if (url.contains("cash_card/MyCashCardExchange")) {
            // Only an exchange reply carrying tag 10000 shows the success dialog; any other tag
            // leaves the screen as it is.
            if (tag == 10000) {
                AlertTipsDialog dialog = new AlertTipsDialog(mActivity)
                        .setContent("兑换代金券成功")
                        .showImage()
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                // The "success" extra is what marks a completed exchange, since
                                // the cancel and error paths also return RESULT_OK.
                                ConvertActivity.this.setResult(Activity.RESULT_OK, new Intent().putExtra("success", true));
                                ConvertActivity.this.finish();
                            }
                        });
                // Because the dialog is not cancelable, its confirm button is the only way past
                // it, and that button sets the result and finishes.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        // Only a failed info request is handled here. The server message is shown, and confirming
        // it closes the screen with RESULT_OK and no success extra.
        if (responseInfo.getUrl().contains("cash_card/MyCashCardCashCardInfo")) {
            AlertTipsDialog dialog = new AlertTipsDialog(mActivity)
                    .setContent(responseInfo.getMsg())
                    .showImage()
                    .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {
                            ConvertActivity.this.setResult(Activity.RESULT_OK);
                            ConvertActivity.this.finish();
                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    /**
     * 获取数据
     */
    private void getData() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("CardNo", no);
        // ShopId is the cashcard value of the member object held by WrapperApplication.
        arrayMap.put("ShopId", WrapperApplication.getMember().cashcard);
        // The map is serialized to JSON and sent as a single "data" parameter; the reply is parsed
        // as ConvertInfoVo and arrives in showContentView.
        presenter.postData("cash_card/MyCashCardCashCardInfo",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(arrayMap))
                        .get(),
                ConvertInfoVo.class);
    }

    /**
     * 兑换
     */
    private void convert() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("CardNo", no);
        arrayMap.put("ShopId", WrapperApplication.getMember().cashcard);
        // Type is sent as a fixed 3. The reply is parsed only as BaseVo, because showContentView
        // checks just its url and tag.
        arrayMap.put("Type", 3);
        presenter.postData("cash_card/MyCashCardExchange",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(arrayMap))
                        .get()
                , BaseVo.class);
    }

    /**
     * 设置数据
     */
    private void setData() {
        ImageManager.load(mActivity, iv_card, vo.ImageUrl, R.drawable.ic_placeholder_2, R.drawable.ic_placeholder_1);
        tv_name.setText(vo.CashCardName);
        tv_phone.setText(String.format("手机号: %s", vo.Phone));
        tv_no.setText(String.format("代金券编码: %s", vo.CardNo));
        // Amount is inserted as it comes; for example, 50 gives "面额: 50元".
        tv_price.setText(String.format("面额: %s元", vo.Amount));
        // A range is shown only when BeginTime and EndTime are both non-empty; for example, "A"
        // and "B" give "有效期: A-B", while a null or empty value on either side gives "有效期: 永久有效".
        tv_date.setText(!TextUtils.isEmpty(vo.BeginTime) && !TextUtils.isEmpty(vo.EndTime) ? String.format("有效期: %s-%s", vo.BeginTime, vo.EndTime) : "有效期: 永久有效");
        tv_range.setText(String.format("使用范围: %s", vo.Remark));
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Cancel returns RESULT_OK without the success extra, the same result as the error
                // path.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.btn_confirm:
                // Confirm only asks the question. convert runs from the dialog's confirm button,
                // and the dialog's cancel button has no listener.
                new AlertTipsDialog(mActivity)
                        .setContent("是否确定兑换代金券？")
                        .showImage()
                        .setCancel("取消", null)
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                convert();
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }
}
