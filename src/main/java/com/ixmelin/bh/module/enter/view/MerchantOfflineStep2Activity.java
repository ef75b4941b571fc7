/*
 * Runs the second step of an offline merchant sign-up. It fills the MerchantOfflineVo handed over
 * from the previous step with six photo URLs, a licence region and a licence validity range.
 * Tapping a photo slot opens an upload screen. The result comes back as an UploadPicEvent whose
 * type code (10001–10006) picks the slot, and showImage displays the picture and writes its URL
 * into the vo. The pickers built in initTime also write straight into the vo. Next checks the
 * required photos and passes the same vo to step 3, and leaving asks for confirmation unless the
 * flow is marked done.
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
import com.ixmelin.bh.basic.event.OfflineChangedEvent;
import com.ixmelin.bh.basic.event.UploadPicEvent;
import com.ixmelin.bh.module.enter.vo.CityJsonVo;
import com.ixmelin.bh.module.enter.vo.MerchantOfflineVo;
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

public class MerchantOfflineStep2Activity extends WrapperSwipeActivity<MvpBasePresenter> {

    /**
     * The vo travels as a Serializable extra and is read back in initView; is_failed decides
     * whether earlier photos are prefilled.
     */
    public static Intent getIntent(Context context, MerchantOfflineVo offlineVo, boolean isFail) {
        return new Intent(context, MerchantOfflineStep2Activity.class)
                .putExtra("vo", offlineVo)
                .putExtra("is_failed", isFail);
    }

    @BindView(R.id.ll_step)
    AutoLinearLayout ll_step;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.iv_identity)
    ImageView iv_identity;
    @BindView(R.id.iv_license)
    ImageView iv_license;
    @BindView(R.id.iv_signboard)
    ImageView iv_signboard;
    @BindView(R.id.iv_environment)
    ImageView iv_environment;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.rl_identity_small)
    RelativeLayout rl_identity_small;
    @BindView(R.id.rl_license_small)
    RelativeLayout rl_license_small;
    @BindView(R.id.rl_signboard_small)
    RelativeLayout rl_signboard_small;
    @BindView(R.id.rl_environment_small)
    RelativeLayout rl_environment_small;
    @BindView(R.id.rl_logo_small)
    RelativeLayout rl_logo_small;
    @BindView(R.id.rl_license1_small)
    RelativeLayout rl_license1_small;
    @BindView(R.id.iv_license1)
    ImageView iv_license1;
    @BindView(R.id.et_license_number)
    EditText et_license_number;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_license_years)
    TextView tv_license_years;
    @BindView(R.id.tv_head2)
    TextView tv_head2;

    /**
     * True when the screen is reopened for a failed submission; it enables prefill here and is
     * forwarded to step 3.
     */
    private boolean isFailed;

    /**
     * Form state shared by showImage and both pickers, which change it in place before it is
     * passed on to step 3.
     */
    private MerchantOfflineVo offlineVo;

    private AlertTipsDialog backDialog;
    /**
     * Set by OfflineChangedEvent so that finish closes the screen without showing the dialog.
     */
    private boolean isFinish = false;

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {

        isFailed = intent.getBooleanExtra("is_failed", false);

        titleView.setCenterText("线下商家入驻");
        tv_next.setText("下一步: 填写收款信息");
        tv_head2.setTextColor(Color.rgb(33, 33, 33));

        showStep();

        offlineVo = (MerchantOfflineVo) intent.getSerializableExtra("vo");

        // Only a failed submission is prefilled; a new sign-up starts with empty slots.
        if (isFailed) {
            initInfo();
        }

        // Both pickers must exist before click can call show on them.
        initTime();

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
    public void showContentView(String url, int level, BaseVo vo) {
        url.contains("store_merchant_entry/agreement");
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_merchant_offline_step2;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void finish() {
        // The real finish runs only while the dialog is on screen or once the flow is marked done.
        // Any other call just shows the dialog, so leaving normally needs a confirmation.
        if (backDialog.isShowing() || isFinish) {
            super.finish();
        } else {
            backDialog.show();
        }
    }

    @OnClick({R.id.btn_next, R.id.rl_identity, R.id.rl_license, R.id.rl_signboard, R.id.rl_environment, R.id.rl_logo, R.id.rl_license1, R.id.rl_license_years, R.id.rl_region})
    void click(View v) {
        // Each photo slot passes its current URL and a fixed code; that code must match the
        // showImage case that the returned UploadPicEvent is routed to.
        switch (v.getId()) {
            case R.id.btn_next:
                checkInfoToNext();
                break;
            case R.id.rl_identity:
                startUpload(offlineVo.corporation_img, 10001);
                break;
            case R.id.rl_license:
                startUpload(offlineVo.business_licence_number_elc, 10002);
                break;
            case R.id.rl_signboard:
                startUpload(offlineVo.front_img, 10003);
                break;
            case R.id.rl_environment:
                startUpload(offlineVo.environment_img, 10004);
                break;
            case R.id.rl_logo:
                startUpload(offlineVo.logo_img, 10005);
                break;
            case R.id.rl_license1:
                startUpload(offlineVo.cater_licence_img, 10006);
                break;
            case R.id.rl_license_years:
                pvTime.show();
                break;
            case R.id.rl_region:
                cityPV.show();
                break;
            default:
                break;
        }
    }

    private void initInfo() {
        // If the identity photo is empty, prefill is skipped for every slot, even those that have
        // URLs; otherwise showImage still skips any single empty URL.
        if (offlineVo != null && !TextUtils.isEmpty(offlineVo.corporation_img)) {
            showImage(10001, offlineVo.corporation_img);
            showImage(10002, offlineVo.business_licence_number_elc);
            showImage(10003, offlineVo.front_img);
            showImage(10004, offlineVo.environment_img);
            showImage(10005, offlineVo.logo_img);
            showImage(10006, offlineVo.cater_licence_img);
        }
    }

    private void checkInfoToNext() {
        // Checks the five required photos in order and reports only the first one missing. The
        // catering licence photo (code 10006), the region and the validity range are not needed to
        // continue.
        if (TextUtils.isEmpty(offlineVo.corporation_img)) {
            showToast("请上传身份证照片");
        } else if (TextUtils.isEmpty(offlineVo.business_licence_number_elc)) {
            showToast("请上传营业执照照片");
        } else if (TextUtils.isEmpty(offlineVo.front_img)) {
            showToast("请上传门脸照片");
        } else if (TextUtils.isEmpty(offlineVo.environment_img)) {
            showToast("请上传店内环境照片");
        } else if (TextUtils.isEmpty(offlineVo.logo_img)) {
            showToast("请上传商标图");
        } else {
            startActivity(MerchantOfflineStep3Activity.getIntent(mActivity, offlineVo, isFailed));
        }
    }

    private void startUpload(String url, int code) {
        // With no URL yet the example screen opens; with an existing URL the upload screen opens
        // with it.
        startActivity(TextUtils.isEmpty(url) ?
                UploadImageExampleActivity.getIntent(mActivity, code)
                : UploadImageActivity.getIntent(mActivity, code, url)
        );
    }

    @Subscribe
    public void onEvent(OfflineChangedEvent event) {
        isFinish = true;
        finish();
    }

    @Subscribe
    public void onEvent(UploadPicEvent event) {
        // The event's type is one of the slot codes passed to startUpload.
        showImage(event.type, event.picUrl);
    }

    private void showImage(int type, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        switch (type) {
            // Each case swaps the placeholder for the image view and loads the URL with Glide tied
            // to this activity. It then stores the URL in the vo field that checkInfoToNext reads.
            // An unknown code does nothing.
            case 10001:
                rl_identity_small.setVisibility(View.GONE);
                iv_identity.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(iv_identity);
                offlineVo.corporation_img = url;
                break;
            case 10002:
                rl_license_small.setVisibility(View.GONE);
                iv_license.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(iv_license);
                offlineVo.business_licence_number_elc = url;
                break;
            case 10003:
                rl_signboard_small.setVisibility(View.GONE);
                iv_signboard.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(iv_signboard);
                offlineVo.front_img = url;
                break;
            case 10004:
                rl_environment_small.setVisibility(View.GONE);
                iv_environment.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(iv_environment);
                offlineVo.environment_img = url;
                break;
            case 10005:
                rl_logo_small.setVisibility(View.GONE);
                iv_logo.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(iv_logo);
                offlineVo.logo_img = url;
                break;
            case 10006:
                rl_license1_small.setVisibility(View.GONE);
                iv_license1.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(iv_license1);
                offlineVo.cater_licence_img = url;
                break;
        }
    }

    private void showStep() {
        // Builds this step's marker from a 1-px dark line, the circle image and a 1-px white line.
        // The two lines have zero width and weight 0.5 each, so they share the leftover width
        // equally around the circle. The circle's params -2 and -1 mean WRAP_CONTENT width and
        // MATCH_PARENT height.
        ImageView iv1 = new ImageView(mActivity);
        iv1.setBackgroundColor(Color.rgb(33, 33, 33));
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, 1, 0.5f);
        lp1.gravity = Gravity.CENTER_VERTICAL;
        ll_step.addView(iv1, lp1);

        ImageView iv2 = new ImageView(mActivity);
        iv2.setImageResource(R.drawable.dysj_circle);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-2, -1);
        ll_step.addView(iv2, lp2);

        ImageView iv3 = new ImageView(mActivity);
        iv3.setBackgroundColor(Color.rgb(255, 255, 255));
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(0, 1, 0.5f);
        ll_step.addView(iv3, lp3);
    }

    /**
     * Index-aligned picker data: options2Items[p] holds the city names of province p, and
     * options3Items[p][c] holds the area names of city c in that province.
     */
    private ArrayList<CityJsonVo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView cityPV;
    private TimePickerView pvTime;
    private boolean isEndData = false; //当前选择的是否为结束日期

    private void initTime() {
        //解析区域Json
        String cityinfo = JsonFileUtil.getJson(this, "cityinfo.json");
        options1Items = JsonFileUtil.parseData(cityinfo);
        for (int yPos = 0; yPos < options1Items.size(); yPos++) {
            ArrayList<String> cityString = new ArrayList<>();
            ArrayList<ArrayList<String>> areaStringAll = new ArrayList<>();
            for (int cPos = 0; cPos < options1Items.get(yPos).citys.size(); cPos++) {
                cityString.add(options1Items.get(yPos).citys.get(cPos).name);
                ArrayList<String> areaString = new ArrayList<>();
                // A city with no areas still gets one empty entry, so the third column is never
                // empty. For example, a province with city X (areas a, b) and city Y (no areas)
                // gives [X, Y] in options2Items and [[a, b], [""]] in options3Items.
                if (options1Items.get(yPos).citys.get(cPos).areas == null || options1Items.get(yPos).citys.get(cPos).areas.size() == 0) {
                    areaString.add("");
                } else {
                    for (int aPos = 0; aPos < options1Items.get(yPos).citys.get(cPos).areas.size(); aPos++) {
                        areaString.add(options1Items.get(yPos).citys.get(cPos).areas.get(aPos).name);
                    }
                }
                areaStringAll.add(areaString);
            }
            options2Items.add(cityString);
            options3Items.add(areaStringAll);
        }
        cityPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name
                        + "," + options1Items.get(options1).citys.get(options2).name
                        + "," + options3Items.get(options1).get(options2).get(options3);
                // Gives "province,city,area"; a city with no areas ends in a trailing comma, as in
                // "P,Y,". The same text is stored as the licence address.
                tv_region.setText(tx);
                offlineVo.business_licence_address = tx;
            }
        }).setTitleText("").setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
        cityPV.setPicker(options1Items, options2Items, options3Items);//添加数据源

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(2000, Calendar.JANUARY, 1);

        // One picker serves both ends of the validity range, and isEndData tells which pass the
        // current selection belongs to.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Switches back to start mode and schedules the title reset before validating, so
                // the next open always begins with the start date, even when validation fails.
                if (isEndData) {
                    isEndData = !isEndData;
                    myHandler.sendEmptyMessageDelayed(1, 500);
                    if (startTime == null || startTime < 0) {
                        showToast("尚未选择开始日期");
                    } else if (date.getTime() <= startTime) {
                        showToast("结束日期要大于开始日期");
                    } else {
                        // Both dates use the yyyy年MM月dd日 pattern and are joined by "-"; the same
                        // string is shown in tv_license_years.
                        offlineVo.business_licence = DateUtils.getFormatTime("yyyy年MM月dd日",startTime) + "-" + DateUtils.getFormatTime("yyyy年MM月dd日", date.getTime());
                        tv_license_years.setText(offlineVo.business_licence);
                    }
                } else {
                    // On the start pass, the start time is saved and message 0 reopens the picker
                    // for the end date 500 ms later.
                    startTime = date.getTime();
                    isEndData = !isEndData;
                    myHandler.sendEmptyMessageDelayed(0, 500);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDate(selectedDate)
                .setTitleText("请选择开始日期")
                .build();
    }

    /**
     * Start of the range in milliseconds from Date.getTime; it stays null until the first pick.
     */
    private Long startTime;
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the activity. Message
     * 0 changes the title and reopens the picker for the end date. Message 1 restores the
     * start-date title for the next open.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                pvTime.setTitleText("请选择结束日期");
                pvTime.show();
            } else if (msg.what == 1) {
                pvTime.setTitleText("请选择开始日期");
            }
        }
    };
}
