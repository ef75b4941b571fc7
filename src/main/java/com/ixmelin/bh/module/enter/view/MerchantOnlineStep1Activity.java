/*
 * Runs the first page of the online merchant form: company details, a three-level address, staff
 * count, capital, legal ID with its expiry date, and contact people. initView reads the is_failed
 * flag, draws the step indicator, loads the city list into a three-level picker, and builds a date
 * picker and a leave-confirmation dialog. When is_failed is true, loadData requests the saved
 * entry and showContentView fills the fields from it. The two pickers write straight into
 * onlineVo, while text fields are copied in only after checkInfoToNext passes; the filled record
 * is then handed to step 2.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.OnlineChangedEvent;
import com.ixmelin.bh.module.enter.vo.CityJsonVo;
import com.ixmelin.bh.module.enter.vo.MerchantOnlineVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.JsonFileUtil;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.winds.widget.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.Subscribe;

public class MerchantOnlineStep1Activity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.ll_step)
    AutoLinearLayout ll_step;
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_funds)
    EditText et_funds;
    @BindView(R.id.et_number_count)
    EditText et_number_count;

    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.et_contact_name_1)
    EditText et_contact_name_1;
    @BindView(R.id.et_contact_name_2)
    EditText et_contact_name_2;
    @BindView(R.id.tv_legalidvalid)
    TextView tvLegalidvalid;
    @BindView(R.id.et_legalid)
    EditText etLegalid;


    @BindView(R.id.tv_next)
    TextView tv_next;


    /**
     * Holds the record being built across the steps. It starts empty in initView and is replaced
     * wholesale by a list_info reply, so picker choices made before that reply arrives are lost.
     */
    private MerchantOnlineVo onlineVo;
    /**
     * Taken from the is_failed extra in initView. When true, saved data is fetched to prefill the
     * form, and the flag is passed on to step 2.
     */
    private boolean isFailed;
    /**
     * Three parallel levels feed the address picker: the provinces, then each province's city
     * names, then each city's district names. The indexes line up, so options3Items.get(i).get(c)
     * holds the districts of city c in province i.
     */
    private ArrayList<CityJsonVo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView cityPV;
    private TimePickerView pvTime;

    public static Intent getIntent(Context context, boolean isFailed) {
        return new Intent(context, MerchantOnlineStep1Activity.class)
                .putExtra("is_failed", isFailed);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent getIntent) {
        // isFailed is assigned only in initView, so it reflects the intent only if initView has
        // already run.
        if (isFailed)
            getMerchantInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent getIntent) {
        isFailed = getIntent.getBooleanExtra("is_failed", false);
        titleView.setCenterText("线上商家入驻");
        tv_next.setText("下一步: 营业执照信息");
        showStep();
        initJsonData();
        onlineVo = new MerchantOnlineVo();
        // Shown by the overridden finish, so going back asks before discarding the input.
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
    public void showContentView(String url, int responseCode, BaseVo resultInfo) {
        if (url.contains("store_merchant_entry/list_info")) {
            onlineVo = (MerchantOnlineVo) resultInfo;
            initInfo();
        }
    }

    @OnClick({R.id.btn_next, R.id.rl_region, R.id.rl_legalidvalid})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                checkInfoToNext();
                break;
            case R.id.rl_region:
                // Both pickers are built during initView, by initJsonData and initTime.
                cityPV.show();
                break;
            case R.id.rl_legalidvalid:
                pvTime.show();
                break;
        }
    }

    @Subscribe
    public void onEvent(OnlineChangedEvent event) {
        // Set first so the overridden finish closes the activity directly instead of showing the
        // discard dialog.
        isFinish = true;
        finish();
    }

    private void initTime() {
        Calendar calendarEnd = Calendar.getInstance();
        // Months are zero-based, so this is 1 January 2000, the date the picker opens on.
        calendarEnd.set(2000, 0, 1);
        // Only the year, month and day columns are shown (the first three flags). The chosen date
        // is stored in onlineVo as formatted text, which checkInfoToNext later requires to be
        // non-empty.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                onlineVo.legalidvalid = DateUtils.getFormatTime("yyyy年MM月dd日", date.getTime());
                tvLegalidvalid.setText(onlineVo.legalidvalid);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDate(calendarEnd)
                .setTitleText("请选择日期")
                .build();
    }

    private AlertTipsDialog backDialog;
    private boolean isFinish = false;

    @Override
    public void finish() {
        // Closes only when the dialog is already showing or isFinish is set. Otherwise the call
        // just shows the dialog and the activity stays open.
        if (!backDialog.isShowing() && !isFinish) {
            backDialog.show();
        } else {
            super.finish();
        }
    }

    private void showStep() {
        ImageView iv_line = new ImageView(mActivity);
        iv_line.setBackgroundColor(Color.rgb(33, 33, 33));
        // Both lines have width 0 and weights 0.125 and 0.875, so they split the width left after
        // the circle 1:7, dark before the circle and white after. Each line is 1 pixel high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, 1, 0.125f);
        params.gravity = Gravity.CENTER_VERTICAL;
        ll_step.addView(iv_line, params);

        ImageView iv_circle = new ImageView(mActivity);
        iv_circle.setImageResource(R.drawable.dysj_circle);
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the circle keeps its drawable width and
        // takes no weight.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                -2, -1);
        ll_step.addView(iv_circle, params2);

        ImageView iv_line2 = new ImageView(mActivity);
        iv_line2.setBackgroundColor(Color.rgb(255, 255, 255));
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                0, 1, 0.875f);
        ll_step.addView(iv_line2, params3);
    }

    private void getMerchantInfo() {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // store_type 0 goes inside a JSON string under the data parameter, and the reply comes
        // back through showContentView.
        params.put("store_type", 0);
        presenter.postData("store_merchant_entry/list_info",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params))
                        .get(),
                MerchantOnlineVo.class);

    }

    private void initInfo() {
        // A reply with no company name counts as no saved data and leaves the form untouched. The
        // address ids are not copied to any view because they stay in onlineVo, which is the reply
        // itself.
        if (onlineVo == null || TextUtils.isEmpty(onlineVo.company_name)) return;
        et_shop_name.setText(onlineVo.company_name);
        tv_region.setText(onlineVo.company_address);
        et_address.setText(onlineVo.company_address_detail);
        et_number_count.setText(onlineVo.company_employee_count);
        et_funds.setText(onlineVo.company_registered_capital);

        et_contact_name.setText(onlineVo.contacts_name);
        et_contact_phone.setText(onlineVo.contacts_phone);
        et_contact_name_1.setText(onlineVo.delivery_contacts_name_a);
        et_contact_name_2.setText(onlineVo.delivery_contacts_name_b);
        etLegalid.setText(onlineVo.legalid);
        tvLegalidvalid.setText(onlineVo.legalidvalid);

    }


    private void checkInfoToNext() {
        // Checks run in form order and stop at the first failure with a toast. The address and the
        // expiry date are checked on onlineVo rather than on views because the pickers write them
        // there.
        if (TextUtils.isEmpty(et_shop_name.getText().toString())) {
            showToast("请输入公司名称");
            return;
        } else if (TextUtils.isEmpty(onlineVo.company_address) || TextUtils.isEmpty(onlineVo.company_address_ids)) {
            showToast("请选择公司地址");
            return;
        } else if (TextUtils.isEmpty(et_address.getText().toString())) {
            showToast("请输入详细地址");
            return;
        } else if (TextUtils.isEmpty(et_number_count.getText().toString())) {
            showToast("请输入公司员工人数");
            return;
        } else if (TextUtils.isEmpty(et_funds.getText().toString())) {
            showToast("请输入公司的注册资金");
            return;
        } else if (TextUtils.isEmpty(etLegalid.getText().toString())) {
            showToast("请输入联系人身份证号");
            return;
        } else if (TextUtils.isEmpty(onlineVo.legalidvalid)) {
            showToast("请选择联系人身份证有效期");
            return;
        } else if (TextUtils.isEmpty(et_contact_name.getText().toString())) {
            showToast("请输入联系人");
            return;
        } else if (TextUtils.isEmpty(et_contact_phone.getText().toString())) {
            showToast("请输入联系电话");
            return;
        } else if (et_contact_phone.getText().toString().length() != 11) {
            showToast("请输入11位数联系电话");
            return;
        } else if (TextUtils.isEmpty(et_contact_name_1.getText().toString())) {
            showToast("请输入发货联系人1的姓名和电话");
            return;
        }

        // Text fields are copied only after every check passes. company_address,
        // company_address_ids and legalidvalid are already in onlineVo from the pickers or the
        // saved reply.
        onlineVo.company_name = et_shop_name.getText().toString();
        onlineVo.company_address_detail = et_address.getText().toString();
        onlineVo.company_employee_count = et_number_count.getText().toString();
        onlineVo.company_registered_capital = et_funds.getText().toString();

        onlineVo.contacts_name = et_contact_name.getText().toString();
        onlineVo.contacts_phone = et_contact_phone.getText().toString();
        onlineVo.delivery_contacts_name_a = et_contact_name_1.getText().toString();
        onlineVo.delivery_contacts_name_b = et_contact_name_2.getText().toString();
        onlineVo.legalid = etLegalid.getText().toString();

        startActivity(MerchantOnlineStep2Activity.getIntent(mActivity, onlineVo, isFailed));
    }


    private void initJsonData() {//解析数据

        // Reads cityinfo.json through JsonFileUtil and parses it into province objects, each
        // holding its citys and their areas.
        String JsonData = JsonFileUtil.getJson(this, "cityinfo.json");//获取json文件数据

        ArrayList<CityJsonVo> jsonBean = JsonFileUtil.parseData(JsonData);//转成实体列表
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).citys.size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).citys.get(c).name;
                CityList.add(cityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，使三个选项长度一致
                if (jsonBean.get(i).citys.get(c).areas == null || jsonBean.get(i).citys.get(c).areas.size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).citys.get(c).areas.size(); d++) {//该城市对应地区所有数据
                        City_AreaList.add(jsonBean.get(i).citys.get(c).areas.get(d).name);
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }


        //选项选择器
        cityPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // noArea repeats the empty-area test used when building the lists. In that case the
            // third column held only the placeholder, so options3 is never looked up in areas.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                boolean noArea = options1Items.get(options1).citys.get(options2).areas == null
                        || options1Items.get(options1).citys.get(options2).areas.size() == 0;
                // Example: province A with city B that has no districts gives "A,B,". The ids are
                // built the same way from the adcodes of A and B, so both strings keep three
                // comma-separated parts even when the last one is empty.
                String district = options1Items.get(options1).name
                        + "," + options1Items.get(options1).citys.get(options2).name
                        + "," + (noArea ? "" : options1Items.get(options1).citys.get(options2).areas.get(options3).name);

                String districtIds = options1Items.get(options1).adcode
                        + "," + options1Items.get(options1).citys.get(options2).adcode
                        + "," + (noArea ? "" : options1Items.get(options1).citys.get(options2).areas.get(options3).adcode);

                tv_region.setText(district);

                onlineVo.company_address = district;
                onlineVo.company_address_ids = districtIds;
            }
        })

                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();

        // setPicker links the three levels by index, so the column lists must stay aligned as they
        // were built above.
        cityPV.setPicker(options1Items, options2Items, options3Items);//三级选择器

        //时间选择器
        initTime();
    }


    @Override
    public int getViewLayout() {
        return R.layout.dysj_merchant_online_step1;
    }

}
