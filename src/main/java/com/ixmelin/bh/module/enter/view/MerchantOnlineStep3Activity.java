/*
 * Runs one page of a multi-page merchant sign-up flow that collects bank account details: holder
 * name, card number, branch name, bank region, bank code and a licence image. The MerchantOnlineVo
 * read from the intent is the shared state, and the region and bank pickers, the upload event
 * handler and checkInfoToNext all write into it before it is handed to
 * MerchantOnlineStep4Activity. The region picker is built from the cityinfo.json data at start-up.
 * The bank list is requested from the server only on the first bank-code click and then cached.
 * finish() opens a confirmation dialog unless an OnlineChangedEvent has set isFinish.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.OnlineChangedEvent;
import com.ixmelin.bh.basic.event.UploadPicEvent;
import com.ixmelin.bh.module.enter.vo.BankCodeVo;
import com.ixmelin.bh.module.enter.vo.CityJsonVo;
import com.ixmelin.bh.module.enter.vo.MerchantOnlineVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.JsonFileUtil;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bank-list response from presenter.postData is handled in showContentView, matched by the
 * same request path.
 */
public class MerchantOnlineStep3Activity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.ll_step)
    AutoLinearLayout ll_step;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_head2)
    TextView tv_head2;

    @BindView(R.id.tv_head3)
    TextView tv_head3;

    @BindView(R.id.rl_license_small)
    RelativeLayout rl_license_small;

    @BindView(R.id.iv_license)
    ImageView iv_license;

    @BindView(R.id.tv_region)
    TextView tv_region;

    @BindView(R.id.et_card_name)
    EditText et_card_name;

    @BindView(R.id.et_card_number)
    EditText et_card_number;

    @BindView(R.id.et_bank_name)
    EditText et_bank_name;

    @BindView(R.id.tv_bankcode)
    TextView tvBankCode;

    /**
     * Form object carried between pages; it holds the region, bank code and licence URL as soon as
     * they are picked, while the three text fields are copied in only by checkInfoToNext.
     */
    private MerchantOnlineVo onlineVo;
    /**
     * Read from the "is_failed" extra; when true, initInfo prefills the form, and the flag is
     * passed on to the next page.
     */
    private boolean isFailed;

    private OptionsPickerView cityPV;
    private OptionsPickerView bankPv;

    /**
     * These three lists run in parallel: options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(c) holds the area names of city c, so the picker indexes line
     * up.
     */
    private ArrayList<CityJsonVo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Null until the first bank-code response arrives; once filled, it lets rl_bankcode clicks
     * open the picker without a new request.
     */
    private List<BankCodeVo.BankListBean> banks;
    private AlertTipsDialog backDialog;
    /**
     * Set only by the OnlineChangedEvent handler, so that finish() closes the activity without
     * asking for confirmation.
     */
    private boolean isFinish = false;

    /**
     * The extra keys must match those read in initView, and the vo travels as a Serializable
     * extra.
     */
    public static Intent getIntent(Context context, MerchantOnlineVo vo, boolean isFailed) {
        return new Intent(context, MerchantOnlineStep3Activity.class)
                .putExtra("vo", vo)
                .putExtra("is_failed", isFailed);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_merchant_online_step3;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        isFailed = intent.getBooleanExtra("is_failed", false);
        onlineVo = (MerchantOnlineVo) intent.getSerializableExtra("vo");

        titleView.setCenterText("线上商家入驻");
        tv_head2.setTextColor(Color.rgb(33, 33, 33));
        tv_head3.setTextColor(Color.rgb(33, 33, 33));
        tv_next.setText("下一步: 店铺经营信息");
        // initJsonData builds cityPV here, and showBankDialog builds bankPv below, so both pickers
        // exist before any click reaches them; backDialog must exist too, because finish() reads
        // it.
        showStep();
        initJsonData();

        if (isFailed) {
            initInfo();
        }

        showBankDialog();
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
        // The watcher is attached after initInfo, so a prefilled card number is shown as stored
        // and is regrouped only on the next edit.
        et_card_number.addTextChangedListener(watcher);
    }

    /**
     * Regroups the card number into blocks of four digits separated by single spaces.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Stripping existing spaces first means reformatting an already grouped string gives
            // the same result.
            String contents = editable.toString().trim().replace(" ","");
            // Entries shorter than four characters are left exactly as typed.
            if (contents.length() < 4) {
                return;
            }
            // Detaching the listener stops the setText below from calling afterTextChanged again
            // in an endless loop.
            et_card_number.removeTextChangedListener(watcher);
            String newStr="";
            // Example: "123456789" becomes "1234 5678 9", and "12345678" becomes "1234 5678 "
            // before the trailing space is cut below.
            for (int i = 0; i < contents.length(); i++) {
                newStr += contents.charAt(i);
                //每四位后添加空格
                if ((i + 1) % 4 == 0) {
                    newStr+=" ";
                }
            }
            //删除字符串末尾空格
            if (newStr.endsWith(" ")) {
                newStr = newStr.substring(0, newStr.length() - 1);
            }
            //显示字符串
            et_card_number.setText(newStr);
            //重新添加监听
            et_card_number.addTextChangedListener(watcher);
            //移动光标到最后
            et_card_number.setSelection(et_card_number.getText().toString().length());
        }
    };

    /**
     * Nothing is loaded up front; the bank list is fetched lazily in getBankCode.
     */
    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int page, BaseVo vo) {
        // Only the bank-list response is handled: it fills the cache and opens the picker at once.
        // A null vo is ignored.
        if (url.contains("lajpsadk/CMSX02")) {
            BankCodeVo bankCodeVo = (BankCodeVo) vo;
            if (bankCodeVo != null) {
                banks = bankCodeVo.bank;
                bankPv.setPicker(banks);
                bankPv.show();
            }
        }
    }

    /**
     * The reply comes back through showContentView, which matches this same path.
     */
    private void getBankCode() {
        presenter.postData("lajpsadk/CMSX02", new RequestParams(mActivity).get(), BankCodeVo.class);
    }

    /**
     * super.finish runs only when the dialog is already showing or isFinish is set. Otherwise the
     * call just opens the dialog, whose confirm button calls finish() again.
     */
    @Override
    public void finish() {
        if (!backDialog.isShowing() && !isFinish) {
            backDialog.show();
        } else {
            super.finish();
        }
    }

    @OnClick({R.id.btn_next, R.id.rl_region, R.id.rl_license, R.id.rl_bankcode})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                checkInfoToNext();
                break;

            case R.id.rl_region:
                cityPV.show();
                break;

            case R.id.rl_license:
                // startUpload opens the example screen when no licence URL is stored yet, and the
                // screen for the existing image otherwise.
                startUpload(onlineVo.bank_licence_electronic, 10007);
                break;

            case R.id.rl_bankcode:
                // The cached list is reused when it is non-empty; a null or empty list triggers a
                // server request, and showContentView then opens the picker.
                if (banks != null && banks.size() > 0) {
                    bankPv.setPicker(banks);
                    bankPv.show();
                } else {
                    getBankCode();
                }
                break;
        }
    }

    /**
     * isFinish is set before finish() so the confirmation dialog is skipped.
     */
    @Subscribe
    public void onEvent(OnlineChangedEvent event) {
        isFinish = true;
        finish();
    }

    /**
     * Shows the uploaded picture and stores its URL in onlineVo through showImage.
     */
    @Subscribe
    public void onEvent(UploadPicEvent event) {
        showImage(event.type, event.picUrl);
    }

    /**
     * The picker is built once with no items; setPicker is called each time it is shown, with the
     * current bank list.
     */
    private void showBankDialog() {
        bankPv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = banks.get(options1).name;
                tvBankCode.setText(tx);
                // The stored code is what checkInfoToNext checks for the "choose bank" step.
                onlineVo.bankcode = banks.get(options1).code;
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * Prefilling happens only when onlineVo is non-null and company_name is non-empty; otherwise
     * the form stays blank.
     */
    private void initInfo() {
        if (onlineVo != null && !TextUtils.isEmpty(onlineVo.company_name)) {
            et_card_name.setText(onlineVo.bank_account_name);
            et_card_number.setText(onlineVo.bank_account_number);

            tv_region.setText(onlineVo.bank_address);
            et_bank_name.setText(onlineVo.bank_name);
            showImage(10007, onlineVo.bank_licence_electronic);
        }
    }

    /**
     * Draws the progress bar: a 1-pixel dark line, a circle marker, then a 1-pixel white line. The
     * weights 0.625 and 0.375 split the width left after the circle 5:3, so the marker sits
     * five-eighths of the way along.
     */
    private void showStep() {
        ImageView iv1 = new ImageView(mActivity);
        iv1.setBackgroundColor(Color.rgb(33, 33, 33));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, 1, 0.625F);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        ll_step.addView(iv1, layoutParams1);

        ImageView iv2 = new ImageView(mActivity);
        iv2.setImageResource(R.drawable.dysj_circle);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll_step.addView(iv2, layoutParams2);

        ImageView iv3 = new ImageView(mActivity);
        iv3.setBackgroundColor(Color.rgb(255, 255, 255));
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, 1, 0.375F);
        ll_step.addView(iv3, layoutParams3);
    }

    /**
     * An empty URL leaves the placeholder shown. Otherwise the placeholder is hidden, Glide loads
     * the image, and the URL is written to onlineVo so validation sees it.
     */
    private void showImage(int type, String bank_licence_electronic) {
        if (TextUtils.isEmpty(bank_licence_electronic)) return;
        rl_license_small.setVisibility(View.GONE);
        iv_license.setVisibility(View.VISIBLE);
        Glide.with(this).load(bank_licence_electronic).into(iv_license);
        onlineVo.bank_licence_electronic = bank_licence_electronic;
    }

    private void startUpload(String imgUrl, int type) {
        Intent intent;
        if (TextUtils.isEmpty(imgUrl)) {
            intent = UploadImageExampleActivity.getIntent(mActivity, type);
        } else {
            intent = UploadImageActivity.getIntent(mActivity, type, imgUrl);
        }
        startActivity(intent);
    }

    /**
     * Loads cityinfo.json through JsonFileUtil and flattens it into the three parallel lists that
     * the linked province/city/area picker needs.
     */
    private void initJsonData() {
        String JsonData = JsonFileUtil.getJson(this, "cityinfo.json");//获取json文件数据
        options1Items = JsonFileUtil.parseData(JsonData);
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < options1Items.get(i).citys.size(); c++) {//遍历该省份的所有城市
                CityList.add(options1Items.get(i).citys.get(c).name);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items.get(i).citys.get(c).areas == null || options1Items.get(i).citys.get(c).areas.size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < options1Items.get(i).citys.get(c).areas.size(); d++) {//该城市对应地区所有数据
                        City_AreaList.add(options1Items.get(i).citys.get(c).areas.get(d).name);
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

        // The chosen address is "province,city,area". A city with no areas contributes the empty
        // area string, so the value then ends in a comma, for example "A,B,". The province and
        // city are also stored on their own in bankpro and bankcity.
        cityPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = options1Items.get(options1).name + "," +
                        options1Items.get(options1).citys.get(option2).name + "," +
                        options3Items.get(options1).get(option2).get(options3);
                tv_region.setText(address);
                onlineVo.bank_address = address;
                onlineVo.bankpro = options1Items.get(options1).name;
                onlineVo.bankcity = options1Items.get(options1).citys.get(option2).name;
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
        // All three levels are given together, so choosing a province narrows the city and area
        // columns by the same index.
        cityPV.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * The checks run in form order, and the first failure shows a toast and stops. onlineVo's text
     * fields are written only after every check passes.
     */
    private void checkInfoToNext() {
        if (TextUtils.isEmpty(et_card_name.getText().toString())) {
            showToast("请输入卡号户主的名字");
            return;
        }
        if (TextUtils.isEmpty(et_card_number.getText().toString())) {
            showToast("请输入收款的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(onlineVo.bank_address)) {
            showToast("请选择开户银行所在地");
            return;
        }
        if (TextUtils.isEmpty(et_bank_name.getText().toString())) {
            showToast("请输入办理该卡的支行名称");
            return;
        }
        if (TextUtils.isEmpty(onlineVo.bank_licence_electronic)) {
            showToast("请上传开户银行许可证");
            return;
        }
        if (TextUtils.isEmpty(onlineVo.bankcode)) {
            showToast("请选择开户行名称");
            return;
        }

        onlineVo.bank_account_name = et_card_name.getText().toString();
        // The number is stored as displayed, spaces included, for example "1234 5678 9".
        onlineVo.bank_account_number = et_card_number.getText().toString();
        onlineVo.bank_name = et_bank_name.getText().toString();

        // The next page receives the same onlineVo and isFailed flag.
        startActivity(MerchantOnlineStep4Activity.getIntent(mActivity, onlineVo, isFailed));
    }
}
