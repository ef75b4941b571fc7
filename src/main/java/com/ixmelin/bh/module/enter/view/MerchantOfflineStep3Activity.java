/*
 * Final step of the offline merchant sign-up, where the bank account details are entered. It takes
 * the MerchantOfflineVo carried over from earlier steps through the intent and adds the card
 * number, holder, branch, bank code and bank province and city. It then submits the whole object
 * as JSON, and the response opens the finish screen and posts an OfflineChangedEvent. Region
 * choices come from a three-level picker built from an assets JSON file. The bank-code list is
 * fetched on first use and cached in banks. finish() is overridden so that leaving asks for
 * confirmation, except after a successful submit.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.OfflineChangedEvent;
import com.ixmelin.bh.module.enter.vo.BankCodeVo;
import com.ixmelin.bh.module.enter.vo.CityJsonVo;
import com.ixmelin.bh.module.enter.vo.MerchantOfflineVo;
import com.ixmelin.bh.module.enter.vo.MerchantStatusVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.JsonFileUtil;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 线下商家入驻
 */

public class MerchantOfflineStep3Activity extends WrapperSwipeActivity<MvpBasePresenter>{

    /**
     * Sign-up data passed in under the "vo" extra. The picker callbacks and checkInfoToNext write
     * into it, and upload serializes all of it.
     */
    private MerchantOfflineVo offlineVo;
    private AlertTipsDialog backDialog;
    /**
     * True when this screen is reopened after a failed review. It makes initView prefill the bank
     * fields.
     */
    private boolean isFailed;
    /**
     * Set only after a successful submit, so that finish() closes without showing backDialog.
     */
    private boolean isFinish = false;

    @BindView(R.id.ll_step) AutoLinearLayout ll_step; //步骤
    @BindView(R.id.tv_head2) TextView tv_head2;
    @BindView(R.id.tv_head3) TextView tv_head3;
    @BindView(R.id.tv_next) TextView tv_next;
    @BindView(R.id.btn_next) Button btn_next;
    @BindView(R.id.et_card_number) EditText et_card_number;
    @BindView(R.id.et_card_name) EditText et_card_name;
    @BindView(R.id.et_bank_name) EditText et_bank_name;
    @BindView(R.id.tv_region) TextView tv_region; //开户行地址

    /**
     * Built by showBankDialog with no rows. Its rows are supplied from banks each time it is
     * shown.
     */
    private OptionsPickerView bankPv;
    private OptionsPickerView cityPV;
    /**
     * Three lists kept index-aligned. options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the area names of city c in province i.
     */
    private ArrayList<CityJsonVo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @BindView(R.id.tv_bankcode) TextView tvBankCode; //银行联行号
    /**
     * Null until the bank-code request answers. The bank picker's selected index reads from this
     * list.
     */
    private List<BankCodeVo.BankListBean> banks;

