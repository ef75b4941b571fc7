/*
 * Runs the second onboarding step, which gathers business licence details into the
 * MerchantOnlineVo carried in the intent. The details are a typed licence number, a
 * province-city-area location chosen from a picker built from an assets JSON file, and a validity
 * range chosen with a date picker that opens twice. The last is a licence photo whose URL comes
 * back through an UploadPicEvent from the upload screens. The pickers and the photo handler write
 * straight into the vo, and checkInfoToNext only copies the typed number before handing the vo and
 * the isFailed flag to step three. Leaving the screen asks for confirmation unless an
 * OnlineChangedEvent has set isFinish.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.OnlineChangedEvent;
import com.ixmelin.bh.basic.event.UploadPicEvent;
import com.ixmelin.bh.module.enter.vo.CityJsonVo;
import com.ixmelin.bh.module.enter.vo.MerchantOnlineVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.JsonFileUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.winds.widget.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.Subscribe;

/*商家入驻*/
public class MerchantOnlineStep2Activity extends WrapperSwipeActivity<MvpBasePresenter> {
  @BindView(R.id.ll_step)
  AutoLinearLayout ll_step;
  @BindView(R.id.tv_next)
  TextView tv_next;
  @BindView(R.id.tv_head2)
  TextView tv_head2;
  @BindView(R.id.rl_license_small)
  RelativeLayout rl_license_small;
  @BindView(R.id.iv_license)
  ImageView iv_license;
  @BindView(R.id.tv_region)
  TextView tv_region;
  @BindView(R.id.tv_license_years)
  TextView tv_license_years;
  @BindView(R.id.et_license_number)
  EditText et_license_number;

  /**
   * Passed between steps through intents; the pickers, showImage and checkInfoToNext all read or
   * write it, so it must be present before any of them runs.
   */
  private MerchantOnlineVo onlineVo;
  /**
   * Read from the intent; when true the form is prefilled from the vo, and the flag is passed on
   * to step three.
   */
  private boolean isFailed;
  private TimePickerView pvTime;
  private OptionsPickerView cityPV;
  private AlertTipsDialog backDialog;
  /**
   * Epoch milliseconds of the chosen start date; null until the first pass of the date picker.
   */
  private Long startTime;
  /**
   * Parallel picker data: entry i of each list belongs to province i, and
   * options3Items.get(i).get(j) holds the area names of city j in that province.
   */
  private ArrayList<CityJsonVo> options1Items = new ArrayList<>();
  private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
  private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
  /**
   * False while the date picker is choosing the start date and true while it is choosing the end
   * date; each selection flips it.
   */
  private boolean isEndData = false;
  /**
   * When set, finish() closes the screen without showing the back dialog.
   */
  private boolean isFinish = false;

  /**
   * The vo travels as a Serializable extra, and initView reads it back with getSerializableExtra
   * under the same key.
   */
  public static Intent getIntent(Context context, MerchantOnlineVo onlineVo, boolean isFailed) {
    Intent intent = new Intent(context, MerchantOnlineStep2Activity.class);
    intent.putExtra("vo", onlineVo);
    intent.putExtra("is_failed", isFailed);
    return intent;
  }

