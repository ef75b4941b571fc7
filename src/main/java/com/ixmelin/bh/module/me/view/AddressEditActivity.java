/*
 * Lets the user create or edit a delivery address and delete an existing one. initView reads the
 * mode from the intent and either fills the form from the passed address or starts a blank one. It
 * then builds a three-level province, city and area picker from a bundled JSON file. The picker
 * writes the region text and ids straight into addressVo, while name, phone and street are copied
 * in only after checkInfo validates them. The confirmed object is posted as JSON, and
 * showContentView closes the screen with RESULT_OK once the add, edit or delete call returns code
 * 10000.
 */
package com.ixmelin.bh.module.me.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.enter.vo.CityJsonVo;
import com.ixmelin.bh.module.me.vo.AddressVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.JsonFileUtil;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;

public class AddressEditActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.rl_region)
    RelativeLayout rl_region;
    @BindView(R.id.ll_default)
    LinearLayout ll_default;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.iv_default)
    ImageView iv_default;

    /**
     * Read from the select_mode extra, which neither getIntent overload sets, so it stays false
     * unless a caller adds it; when true the delete row is hidden.
     */
    private boolean selectMode;
    private boolean isEdit;
    /**
     * The single object the form edits. In edit mode it comes from the vo extra, otherwise it is a
     * new empty one, and both the picker and checkInfo write into it.
     */
    private AddressVo.ListBean addressVo;
    public static Intent getIntent(Context context, boolean isEdit, AddressVo.ListBean addressVo) {
        return new Intent(context, AddressEditActivity.class).putExtra("is_edit", isEdit).putExtra("vo", addressVo);
    }

    public static Intent getIntent(Context context,boolean isEdit) {
        return new Intent(context, AddressEditActivity.class).putExtra("is_edit", isEdit);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        isEdit = intent.getBooleanExtra("is_edit", false);
        selectMode = intent.getBooleanExtra("select_mode", false);

        if (isEdit) {
            // Edit mode reads the vo extra, which only the three-argument getIntent adds.
            addressVo = (AddressVo.ListBean) intent.getSerializableExtra("vo");
            titleView.setCenterText("编辑地址");
            rl_delete.setVisibility(selectMode ? View.GONE : View.VISIBLE); // 选择收货地址模式隐藏删除按钮
            et_contact_name.setText(addressVo.true_name);
            et_contact_phone.setText(addressVo.mob_phone);
            tv_region.setText(addressVo.area_info);
            et_address.setText(addressVo.address);
            iv_default.setImageResource(addressVo.is_default ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);
        } else {
            addressVo = new AddressVo.ListBean();
            titleView.setCenterText("创建地址");
        }

        titleView.setRightText("保存").setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInfo();
            }
        });

        initJsonData();
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @OnClick({R.id.rl_region, R.id.ll_default, R.id.rl_delete})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_region:
                // cityPV is built in initView, so the picker exists before any click can reach
                // here.
                cityPV.show();
                break;
            case R.id.ll_default:
                // Toggles the flag on the object itself and redraws the checkbox to match; the
                // value is sent with the next save.
                addressVo.is_default = !addressVo.is_default;
                iv_default.setImageResource(addressVo.is_default ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);
                break;
            case R.id.rl_delete:
                new AlertTipsDialog(mActivity).setContent("是否删除收货地址？").showImage()
                        .setCancel("取消", null)
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                deleteAddress();
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int code, BaseVo info) {
        // The three branches differ only in the delete toast; a code other than 10000 leaves the
        // screen open with no message from this method.
        if (url.contains("member_address/address_add")) {
            if (code != 10000) {
                return;
            }

            setResult(Activity.RESULT_OK);
            finish();
        } else if (url.contains("member_address/address_edit")) {
            if (code != 10000) {
                return;
            }

            setResult(Activity.RESULT_OK);
            finish();
        } else if (url.contains("member_address/address_del")) {
            if (code != 10000) {
                return;
            }

            showToast("删除成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void checkInfo() {
        if (TextUtils.isEmpty(et_contact_name.getText().toString())){
            showToast("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(et_contact_phone.getText().toString())){
            showToast("请输入手机号码");
            return;
        }
        // Only the character count is checked, so a 10-character entry is rejected while any 11
        // characters pass.
        if (et_contact_phone.getText().toString().length()!= 11){
            showToast("请输入11位数手机号码");
            return;
        }
        // Requires the text and both ids that the picker sets. A city with no areas leaves area_id
        // null, so choosing such a city fails this check.
        if (TextUtils.isEmpty(addressVo.area_info) || TextUtils.isEmpty(addressVo.area_id) || TextUtils.isEmpty(addressVo.city_id)){
            showToast("请选择所在市区");
            return;
        }
        if (TextUtils.isEmpty(et_address.getText().toString())){
            showToast("请输入详细地址");
            return;
        }
        // Form text is copied into addressVo only after every check passes, so a failed check
        // leaves the earlier values in place.
        addressVo.true_name = et_contact_name.getText().toString();
        addressVo.mob_phone = et_contact_phone.getText().toString();
        addressVo.address = et_address.getText().toString();

        new AlertTipsDialog(mActivity).setContent("请确认收货地址是否准确？").showImage()
                .setCancel("取消", null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        // isEdit picks the endpoint; both paths send the same serialized object.
                        if (isEdit) {
                            editAddress();
                        } else {
                            addAddress();
                        }
                    }
                }).show();
    }

    private void addAddress() {
        // fastjson serializes the whole addressVo under the data key.
        presenter.postData("member_address/address_add", new RequestParams(mActivity).put("data", JSON.toJSONString(addressVo)).get(), BaseVo.class);
    }

    private void editAddress() {
        presenter.postData("member_address/address_edit", new RequestParams(mActivity).put("data", JSON.toJSONString(addressVo)).get(), BaseVo.class);
    }

    private void deleteAddress() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // A delete sends only the id, wrapped in a one-entry map and serialized to JSON.
        arrayMap.put("address_id", addressVo.address_id);
        presenter.postData("member_address/address_del", new RequestParams(mActivity).put("data", JSON.toJSONString(arrayMap)).get(), BaseVo.class);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_address_edit;
    }

    private OptionsPickerView cityPV;
    /**
     * The three picker levels are parallel lists: options2Items[i] holds the city names of
     * province i, and options3Items[i][j] holds the area names of city j in that province.
     */
    private ArrayList<CityJsonVo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void initJsonData() {
        ArrayList<CityJsonVo> cityCsonVos = JsonFileUtil.parseData(JsonFileUtil.getJson(this, "cityinfo.json"));
        options1Items = cityCsonVos;

        for (int i = 0; i < cityCsonVos.size(); i++) {
            //该省的城市列表
            ArrayList<String> cityList = new ArrayList<>();
            //渲染该省的城市的区域列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();

            for (int j = 0; j < cityCsonVos.get(i).citys.size(); j++) {
                cityList.add(cityCsonVos.get(i).citys.get(j).name);
                ArrayList<String> city_AreaList = new ArrayList<>();

                // A city without areas still gets one empty-string entry so the third column has a
                // row for it. For example, a province whose only city has no areas yields [[""]]
                // in its options3Items slot.
                if (cityCsonVos.get(i).citys.get(j).areas == null || cityCsonVos.get(i).citys.get(j).areas.size() == 0) {
                    city_AreaList.add("");
                } else {
                    for (int k = 0; k < cityCsonVos.get(i).citys.get(j).areas.size(); k++) {
                        city_AreaList.add(cityCsonVos.get(i).citys.get(j).areas.get(k).name);
                    }
                }
                //添加该省所有地区的数据
                province_AreaList.add(city_AreaList);
            }
            //添加城市数据
            options2Items.add(cityList);
            //添加地区数据
            options3Items.add(province_AreaList);
        }

        cityPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // hasArea guards against that placeholder. With a null or empty areas list, index
                // 0 of the third column is not a real area, so the text is only province and city,
                // such as "P C" instead of "P C A".
                boolean hasArea = options1Items.get(options1).citys.get(options2).areas != null
                        && options1Items.get(options1).citys.get(options2).areas.size() > options3;
                String area_info = options1Items.get(options1).name + " " + options1Items.get(options1).citys.get(options2).name +
                        (hasArea ? " " + options1Items.get(options1).citys.get(options2).areas.get(options3).name : "");
                tv_region.setText(area_info);
                addressVo.area_info = area_info;

                // city_id comes from the city's adcode and area_id from the chosen area's adcode,
                // both turned into strings.
                addressVo.city_id = String.valueOf(options1Items.get(options1).citys.get(options2).adcode);
                addressVo.area_id = hasArea ? String.valueOf(options1Items.get(options1).citys.get(options2).areas.get(options3).adcode) : null;
            }
        }).setTitleText("").setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();

        cityPV.setPicker(options1Items, options2Items, options3Items);
    }
}
