/*
 * Collects the first step of an offline merchant's entry form and hands the filled
 * MerchantOfflineVo to step 2. Pickers, the category dialog and the map result all write into the
 * shared offlineVo, while plain text fields are copied into it only after checkInfoToNext passes
 * every check. Server data arrives through presenter.postData and comes back in showContentView,
 * which dispatches on the request URL to fill the category dialog, the Alipay/WeChat pickers, or
 * the prefilled form. When opened with is_failed, loadData fetches the earlier submission to
 * prefill. finish is intercepted so leaving asks for confirmation, unless an OfflineChangedEvent
 * closes the screen directly.
 */
package com.ixmelin.bh.module.enter.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.OfflineChangedEvent;
import com.ixmelin.bh.module.enter.adapter.StoreItemAdapter;
import com.ixmelin.bh.module.enter.adapter.StoreTitleAdapter;
import com.ixmelin.bh.module.enter.vo.CMSX01Vo;
import com.ixmelin.bh.module.enter.vo.CityJsonVo;
import com.ixmelin.bh.module.enter.vo.MerchantOfflineVo;
import com.ixmelin.bh.module.enter.vo.MerchantStoreVo;
import com.ixmelin.bh.module.enter.vo.MerchantStoreVo.TitleBean;
import com.ixmelin.bh.module.enter.vo.MerchantStoreVo.TitleBean.ItemBean;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.JsonFileUtil;
import com.ixmelin.wrapper.utils.RequestParams;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 线下商家入驻 步骤1
 */
public class MerchantOfflineStep1Activity extends WrapperSwipeActivity<MvpBasePresenter> implements View.OnClickListener {

    @BindView(R.id.tv_next)
    TextView tv_next;                   // 下一步
    @BindView(R.id.tv_type)
    TextView tv_type;                   // 经营品类
    @BindView(R.id.tv_region)
    TextView tv_region;                 // 所属地区
    @BindView(R.id.tv_position)
    TextView tv_position;               // 店铺所在位置
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;              // 店铺名称
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;           // 联系人名称
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;          // 联系人电话
    @BindView(R.id.et_address)
    EditText et_address;                // 详细地址
    @BindView(R.id.et_shop_phone)
    EditText et_shop_phone;             // 店铺电话
    @BindView(R.id.ll_step)
    LinearLayout ll_step;               // 步骤
    @BindView(R.id.tv_industryid)
    TextView txtIndustryId;
    @BindView(R.id.tv_industryidwx)
    TextView txtIndustryIdWx;
    @BindView(R.id.tv_legalidvalid)
    TextView tvLegalidvalid;
    @BindView(R.id.et_legalid)
    EditText etLegalid;                 // 联系人身份证号

    /**
     * Read from the "is_failed" extra; decides whether loadData fetches the earlier submission,
     * and is forwarded unchanged to step 2.
     */
    private boolean isFailed;
    private MaterialDialog storeDialog;
    private AlertTipsDialog backDialog;
    /**
     * Category tree from the goodsClass response; the dialog toggles is_select flags on these same
     * beans, and getStoreSelect reads them back when OK is pressed.
     */
    private List<TitleBean> storeList;
    private RecyclerView rvTitle;
    private RecyclerView rvItem;
    /**
     * Index of the title row tapped last; item taps use it so titleSelect recomputes the flag of
     * the title whose items are on screen.
     */
    private int mPosition;
    private StoreTitleAdapter mTitleAdapter;
    private StoreItemAdapter mItemAdapter;
    /**
     * Accumulates all selections for the submission; replaced by the server object when the
     * list_info response arrives, and listeners always write into whichever object the field holds
     * at selection time.
     */
    private MerchantOfflineVo offlineVo;

    private TimePickerView pvTime;
    /**
     * Remembers which picker triggered the shared CMSX01 request, so showContentView knows which
     * one to open when the response lands.
     */
    private boolean isShowAlipay;
    private OptionsPickerView aliPayPV;
    private OptionsPickerView wechatPV;
    /**
     * Once set, getIndustryId and getIndustryIdWx return without sending another request.
     */
    private CMSX01Vo cmsx01Vo;
    private List<CMSX01Vo.AlipayBean> alipayBeans;
    private List<CMSX01Vo.WxBean> wxBeans;

