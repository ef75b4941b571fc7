/*
 * Activates a co-branded card in two server round trips. A tap on submit checks the three inputs
 * and posts them to a card amount query, and showContentView hands that reply to sumbit. sumbit
 * either asks the user to confirm or explains why the card cannot be activated. Confirming posts
 * the same three values to the bind call, whose reply shows a toast and switches the main screen
 * to the wallet tab.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.HomeTabChange;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.home.vo.BrandedCardInfoVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;

public class LivingBrandedCardEnableActivity extends WrapperSwipeActivity<MvpBasePresenter> {

  @BindView(R.id.et_enable_serial_no) EditText etEnableSerialNo;
  @BindView(R.id.et_enable_card_no) EditText etEnableCardNo;
  @BindView(R.id.et_enable_card_pwd) EditText etEnableCardPwd;

  /**
   * These hold the last checked, trimmed inputs. onViewClicked writes them and the confirm
   * callback reads them again, so later edits in the text boxes are not sent unless submit is
   * tapped again.
   */
  private String serialNo, cardNo, cardPwd;

  private AlertTipsDialog mDialog;

  public static Intent getIntent(Activity mActivity) {
    return new Intent(mActivity, LivingBrandedCardEnableActivity.class);
  }

  @Override protected int getViewLayout() {
    return R.layout.activity_living_branded_card_enable;
  }

  @Override protected void initView(Bundle savedInstanceState, TitleView tvTitle, Intent intent) {
    tvTitle.setCenterText("联名卡激活");
  }

  @Override protected void loadData(Bundle savedInstanceState, Intent intent) {

  }

  /**
   * Replies are told apart by the request path contained in the url; a reply for any other path is
   * ignored.
   */
  @Override public void showContentView(String url, int status, BaseVo vo) {
    if (url.contains("LivePayment/GetCardAmount")) {
      sumbit((BrandedCardInfoVo) vo);
    } else if (url.contains("LivePayment/GetBindCard")) {
      showToast("激活成功");
      // Both the intent and the posted event carry the wallet tab; keep them in step.
      startActivity(MainActivity.getIntent(mActivity, MainActivity.WALLET));
      EventBus.getDefault().post(new HomeTabChange(MainActivity.WALLET));
    }
  }

  /**
   * Inputs are checked in the order serial, card number, password. The first empty one shows its
   * prompt and stops, so the later fields keep their values from the previous submit.
   */
  @OnClick(R.id.tv_enable_submit) public void onViewClicked() {
    serialNo = etEnableSerialNo.getText().toString().trim();
    if (TextUtils.isEmpty(serialNo)) {
      showToast("请输入序列号");
      return;
    }
    cardNo = etEnableCardNo.getText().toString().trim();
    if (TextUtils.isEmpty(cardNo)) {
      showToast("请输入卡号");
      return;
    }
    cardPwd = etEnableCardPwd.getText().toString().trim();
    if (TextUtils.isEmpty(cardPwd)) {
      showToast("请输入密码");
      return;
    }
    // The three values go as one JSON string under the data parameter.
    ArrayMap<String, String> map = new ArrayMap<>();
    map.put("numno", serialNo);
    map.put("cardno", cardNo);
    map.put("password", cardPwd);
    presenter.postData2("LivePayment/GetCardAmount", AppConfig.HOST_1,
        new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(),
        BrandedCardInfoVo.class);
  }

  private void sumbit(BrandedCardInfoVo vo) {
    // A type of 0 asks for confirmation and shows the card number with the credit returned. A type
    // of 1 means the card is already used. Any other type shows a reason together with the card's
    // validity period.
    if ("0".equals(vo.getType())) {
      mDialog = new AlertTipsDialog(mActivity).setTitle("激活确认")
          .setContent(String.format("是否确认激活联名卡\n卡号：%s\n额度：%s", cardNo, vo.getLines()), 3)
          .setCancel("取消", new AlertTipsDialog.OnAlertClickListener() {
            @Override public void onClick() {
              mDialog.dismiss();
            }
          }).setConfirm("确认", new AlertTipsDialog.OnAlertClickListener() {
            @Override public void onClick() {
              ArrayMap<String, String> map = new ArrayMap<>();
              map.put("numno", serialNo);
              map.put("cardno", cardNo);
              map.put("password", cardPwd);
              presenter.postData2("LivePayment/GetBindCard", AppConfig.HOST_1,
                  new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(),
                  BaseVo.class);
              mDialog.dismiss();
            }
          });
      // Not cancellable, so the dialog closes only through its buttons.
      mDialog.setCancelable(false);
      mDialog.show();
    } else if ("1".equals(vo.getType())) {
      showToast("该联名卡已被使用");
    } else {
      // Codes 2 and 3 get a specific reason; any other code keeps this generic one.
      String reason = "无法激活";
      switch (vo.getType()) {
        case "2":
          reason = "请在有效期内进行激活";
          break;
        case "3":
          reason = "该卡已失效";
          break;
      }
      mDialog = new AlertTipsDialog(mActivity).setTitle("提示").setContent(
          String.format("%s,有效期：#%s至%s#", reason,
              DateUtils.getFormatTime("yyyy/MM/dd", "yyyy-MM-dd", vo.getSTime()),
              DateUtils.getFormatTime("yyyy/MM/dd", "yyyy-MM-dd", vo.getETime())))
          .setConfirm("确认", new AlertTipsDialog.OnAlertClickListener() {
            @Override public void onClick() {
              mDialog.dismiss();
            }
          });
      mDialog.setCancelable(false);
      mDialog.show();
    }
  }
}