  @Override
  protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
    isFailed = intent.getBooleanExtra("is_failed", false);
    onlineVo = (MerchantOnlineVo) intent.getSerializableExtra("vo");
    titleView.setCenterText("线上商家入驻");
    tv_next.setText("下一步: 开户银行信息");
    tv_head2.setTextColor(Color.rgb(33,33,33));
    showStep();
    // Builds both pickers here, before any click can open them.
    initJsonData();
    // Prefilling only when isFailed is set keeps a fresh form empty.
    if (isFailed) {
      initInfo();
    }
    // finish() reads this dialog's isShowing, so the dialog must exist before finish() can be
    // called.
    backDialog = new AlertTipsDialog(mActivity)
        .setContent("是否放弃编辑并返回上一级？")
        .showImage()
        .setCancel("取消", null)
        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
          @Override
          public void onClick() {
            finish();
          }
        });
  }

  @Override
  public void finish() {
    // The first back attempt only shows the dialog. finish goes through when the dialog is already
    // showing, as when its confirm button calls finish(), or when an OnlineChangedEvent has set
    // isFinish.
    if (backDialog.isShowing() || isFinish) {
      super.finish();
    } else {
      backDialog.show();
    }
  }

  @Override
  public int getViewLayout() {
    return R.layout.dysj_merchant_online_step2;
  }

  @Override
  protected void loadData(Bundle savedInstanceState, Intent intent) {

  }

  @Override
  public void showContentView(String msg, int type, BaseVo vo) {

  }

  @OnClick({R.id.btn_next, R.id.rl_license, R.id.rl_region, R.id.rl_license_years})
  void click(View view) {
    switch (view.getId()) {
      case R.id.btn_next:
        checkInfoToNext();
        break;
      case R.id.rl_license:
        // Passes the current photo URL; with no photo yet the example screen opens, otherwise the
        // upload screen does, and the result returns through UploadPicEvent.
        startUpload(onlineVo.business_licence_number_elc, 10002);
        break;
      case R.id.rl_region://执照所在地
        // The picker's select listener writes the chosen location into both tv_region and the vo.
        cityPV.show();
        break;
      case R.id.rl_license_years://执照有效期
        // Opens the first of two passes; the listener built in initJsonData opens the second.
        pvTime.show();
        break;
    }
  }

  @Subscribe
  public void onEvent(OnlineChangedEvent event) {
    // Setting isFinish first makes finish() skip the confirmation dialog.
    isFinish = true;
    finish();
  }

  @Subscribe
  public void onEvent(UploadPicEvent event) {
    showImage(event.type, event.picUrl);
  }

  private void initInfo() {
    // Prefills only when the vo already has a licence number. The region, validity and photo come
    // from the same vo fields that checkInfoToNext checks, so a complete prefill can pass straight
    // through.
    if (onlineVo != null&&!TextUtils.isEmpty(onlineVo.business_licence_number)) {
      et_license_number.setText(onlineVo.business_licence_number);
      tv_region.setText(onlineVo.business_licence_address);
      tv_license_years.setText(onlineVo.business_licence);
      showImage(10002, onlineVo.business_licence_number_elc);
    }
  }

  private void showStep() {
    ImageView imageView = new ImageView(mActivity);
    // Builds the progress bar: a dark 1-pixel line with weight 0.375, then the circle marker at
    // its natural width, then a white line with weight 0.625. The two lines split the leftover
    // width 3:5, so the marker sits after the first 37.5 percent of it.
    imageView.setBackgroundColor(Color.rgb(33, 33, 33));
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 1, 0.375f);
    params.gravity = Gravity.CENTER_VERTICAL;
    ll_step.addView(imageView, params);

    ImageView imageView1 = new ImageView(mActivity);
    imageView1.setImageResource(R.drawable.dysj_circle);
    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ll_step.addView(imageView1, params1);

    ImageView imageView2 = new ImageView(mActivity);
    imageView2.setBackgroundColor(Color.rgb(255, 255, 255));
    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, 1, 0.625f);
    ll_step.addView(imageView2, params2);
  }

  /**
   * An empty URL returns early and leaves the placeholder visible. Otherwise the placeholder is
   * hidden, the image is loaded with Glide, and the URL is saved to the vo, which is the field
   * checkInfoToNext tests for the photo.
   */
  private void showImage(int type, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    rl_license_small.setVisibility(View.GONE);
    iv_license.setVisibility(View.VISIBLE);
    Glide.with(this).load(url).into(iv_license);
    onlineVo.business_licence_number_elc = url;
  }

  private void startUpload(String number, int type) {
    if (TextUtils.isEmpty(number)) {
      startActivity(UploadImageExampleActivity.getIntent(mActivity, type));
    } else {
      startActivity(UploadImageActivity.getIntent(mActivity, type, number));
    }
  }

  private void checkInfoToNext() {
    // The licence number is checked from the text field, while region, validity and photo are
    // checked in the vo, because the pickers and showImage store those values there rather than in
    // the views.
    if (TextUtils.isEmpty(et_license_number.getText().toString())) {
      showToast("请输入营业执照号");
      return;
    }
    if (TextUtils.isEmpty(onlineVo.business_licence_address)) {
      showToast("请选择执照所在地");
      return;
    }
    if (TextUtils.isEmpty(onlineVo.business_licence)) {
      showToast("请输入执照有效期");
      return;
    }
    if (TextUtils.isEmpty(onlineVo.business_licence_number_elc)) {
      showToast("请上传营业执照照片");
      return;
    }
    // The typed number is copied into the vo only after every check passes, just before the vo
    // goes to step three.
    onlineVo.business_licence_number = et_license_number.getText().toString();
    startActivity(MerchantOnlineStep3Activity.getIntent(mActivity, onlineVo, isFailed));
  }

  /**
   * 初始化城市选项
   */
  private void initJsonData() {
    //获取assets目录下的json文件数据
    String JsonData = JsonFileUtil.getJson(this, "cityinfo.json");
    ArrayList<CityJsonVo> cityList = JsonFileUtil.parseData(JsonData);
    options1Items = cityList;
    // For a province P with city A (areas x and y) and city B (no areas), options2Items gains [A,
    // B] and options3Items gains [[x, y], [""]].
    for (int i = 0; i < cityList.size(); i++) {//遍历省份
      ArrayList<String> cityList1 = new ArrayList<>();//该省的城市列表（第二级）
      ArrayList<ArrayList<String>> areaList = new ArrayList<>();//该省的所有地区列表（第三极）
      for (int j = 0; j < cityList.get(i).citys.size(); j++) {//遍历该省份的所有城市
        cityList1.add(cityList.get(i).citys.get(j).name);//添加城市
        ArrayList<String> areaList1 = new ArrayList<>();//该城市的所有地区列表
        // Adding an empty name keeps options3Items the same shape as options2Items, with at least
        // one entry for every city.
        if (cityList.get(i).citys.get(j).areas == null || cityList.get(i).citys.get(j).areas.size() == 0) {
          //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
          areaList1.add("");
        } else {
          for (int k = 0; k < cityList.get(i).citys.get(j).areas.size(); k++) {//该城市对应地区所有数据
            areaList1.add(cityList.get(i).citys.get(j).areas.get(k).name);
          }
        }
        areaList.add(areaList1);
      }
      options2Items.add(cityList1);
      options3Items.add(areaList);
    }
    cityPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int option1, int option2, int option3, View v) {
        // Joins province, city and area with commas, giving P,A,x in the example above; for city B
        // the area is empty, giving P,B, with a trailing comma.
        String text = options1Items.get(option1).name + "," +
            options1Items.get(option1).citys.get(option2).name + "," +
            options3Items.get(option1).get(option2).get(option3);
        tv_region.setText(text);
        onlineVo.business_licence_address = text;
      }
    })
        .setTitleText("")
        .setDividerColor(Color.GRAY)
        .setTextColorCenter(Color.GRAY)
        .setContentTextSize(18)
        .setOutSideCancelable(false)
        .build();
    // The three lists must keep the parallel shape built above.
    cityPV.setPicker(options1Items, options2Items, options3Items);

    Calendar calendar = Calendar.getInstance();
    // Calendar counts months from zero, so month 0 is the first month of the year.
    calendar.set(2000, 0, 1);
    pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        // On the second pass the code flips back to start mode and schedules the title reset
        // before validating, so a rejected end date sends the user back to choosing a start date.
        if (isEndData) {
          isEndData = !isEndData;
          myHandler.sendEmptyMessageDelayed(1, 500);
          if (startTime == null || startTime < 0) {
            showToast("尚未选择开始日期");
            return;
          }
          // The end must be strictly later than the start; an end equal to the start gives a
          // difference of zero and is rejected.
          if ((date.getTime() - startTime) <= 0) {
            showToast("结束日期要大于开始日期");
            return;
          }
          // Both dates use the same pattern and are joined by a hyphen; initInfo shows this stored
          // text when it prefills the form.
          onlineVo.business_licence = DateUtils.getFormatTime("yyyy年MM月dd日", startTime)
              + "-" +
              DateUtils.getFormatTime("yyyy年MM月dd日", date.getTime());
          tv_license_years.setText(onlineVo.business_licence);
        } else {
          // On the first pass the code keeps the start time, and after 500 ms message 0 reopens
          // the picker for the end date.
          startTime = date.getTime();
          isEndData = !isEndData;
          myHandler.sendEmptyMessageDelayed(0, 500);
        }
      }
    }).setType(new boolean[]{true, true, true, false, false, false})
        .setLabel("年", "月", "日", "时", "分", "秒")
        .setDate(calendar)
        .setTitleText("请选择开始日期")
        .build();
  }

  /**
   * Created during activity construction on the main thread, so its messages run where the picker
   * can be shown.
   */
  private Handler myHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Message 0 retitles the picker and reopens it for the end date; message 1 only restores the
      // start title for the next opening and does not show it.
      if (msg.what == 0) {
        pvTime.setTitleText("请选择结束日期");
        pvTime.show();
      } else if (msg.what == 1) {
        pvTime.setTitleText("请选择开始日期");

      }
    }
  };
}
