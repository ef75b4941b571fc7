/*
 * Shows and edits the user's bank-card payout details: holder name, card number, province and city
 * of the account, bank, and branch. loadData fires a profile request and a bank-list request, and
 * showContentView routes each response by URL. A profile with id 0 opens straight in edit mode;
 * any other profile fills the fields read-only, and the title's right-hand "编辑" text unlocks them.
 * Province and city come from a two-level picker built from the assets file cityinfo.json, and the
 * bank comes from a dialog built from the bank-list response. submit validates the fields, packs
 * them into mPrams and hands them to VerifyMobileActivity; a RESULT_OK return reloads the profile.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.enter.vo.CityJsonVo;
import com.ixmelin.bh.module.wallet.vo.BankListVo;
import com.ixmelin.bh.module.wallet.vo.PersonalInformationVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.bh.widget.dialog.MultipleChoiceDialog;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.JsonFileUtil;
import com.ixmelin.wrapper.utils.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInformationActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.et_pi_name)
    EditText etPiName;
    @BindView(R.id.et_pi_card_no)
    EditText etPiCardNo;
    @BindView(R.id.tv_pi_card_location)
    TextView tvPiCardLocation;
    @BindView(R.id.tv_pi_bank_of_deposit)
    TextView tvPiBankOfDeposit;
    @BindView(R.id.et_pi_bank_sub_deposit)
    EditText etPiBankSubDeposit;
    @BindView(R.id.tv_pi_submit)
    TextView tvPiSubmit;

    /**
     * Null until initJsonData first runs, on the first profile response or the first tap on the
     * location.
     */
    private OptionsPickerView cityPV;
    /**
     * Stays null until the first bank-list response arrives; initAddressData builds it once and
     * never rebuilds it.
     */
    private MultipleChoiceDialog choiceDialog;
    /**
     * Province entries from cityinfo.json; the picker listener maps the chosen indexes back to
     * names through this list.
     */
    private ArrayList<CityJsonVo> options1Items = new ArrayList<>();
    /**
     * City names per province, so entry i lists the cities of options1Items entry i; initJsonData
     * appends to it and never clears it.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Created in initView, then cleared and refilled on each submit before it is passed whole to
     * the verification screen.
     */
    private Map<String, Serializable> mPrams;

    /**
     * province and city are the values sent on submit. They are set from the loaded profile or
     * from the picker, while the location field only shows the two joined.
     */
    private String phone, province, city;
    /**
     * Stays 0 while no saved profile exists; once set, submit sends it as "id" so the record is
     * updated rather than created.
     */
    private int id;
    /**
     * The title bar's right-hand text. Its visibility also marks read-only mode, which isHaveEdit
     * relies on.
     */
    TextView titleTvRight;

    public static Intent getIntent(Activity activity) {
        Intent intent = new Intent(activity, PersonalInformationActivity.class);
        return intent;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_personal_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        mTitleView.setCenterText("个人信息");
        titleTvRight = mTitleView.title_tv_right;
        titleTvRight.setText("编辑");

        // Must exist before submit runs, since submit clears it rather than creating it.
        mPrams = new HashMap<>();
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The two requests are independent and may answer in either order, which is why
        // showContentView dispatches on the URL.
        getData();
        getAddressData();
    }

    /**
     * 获取个人信息数据
     */
    private void getData() {
        // An empty map, so the data parameter carries the JSON "{}".
        ArrayMap<String, Object> map = new ArrayMap<>();
        presenter.postData2("Users/GetChildShopInfo", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), PersonalInformationVo.class);
    }

    /**
     * 获取银行列表
     */
    private void getAddressData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        presenter.postData2("Users/GetBankList", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), BankListVo.class);
    }

    @Override
    public void showContentView(String url, int useCache, BaseVo vo) {
        // Matching with contains lets one callback serve both requests. Any other URL is ignored.
        if (url.contains("Users/GetChildShopInfo")) {
            PersonalInformationVo personalInformationVo = (PersonalInformationVo) vo;
            // An id of 0 means no payout details have been saved yet.
            if (personalInformationVo.getId() == 0) {
                //没有信息去编辑
                tvPiSubmit.setVisibility(View.VISIBLE);
                // isEdit(true) does not show the submit button, so the line above must show it
                // first.
                isEdit(true);
            } else {
                //有信息去预览
                id = personalInformationVo.getId();
                // Showing the right-hand text puts the screen in read-only mode until the user
                // taps it.
                titleTvRight.setVisibility(View.VISIBLE);
                etPiName.setText(personalInformationVo.getRealName());
                etPiCardNo.setText(personalInformationVo.getBankNo());
                // Province and city are joined with no separator, so province "A" and city "B"
                // display as "AB".
                tvPiCardLocation.setText(personalInformationVo.getProvince() + personalInformationVo.getCity());
                tvPiBankOfDeposit.setText(personalInformationVo.getOpenBank());
                etPiBankSubDeposit.setText(personalInformationVo.getBankName());

                province = personalInformationVo.getProvince();
                city = personalInformationVo.getCity();

                isEdit(false);
            }
            phone = personalInformationVo.getPhone();
            // Rebuilds the picker on every profile response, including the reload after
            // verification.
            initJsonData();
        } else if (url.contains("Users/GetBankList")) {
            initAddressData((BankListVo) vo);
        }

    }

    @OnClick({R.id.title_iv_left, R.id.title_tv_right, R.id.tv_pi_card_location, R.id.tv_pi_bank_of_deposit, R.id.tv_pi_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iv_left:
                // Asks before leaving only when the screen is in edit mode and some field holds
                // text.
                if (isHaveEdit()) {
                    //弹出提示框
                    AlertTipsDialog dialog = new AlertTipsDialog(mActivity);
                    dialog.showImage();
                    dialog.setContent("该页面有信息未保存，是否确认放弃修改并返回上一步？");
                    dialog.setCancel("取消", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
                break;
            // Enters edit mode: shows submit, hides the edit entry and enables the fields.
            case R.id.title_tv_right:
                tvPiSubmit.setVisibility(View.VISIBLE);
                titleTvRight.setVisibility(View.GONE);
                isEdit(true);
                break;
            case R.id.tv_pi_card_location:
                //选择地址
                if (cityPV == null) {
                    initJsonData();
                }
                cityPV.show();
                break;
            case R.id.tv_pi_bank_of_deposit:
                //选择开户银行
                if (choiceDialog != null) {
                    choiceDialog.show();
                } else {
                    getAddressData();
                }
                break;
            case R.id.tv_pi_submit:
                submit();
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first blank one with a matching toast.
     */
    private void submit() {
        String name = etPiName.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            showToast("请您先填写持卡人姓名");
            return;
        }
        String cardNo = etPiCardNo.getText().toString().trim();
        if (StringUtil.isEmpty(cardNo)) {
            showToast("请您先填写卡号");
            return;
        }
        // Checks the displayed location text, but the values sent are the province and city
        // fields.
        if (StringUtil.isEmpty(tvPiCardLocation.getText().toString().trim())) {
            showToast("请您先选择开户地");
            return;
        }
        String bankOfDeposit = tvPiBankOfDeposit.getText().toString().trim();
        if (StringUtil.isEmpty(bankOfDeposit)) {
            showToast("请您先选择开户银行");
            return;
        }
        String bankSubDeposit = etPiBankSubDeposit.getText().toString().trim();
        if (StringUtil.isEmpty(bankSubDeposit)) {
            showToast("请您先填写开户支行全称");
            return;
        }
        mPrams.clear();
        mPrams.put("realname", name);
        mPrams.put("bankno", cardNo);
        mPrams.put("province", province);
        mPrams.put("city", city);
        mPrams.put("openbank", bankOfDeposit);
        mPrams.put("bankname", bankSubDeposit);
        // Without a saved id the key is left out, so a first-time save carries no id.
        if (id != 0) {
            mPrams.put("id", id);
        }

        // Result code 1 ties the verification screen's answer back to onActivityResult.
        startActivityForResult(VerifyMobileActivity.getIntent(mActivity, 1, mPrams), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any RESULT_OK return reloads the profile.
        if (resultCode == Activity.RESULT_OK) {
            //刷新数据
            getData();
        }
    }

    /**
     * Toggles whether all five inputs are enabled. Passing false also hides submit, but passing
     * true does not show it.
     */
    private void isEdit(boolean edit) {
        if (edit) {
            etPiName.setEnabled(true);
            etPiCardNo.setEnabled(true);
            tvPiCardLocation.setEnabled(true);
            tvPiBankOfDeposit.setEnabled(true);
            etPiBankSubDeposit.setEnabled(true);

            // Puts the cursor after the trimmed name. For "Li  " that is position 2, which is
            // still inside the text.
            etPiName.setSelection(etPiName.getText().toString().trim().length());
        } else {
            etPiName.setEnabled(false);
            etPiCardNo.setEnabled(false);
            tvPiCardLocation.setEnabled(false);
            tvPiBankOfDeposit.setEnabled(false);
            etPiBankSubDeposit.setEnabled(false);

            tvPiSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化开户银行选择框
     */
    private void initAddressData(BankListVo bankListVo) {
        // Builds the dialog only once, so later bank-list responses leave it unchanged.
        if (choiceDialog == null) {
            List<String> list = new ArrayList<>();
            for (BankListVo.BankListBean bean : bankListVo.getBank_list()) {
                list.add(bean.getName());
            }
            choiceDialog = new MultipleChoiceDialog(mActivity, list);
            choiceDialog.setClickListener(new MultipleChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(String item) {
                    tvPiBankOfDeposit.setText(item);
                }
            });

            // setCanCancel(false) is passed to the dialog.
            choiceDialog.setCanCancel(false);
        }
    }

    /**
     * Parses cityinfo.json from assets and builds the two-level province/city picker. Area names
     * are collected but never reach the picker.
     */
    private void initJsonData() {//解析数据

        String JsonData = JsonFileUtil.getJson(this, "cityinfo.json");//获取assets目录下的json文件数据

        ArrayList<CityJsonVo> jsonBean = JsonFileUtil.parseData(JsonData);//转成实体

        options1Items = jsonBean;

        // Cities are added in province order, so options2Items stays index-aligned with
        // options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).citys.size(); c++) {//遍历该省份的所有城市
                String city = jsonBean.get(i).citys.get(c).name;
                cityList.add(city);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据错位
                if (jsonBean.get(i).citys.get(c).areas == null || jsonBean.get(i).citys.get(c).areas.size() == 0) {
                    city_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).citys.get(c).areas.size(); d++) {//该城市对应地区所有数据
                        String areaName = jsonBean.get(i).citys.get(c).areas.get(d).name;

                        city_AreaList.add(areaName);//添加该城市所有地区数据
                    }
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
        }

        // The listener turns the picked indexes into names. For example, options1=2 and options2=0
        // give province 2 and its first city.
        cityPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt1tx = options1Items.get(options1).name;
                String opt2tx = options1Items.get(options1).citys.get(options2).name;

                String tx = opt1tx + opt2tx;
                tvPiCardLocation.setText(tx);

                province = options1Items.get(options1).name;
                city = options1Items.get(options1).citys.get(options2).name;
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
        // Only two levels are set, so the picker shows province and city and passes no area.
        cityPV.setPicker(options1Items, options2Items);//二级选择器
    }

    /**
     * Returns false in read-only mode. In edit mode it returns true if any field holds non-blank
     * text, even text loaded from the profile and left unchanged.
     */
    private boolean isHaveEdit() {
        if (titleTvRight.getVisibility() == View.VISIBLE) {
            return false;
        } else {
            if (etPiName.getText().toString().trim().length() > 0 ||
                    etPiCardNo.getText().toString().trim().length() > 0 ||
                    tvPiCardLocation.getText().toString().trim().length() > 0 ||
                    tvPiBankOfDeposit.getText().toString().trim().length() > 0 ||
                    etPiBankSubDeposit.getText().toString().trim().length() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }
}