    @Override
    public int getViewLayout() {
        return R.layout.dysj_merchant_offline_step3;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // Defaults to false when the extra is absent. offlineVo is null if "vo" was not supplied.
        isFailed = intent.getBooleanExtra("is_failed",false);
        offlineVo = (MerchantOfflineVo) intent.getSerializableExtra("vo");
        titleView.setCenterText("线下商家入驻");
        tv_head2.setTextColor(Color.rgb(0x21,0x21,0x21));
        tv_head3.setTextColor(Color.rgb(0x21,0x21,0x21));
        tv_next.setText("您已填写所有审核需要的信息");
        btn_next.setText("提交审核");
        // cityPV and bankPv are created here. click() shows them without null checks, so these
        // calls must come first.
        showStep();
        initJsonData();
        showBankDialog();

        if (isFailed){
            initInfo();
        }

        // The confirm action calls finish() again. The override lets that call through because
        // backDialog then reports it is showing.
        backDialog = new AlertTipsDialog(mActivity)
                .setContent("是否放弃编辑并返回上一级？").showImage()
                .setCancel("取消",null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        MerchantOfflineStep3Activity.this.finish();
                    }
                });
        // Added after initInfo, so a prefilled card number is shown as stored. Only later edits
        // are regrouped.
        et_card_number.addTextChangedListener(watcher);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    /**
     * The extra keys here must match the ones initView reads.
     */
    public static Intent getIntent(Context context, MerchantOfflineVo vo, boolean isFailed) {
        return new Intent(context, MerchantOfflineStep3Activity.class)
                .putExtra("vo",vo)
                .putExtra("is_failed",isFailed);
    }

    @Override
    public void showContentView(String method, int requestCode, BaseVo baseVo) {
        // Responses are routed by a substring of the request path. The submit path opens the
        // finish screen and notifies other screens through EventBus.
        if (method.contains("store_merchant_entry/underline_step1")){
            MerchantStatusVo vo = (MerchantStatusVo) baseVo;
            startActivity(MerchantFinishActivity.getIntent(mActivity,vo,true));
            EventBus.getDefault().post(new OfflineChangedEvent());
            // Must be set before finish(). Otherwise the override would show backDialog instead of
            // closing.
            isFinish = true;
            finish();
        }else if (method.contains("lajpsadk/CMSX02")){
            BankCodeVo vo = (BankCodeVo) baseVo;
            // A null result leaves banks unchanged, so the next tap on the bank-code row requests
            // the list again.
            if (vo != null){
                banks = vo.bank;
                bankPv.setPicker(banks);
                bankPv.show();
            }
        }
    }

    private void showBankDialog() {
        // options1 is the row index into banks. The chosen bank's name is shown and also written
        // to bank_account_name, and its code goes to bankcode.
        bankPv = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            tvBankCode.setText(banks.get(options1).name);
            offlineVo.bankcode = banks.get(options1).code;
            offlineVo.bank_account_name = banks.get(options1).name;
        }).setTitleText("").setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false).build();
    }

    /**
     * Closes only when backDialog is already showing or a submit has finished. Otherwise it shows
     * the dialog and stays open.
     */
    @Override
    public void finish() {
        if(backDialog.isShowing() || isFinish) {
            super.finish();
        }else {
            backDialog.show();
        }
    }

    @OnClick({R.id.btn_next,R.id.rl_region,R.id.rl_bankcode})
    void click(View v){
        switch (v.getId()) {
            // Uses the cached list when it is non-empty. Otherwise it requests the list, and
            // showContentView opens the picker once the list arrives.
            case R.id.rl_bankcode: //银行联行号
                if(banks != null && banks.size() > 0){
                    bankPv.setPicker(banks);
                    bankPv.show();
                }else {
                    getBankCode();
                }
                break;
            case R.id.rl_region: //开户行地址
                cityPV.show();
                break;
            case R.id.btn_next: //下一步
                checkInfoToNext();
                break;
        }
    }

    /**
     * The response comes back through showContentView under the same path string.
     */
    private void getBankCode() {
        presenter.postData("lajpsadk/CMSX02", new RequestParams(mActivity).get(), BankCodeVo.class);
    }

    /**
     * Reads cityinfo.json from assets and fills the three aligned option lists, then builds cityPV
     * from them.
     */
    private void initJsonData() {//解析数据

        String JsonData = JsonFileUtil.getJson(this,"cityinfo.json");//获取assets目录下的json文件数据

        ArrayList<CityJsonVo> jsonBean = JsonFileUtil.parseData(JsonData);//转成实体

        //添加省份数据
        options1Items = jsonBean;

        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<jsonBean.get(i).citys.size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).citys.get(c).name;
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配
                if (jsonBean.get(i).citys.get(c).areas == null
                        || jsonBean.get(i).citys.get(c).areas.size()==0){
                    City_AreaList.add("");
                }else {
                    for (int d=0; d<jsonBean.get(i).citys.get(c).areas.size(); d++){ //该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).citys.get(c).areas.get(d).name;
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            // Appended once per province in the same order as jsonBean, which keeps index i
            // aligned across all three lists.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

        cityPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String p = options1Items.get(options1).name;
                String c = options1Items.get(options1).citys.get(options2).name;
                // The area comes from options3Items, which holds "" for cities without areas. Such
                // a city yields a region like "P,C,", ending in a comma.
                String a = options3Items.get(options1).get(options2).get(options3);
                String region = p + "," + c + "," + a;
                tv_region.setText(region);
                // Only province and city are saved on offlineVo. The area appears in tv_region
                // alone.
                offlineVo.bankpro = options1Items.get(options1).name;
                offlineVo.bankcity = options1Items.get(options1).citys.get(options2).name;
            }
        }).setTitleText("").setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false).build();

        cityPV.setPicker(options1Items, options2Items, options3Items);//三级选择器

    }

    //商家信息重填
    private void initInfo() {
        // With no saved account number nothing is prefilled, even if holder and branch names were
        // saved.
        if (offlineVo == null || TextUtils.isEmpty(offlineVo.bank_account_number))
            return;

        et_card_number.setText(offlineVo.bank_account_number);
        et_card_name.setText(offlineVo.bank_account_name);
        et_bank_name.setText(offlineVo.bank_name);
    }

    private void checkInfoToNext() {
        // The checks run in order: the first empty field shows a toast and stops. Only emptiness
        // is tested, not the format of the number.
        if (TextUtils.isEmpty(et_card_number.getText().toString())) {
            showToast("请输入收款的银行账号");
            return;
        }

        if (TextUtils.isEmpty(et_card_name.getText().toString())) {
            showToast("请输入卡号户主的名字");
            return;
        }

        if (TextUtils.isEmpty(et_bank_name.getText().toString())) {
            showToast("请输入办理该卡的支行名称");
            return;
        }

        // The card number is stored as displayed, including the spaces the watcher inserts. For
        // example "6222 0212 3456" is stored with its spaces. These values are written before
        // confirmation, so pressing cancel still leaves them on offlineVo.
        offlineVo.bank_account_number = et_card_number.getText().toString();
        offlineVo.bank_account_name = et_card_name.getText().toString();
        offlineVo.bank_name = et_bank_name.getText().toString();

        new AlertTipsDialog(mActivity)
                .setContent("请确认入驻信息准确性，否则会影响审核结果？")
                .showImage()
                .setCancel("取消",null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        upload();
                    }
                }).show();
    }

    /**
     * Draws the progress line: a dark bar of weight 0.833, a circle marker, then a white bar of
     * weight 0.167. The marker therefore sits about five sixths of the way along.
     */
    private void showStep() {
        ImageView image = new ImageView(mActivity);

        image.setBackgroundColor(Color.rgb(0x21,0x21,0x21));
        // Width 0 with a weight lets the weights split the width. The height of 1 pixel makes a
        // thin line.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, 1, 0.833f);
        llp.gravity = Gravity.CENTER_VERTICAL;
        ll_step.addView(image, llp);

        image = new ImageView(mActivity);
        image.setImageResource(R.drawable.dysj_circle);
        llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        ll_step.addView(image, llp);

        image = new ImageView(mActivity);
        image.setBackgroundColor(Color.rgb(0xff,0xff,0xff));
        llp = new LinearLayout.LayoutParams(0, 1, 0.167f);
        ll_step.addView(image, llp);
    }

    //开始线下商家入驻
    private void upload() {
        // The whole object is sent as one "data" parameter holding its fastjson serialization.
        presenter.postData("store_merchant_entry/underline_step1",
                new RequestParams(mActivity).put("data", JSON.toJSONString(offlineVo)).get(), MerchantStatusVo.class);
    }

    //银行卡号每四位加一个空格
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Works on the text with spaces stripped, so the previous grouping does not affect the
            // new one.
            String string = s.toString().trim().replace(" ", "");
            // Text shorter than 4 characters is left as typed.
            if (string.length()>= 4){
                // Removed before setText because setText would call afterTextChanged again and
                // recurse.
                et_card_number.removeTextChangedListener(watcher);
                String str = "";
                // Puts a space after every fourth character. For example "123456" becomes "1234
                // 56", and "12345678" becomes "1234 5678 " before the trailing space is trimmed.
                for (int i = 0; i < string.length(); i++) {
                    str += string.charAt(i);
                    if ((i + 1) % 4 == 0) {
                        str += " ";
                    }
                }
                if (str.endsWith(" ")){
                    str = str.substring(0,str.length()-1);
                }
                et_card_number.setText(str);
                et_card_number.addTextChangedListener(watcher);
                // The cursor is moved to the end, so edits made in the middle of the number jump
                // the cursor to the end.
                et_card_number.setSelection(et_card_number.getText().toString().length());
            }
        }
    };
}