    /**
     * Builds the launch intent; the flag travels under "is_failed", the same key initView reads.
     */
    public static Intent getIntent(Context context, boolean isFailed) {
        return new Intent(context, MerchantOfflineStep1Activity.class).putExtra("is_failed", isFailed);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        isFailed = intent.getBooleanExtra("is_failed", false);
        titleView.setCenterText("线下商家入驻");

        // 显示步骤
        tv_next.setText("下一步: 上传资质图片");
        // Adds the progress line to ll_step before the rest of the form is prepared.
        showStep();
        // 初始化省市区
        initJsonData();
        // 初始化时间选择器
        initTime();
        // 显示支付宝经营类目
        showAliPay();
        // 显示微信经营类目
        showWechatPv();

        // Created after the pickers are built; their listeners read the field at selection time,
        // so they see this object or a later replacement.
        offlineVo = new MerchantOfflineVo();

        // 返回确认弹窗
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

    /**
     * Builds the Alipay picker without data; setPicker is called later, either from cached
     * alipayBeans in click or from the CMSX01 response.
     */
    private void showAliPay() {
        //选项选择器
        aliPayPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes alipayBeans: the name is shown and the code becomes industryid,
                // which checkInfoToNext requires.
                txtIndustryId.setText(alipayBeans.get(options1).name);
                offlineVo.industryid = alipayBeans.get(options1).code;
            }
        }).setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * Same shape as showAliPay, but fills the WeChat label and industryidwx from wxBeans.
     */
    private void showWechatPv() {
        wechatPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                txtIndustryIdWx.setText(wxBeans.get(options1).name);
                offlineVo.industryidwx = wxBeans.get(options1).code;
            }
        }).setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * Only the URL is examined; each request path used in this class maps to one branch and casts
     * mInfo to that request's Vo type.
     */
    @Override
    public void showContentView(String url, int requestCode, BaseVo mInfo) {
        if (url.contains("store_merchant_entry/goodsClass")) {
            // Only list1 of the response is kept; showStore builds or refreshes the dialog from
            // it.
            storeList = ((MerchantStoreVo) mInfo).list1;
            showStore();
        } else if (url.contains("store_merchant_entry/list_info")) {
            offlineVo = (MerchantOfflineVo) mInfo;
            initInfo();
        } else if (url.contains("lajpsadk/CMSX01")) {
            cmsx01Vo = (CMSX01Vo) mInfo;
            alipayBeans = cmsx01Vo.alipay;
            wxBeans = cmsx01Vo.wx;
            // One CMSX01 response carries both lists, so both are cached, and isShowAlipay picks
            // which picker opens.
            if (isShowAlipay) {
                aliPayPV.setPicker(alipayBeans);
                aliPayPV.show();
            } else {
                wechatPV.setPicker(wxBeans);
                wechatPV.show();
            }
        }
    }

    /**
     * Reached when alipayBeans is null or empty; if a response was already received, nothing is
     * requested and no picker opens.
     */
    private void getIndustryId() {
        if (cmsx01Vo != null) {
            return;
        }
        RequestParams params = new RequestParams(mActivity).get();
        presenter.postData("lajpsadk/CMSX01", params, CMSX01Vo.class);
    }

    /**
     * Sends the same request as getIndustryId; the difference is only in which picker isShowAlipay
     * selects when the response arrives.
     */
    private void getIndustryIdWx() {
        if (cmsx01Vo != null) {
            return;
        }
        RequestParams params = new RequestParams(mActivity).get();
        presenter.postData("lajpsadk/CMSX01", params, CMSX01Vo.class);
    }

    /**
     * Loads the earlier submission only for a retry after failure; a fresh entry starts blank.
     */
    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        if (isFailed) {
            this.getMerchantInfo();
        }
    }

    @OnClick({R.id.btn_next, R.id.rl_industryid, R.id.rl_legalidvalid, R.id.rl_industryidwx, R.id.rl_region, R.id.rl_type, R.id.rl_position})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_next:// 下一步
                checkInfoToNext();
                break;
            case R.id.rl_industryid:
                isShowAlipay = true;
                // Uses the cached list when it has entries; otherwise it requests the data and
                // showContentView opens the picker on response.
                if (alipayBeans != null && alipayBeans.size() > 0) {
                    aliPayPV.setPicker(alipayBeans);
                    aliPayPV.show();
                } else {
                    getIndustryId();
                }
                break;
            case R.id.rl_industryidwx:
                isShowAlipay = false;
                if (wxBeans != null && wxBeans.size() > 0) {
                    wechatPV.setPicker(wxBeans);
                    wechatPV.show();
                } else {
                    getIndustryIdWx();
                }
                break;
            case R.id.rl_legalidvalid:
                pvTime.show();
                break;
            case R.id.rl_region: // 地区选择器
                // cityPV already holds all three columns from initJsonData, so it opens with no
                // request.
                cityPV.show();
                break;
            case R.id.rl_type: // 店铺选择器
                getStoreInfo();
                break;
            case R.id.rl_position: // 店铺定位
            // The map screen opens only after coarse location is granted; see requestPermission.
            requestPermission();
                break;
        }
    }

    /**
     * Builds a date-only picker for the ID validity date; the boolean array enables year, month
     * and day and hides hour, minute and second.
     */
    private void initTime() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and the picker starts on 1 January 2000.
        startDate.set(2000, 0, 1);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is stored already formatted with the year, month and day labels, and
                // checkInfoToNext only tests that this string is non-empty.
                offlineVo.legalidvalid = DateUtils.getFormatTime("yyyy年MM月dd日", date.getTime());
                tvLegalidvalid.setText(offlineVo.legalidvalid);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDate(startDate)
                .setTitleText("请选择日期")
                .build();
    }

    // 定位——回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the earlier position untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 1 matches the map activity launched in requestPermission; both extras
            // are stored because checkInfoToNext requires both.
            case 1: // 定位回调
                offlineVo.lng_lat = data.getStringExtra("lng_lat");
                offlineVo.lng_lat_name = data.getStringExtra("lng_lat_name");
                tv_position.setText(data.getStringExtra("lng_lat_name"));
                break;
        }
    }

    @Subscribe
    public void onEvent(OfflineChangedEvent event) {
        // Setting isFinish first makes the overridden finish skip the confirmation dialog.
        isFinish = true;
        finish();
    }

    private boolean isFinish = false;
    @Override
    public void finish() {
        // The first call, for example from back navigation, only shows the dialog; a call made
        // while it is showing, or after isFinish is set, actually finishes.
        if (!backDialog.isShowing() && !isFinish){
            backDialog.show();
        }else {
            super.finish();
        }
    }

    /*
     * 初始化商家信息
     */
    private void initInfo() {
        // An empty company_name is treated as "no earlier data", leaving the form blank.
        if (offlineVo == null || TextUtils.isEmpty(offlineVo.company_name)) {
            return;
        }

        // Only the basic text fields, category names, region and position labels are restored; the
        // remaining values stay in offlineVo and are not shown.
        et_shop_name.setText(offlineVo.company_name);
        et_contact_name.setText(offlineVo.contacts_name);
        et_contact_phone.setText(offlineVo.contacts_phone);
        tv_type.setText(offlineVo.store_class_names);
        tv_region.setText(offlineVo.company_address);
        et_address.setText(offlineVo.company_address_detail);
        tv_position.setText(offlineVo.lng_lat_name);
        et_shop_phone.setText(offlineVo.store_phone);
    }

    /*
     * 检查信息正确性
     */
    private void checkInfoToNext() {
        // Checks run in screen order, and the first failure shows its toast and stops, so only one
        // message appears per tap.
        if (TextUtils.isEmpty(et_shop_name.getText().toString())) {
            showToast("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(et_contact_name.getText().toString())) {
            showToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(et_contact_phone.getText().toString())) {
            showToast("请输入联系电话");
            return;
        }
        // Only the length is tested: any 11 characters pass, and "1380013800" with 10 fails.
        if (et_contact_phone.getText().toString().length() != 11) {
            showToast("请输入11位数联系电话");
            return;
        }
        // Selection fields are checked in offlineVo rather than in their labels, because only the
        // pickers, the dialog and the map result write them.
        if (TextUtils.isEmpty(offlineVo.store_class_ids) || TextUtils.isEmpty(offlineVo.store_class_names)) {
            showToast("请选择经营品类");
            return;
        }
        if (TextUtils.isEmpty(offlineVo.industryid)) {
            showToast("请选择中投支付宝经营类目");
            return;
        }
        if (TextUtils.isEmpty(offlineVo.industryidwx)) {
            showToast("请选择中投微信经营类目");
            return;
        }
        if (TextUtils.isEmpty(offlineVo.company_address) || TextUtils.isEmpty(offlineVo.company_address_ids)) {
            showToast("请选择门店区域");
            return;
        }
        if (TextUtils.isEmpty(et_address.getText().toString())) {
            showToast("请输入门店地址");
            return;
        }
        if (TextUtils.isEmpty(offlineVo.lng_lat) || TextUtils.isEmpty(offlineVo.lng_lat_name)) {
            showToast("请选择门店坐标");
            return;
        }
        if (TextUtils.isEmpty(et_shop_phone.getText().toString())) {
            showToast("请输入门店的联系电话");
            return;
        }
        if (TextUtils.isEmpty(etLegalid.getText().toString())) {
            showToast("请输入联系人身份证号");
            return;
        }
        if (TextUtils.isEmpty(offlineVo.legalidvalid)) {
            showToast("请选择联系人身份证有效期");
            return;
        }

        // 信息正确、跳转下一步
        offlineVo.company_name = et_shop_name.getText().toString();
        offlineVo.contacts_name = et_contact_name.getText().toString();
        offlineVo.contacts_phone = et_contact_phone.getText().toString();
        offlineVo.company_address_detail = et_address.getText().toString();
        offlineVo.store_phone = et_shop_phone.getText().toString();
        offlineVo.legalid = etLegalid.getText().toString();
        // Step 2 receives the filled object and the same isFailed flag.
        startActivity(MerchantOfflineStep2Activity.getIntent(mActivity, offlineVo, isFailed));
    }

    /*
     * 显示步骤
     */
    private void showStep() {
        // Draws the progress indicator: a dark line weighted 0.167, the step circle, then a light
        // line weighted 0.833, so the circle sits about one-sixth along ll_step.
        ImageView iv_line_1 = new ImageView(mActivity);
        iv_line_1.setBackgroundColor(Color.rgb(33, 33, 33));
        LinearLayout.LayoutParams params_line_1 = new LinearLayout.LayoutParams(0, 1, (float) 0.167);
        params_line_1.gravity = Gravity.CENTER_VERTICAL;
        ll_step.addView(iv_line_1, params_line_1);

        ImageView imageView = new ImageView(mActivity);
        imageView.setImageResource(R.drawable.dysj_circle);
        LinearLayout.LayoutParams params_center = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ll_step.addView(imageView, params_center);

        ImageView iv_line_2 = new ImageView(mActivity);
        iv_line_2.setBackgroundColor(Color.rgb(255, 255, 255));
        LinearLayout.LayoutParams params_line_2 = new LinearLayout.LayoutParams(0, 1, (float) 0.833);
        ll_step.addView(iv_line_2, params_line_2);
    }

    /*
     * 权限请求
     */
    private void requestPermission() {
        // requestEach emits one result for the single permission; a granted result opens the map
        // with request code 1, which onActivityResult handles.
        new RxPermissions(mActivity).requestEach(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    startActivityForResult(MerchantMapActivity.getIntent(mActivity), 1);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    showToast("定位权限被拒绝");
                } else {
                    showToast("定位权限被拒绝，请手动打开");
                }
            }
        });
    }

    /**
     * These three lists are parallel for the linked picker: provinces; city names per province;
     * and area names per city per province, so options1, options2 and options3 index all three
     * consistently.
     */
    private ArrayList<CityJsonVo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView cityPV;

    /*
     * 初始化省市区
     */
    private void initJsonData() {
        // Province/city/area data is parsed from the bundled "cityinfo.json" each time the screen
        // is created.
        options1Items = JsonFileUtil.parseData(JsonFileUtil.getJson(this, "cityinfo.json"));

        for (int i = 0; i < options1Items.size(); i++) { // 遍历省份
            ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();// 该省的所有地区列表

            for (int c = 0; c < options1Items.get(i).citys.size(); c++) { // 遍历该省的所有城市
                cityList.add(options1Items.get(i).citys.get(c).name);// 添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();// 该城市的所有地区列表

                // 无地区数据时添加空字符串
                if (options1Items.get(i).citys.get(c).areas == null || options1Items.get(i).citys.get(c).areas.size() == 0) {
                    city_AreaList.add("");
                } else {

                    for (int d = 0; d < options1Items.get(i).citys.get(c).areas.size(); d++) { // 该城市对应地区所有数据
                        city_AreaList.add(options1Items.get(i).citys.get(c).areas.get(d).name);
                    }
                }
                province_AreaList.add(city_AreaList);// 添加该省所有地区数据
            }

            /*
             * 添加城市数据
             */
            options2Items.add(cityList);

            /*
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // 初始化选择器
        cityPV = new OptionsPickerBuilder(MerchantOfflineStep1Activity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Mirrors the "" placeholder: for a city with no areas options3 is 0 but areas is
                // empty, so the area part is left blank instead of indexed.
                boolean noArea = options1Items.get(options1).citys.get(options2).areas == null || options1Items.get(options1).citys.get(options2).areas.size() == 0;
                // Names and adcodes are both joined as "province,city,area"; a city without areas
                // gives a trailing comma, for example "P,C,".
                String address = options1Items.get(options1).name + "," + options1Items.get(options1).citys.get(options2).name + "," + (noArea ? "" : options1Items.get(options1).citys.get(options2).areas.get(options3).name);
                String address_ids = options1Items.get(options1).adcode + "," + options1Items.get(options1).citys.get(options2).adcode + "," + (noArea ? "" : options1Items.get(options1).citys.get(options2).areas.get(options3).adcode);
                tv_region.setText(address);
                offlineVo.company_address = address;            // 店铺区域
                offlineVo.company_address_ids = address_ids;    // 店铺区域id
            }
        }).setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();

        cityPV.setPicker(options1Items, options2Items, options3Items);
    }

    /*
     * 显示店铺
     */
    private void showStore() {
        if (storeDialog == null) {
            storeDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dysj_store_dialog, false)
                    .cancelable(true)
                    .build();
            Window window = storeDialog.getWindow();
            window.setWindowAnimations(R.style.TransDialogAnim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            rvTitle = (RecyclerView) storeDialog.findViewById(R.id.rvTitle);
            rvItem = (RecyclerView) storeDialog.findViewById(R.id.rvItem);
            // The OK button is routed to this activity's onClick, which turns the ticked items
            // into store_class_ids and store_class_names.
            storeDialog.findViewById(R.id.tv_dg_ok).setOnClickListener(this);

            mTitleAdapter = new StoreTitleAdapter();
            mItemAdapter = new StoreItemAdapter();

            rvTitle.setLayoutManager(new LinearLayoutManager(mActivity));
            rvTitle.setAdapter(mTitleAdapter);
            rvTitle.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a title fills the right list with its items and highlights it by
                    // gc_id; mPosition is saved for later item taps.
                    TitleBean title = mTitleAdapter.getData().get(position);
                    mPosition = position;
                    mItemAdapter.setNewData(title.list2);
                    mTitleAdapter.setGcId(title.gc_id);
                    mTitleAdapter.notifyDataSetChanged();
                }
            });

            rvItem.setLayoutManager(new LinearLayoutManager(mActivity));
            rvItem.setAdapter(mItemAdapter);
            rvItem.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ItemBean item = mItemAdapter.getData().get(position);
                    // Toggles the item in place on the shared bean, then titleSelect updates the
                    // parent title's flag.
                    item.is_select = !item.is_select;
                    mItemAdapter.notifyDataSetChanged();
                    titleSelect(mPosition);
                }
            });

            // 选择之前的选择项
            if (!TextUtils.isEmpty(offlineVo.store_class_ids)) {
                resetStore(storeList, offlineVo.store_class_ids.split(" "));
            }

            // 显示请求的店铺类别
            mTitleAdapter.setNewData(storeList);
        } else {
            // All flags are cleared first, dropping toggles that were never confirmed with OK, and
            // then the saved selection is re-applied.
            resetStore(mTitleAdapter.getData());
            // 选择之前的选择项
            if (!TextUtils.isEmpty(offlineVo.store_class_ids)) {
                resetStore(mTitleAdapter.getData(), offlineVo.store_class_ids.split(" "));
            }

            // The item list is emptied and no title is highlighted until the user taps one.
            mItemAdapter.setNewData(null);
            mTitleAdapter.setGcId("");
            mTitleAdapter.notifyDataSetChanged();
        }
        storeDialog.show();
    }

    /*
     * 重置Store
     */
    private void resetStore(List<TitleBean> list) {
        for (TitleBean bean : list) {
            bean.is_select = false;
            for (TitleBean.ItemBean item : bean.list2) {
                item.is_select = false;
            }
        }
    }

    /*
     * 重置Store
     */
    private void resetStore(List<TitleBean> list, String[] ids) {
        // Each pair such as "12,34" marks title 12 and its item 34; the search stops at the first
        // matching title and the first matching item.
        for (String id : ids) {
            String[] split = id.split(",");
            for (TitleBean bean : list) {
                if (bean.gc_id.equals(split[0])) {
                    bean.is_select = true;
                    for (TitleBean.ItemBean item : bean.list2) {
                        if (item.gc_id.equals(split[1])) {
                            item.is_select = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /*
     * 商家选择变化
     */
    private void titleSelect(int mPosition) {
        TitleBean titleBean = mTitleAdapter.getData().get(mPosition);
        boolean is_select = false;
        for (TitleBean.ItemBean mItem : titleBean.list2) {
            if (mItem.is_select) {
                is_select = true;
                break;
            }
        }
        titleBean.is_select = is_select;
        mTitleAdapter.notifyDataSetChanged();
    }

    /*
     * 获取店铺信息
     */
    private void getStoreInfo() {
        // Uses the cached tree when it has entries; otherwise showContentView calls showStore once
        // the goodsClass response arrives.
        if (storeList != null && storeList.size() > 0) {
            showStore();
        } else {
            RequestParams params = new RequestParams(mActivity).get();
            presenter.postData("store_merchant_entry/goodsClass", params, MerchantStoreVo.class);
        }
    }

    /*
     * 获取门店信息
     */
    private void getMerchantInfo() {
        // The request body is the JSON {"store_type":1} sent as the "data" parameter; the response
        // is handled by the list_info branch of showContentView.
        Map<String, Object> data = new ArrayMap<>();
        data.put("store_type", 1);
        RequestParams params = new RequestParams(mActivity)
                .put("data", JSON.toJSONString(data))
                .get();
        presenter.postData("store_merchant_entry/list_info", params, MerchantOfflineVo.class);
    }

    /*
     * 获取选择的品类
     */
    private void getStoreSelect(List<TitleBean> list) {
        // Walks every title and item, so selections under titles not currently shown are included;
        // for title 3 with items 7 and 8 ticked, ids becomes "3,7 3,8 ".
        StringBuffer ids = new StringBuffer();
        StringBuffer names = new StringBuffer();
        for (TitleBean bean : list) {
            for (TitleBean.ItemBean item : bean.list2) {
                if (item.is_select) {
                    ids.append(bean.gc_id + "," + item.gc_id + " ");
                    names.append(bean.gc_name + "," + item.gc_name + " ");
                }
            }
        }

        // If nothing is ticked, the toast is shown and the previous category values in offlineVo
        // are left as they were.
        if (TextUtils.isEmpty(ids.toString())) {
            showToast("请选择经营品类");
            return;
        }

        // 品类选择正确
        offlineVo.store_class_ids = ids.substring(0, ids.length() - 1);
        offlineVo.store_class_names = names.substring(0, names.length() - 1);
        tv_type.setText(offlineVo.store_class_names);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dg_ok:          // dialog 确定
                // Ignores the tap if the tree has not arrived yet.
                if (storeList == null) {
                    return;
                }

                // 获取选择的品类
                getStoreSelect(storeList);
                // The dialog closes even when getStoreSelect rejected an empty selection.
                storeDialog.dismiss();
                break;
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_merchant_offline_step1;
    }
}
