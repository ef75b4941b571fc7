/*
 * Collects a user's personal credit details, prefills them from the server when the screen opens,
 * and posts the completed form back. Name, age and ID number are read from the edit boxes at
 * submit time. Gender, education, marriage and employment come from single-choice dialogs, and the
 * four photo URLs come from image uploads; all of these end up in the private String fields that
 * savePersonalInfo serialises. A photo tap records the target slot in type, the picked image then
 * goes through obtainMediaResult and changePhoto, and showContentView routes each server reply by
 * a substring of its URL. A save reply with code 10000 moves on to CreditScoreApplyActivity.
 */
package com.ixmelin.bh.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertSingleChoiceDialog;
import com.ixmelin.bh.basic.ChoiceBean;
import com.ixmelin.bh.module.enter.vo.UploadPicVo;
import com.ixmelin.bh.module.wallet.vo.PersonCreditVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperPickerActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.Base64Utils;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends the picker base so that obtainMediaResult receives the images chosen through
 * showPictureSelector; requests go through the inherited presenter and every reply comes back in
 * showContentView.
 */
public class CreditApplyActivity extends WrapperPickerActivity<MvpBasePresenter> {

    /*---- 性别 ----*/
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /* ---教育 */
    @BindView(R.id.tv_education)
    TextView tvEducation;
    /* ---婚姻 */
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    /* ---就业状态 */
    @BindView(R.id.tv_job)
    TextView tvJob;
    /* ---姓名 */
    @BindView(R.id.edit_name)
    EditText editName;
    /* ---身份证 */
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    /* ---年龄 */
    @BindView(R.id.edit_age)
    EditText editAge;

    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    /* ---身份证正面 */
    @BindView(R.id.img_card_font)
    ImageView imgCardFont;
    /* ---身份证背面 */
    @BindView(R.id.img_card_back)
    ImageView imgCardBack;
    @BindView(R.id.tv_money_other)
    TextView tvMoneyOther;
    /* ---上传其他财产证件 */
    @BindView(R.id.img_money_font)
    ImageView imgMoneyFont;
    /* ---上传其他财产证件 */
    @BindView(R.id.img_money_back)
    ImageView imgMoneyBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Form values sent by savePersonalInfo. They start null and are filled by the GetPersonalInfo
     * reply, the choice dialogs, photo uploads or, for age, name and idcard, the edit boxes at
     * submit time; the submit checks treat null and empty alike through TextUtils.isEmpty.
     */
    private String age;
    private String employment;
    private String gender;
    private String cardPositive;
    private String cardReverse;
    private String marriage;
    private String education;
    private String property1;
    private String property2;
    private String name;
    private String idcard;

    /**
     * Each dialog is built on its first tap and then reused, so its options and listener are fixed
     * from that first build; the option list built on later taps is thrown away.
     */
    private AlertSingleChoiceDialog dialogSex, dialogEducation, dialogMarry, dialogEmploy;

    /**
     * Picks which photo slot the next upload fills: 1 ID front, 2 ID back, 3 property1
     * (img_money_font), 4 property2 (img_money_back). It is set on tap, before the picker opens.
     */
    private int type = 1;

    /**
     * The slot of the upload last sent, copied from type when the request goes out.
     */
    private int uploadType = 1;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing instance in the task come to the front with the
     * activities above it finished, instead of stacking a second copy.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, CreditApplyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void loadData(Bundle savedState, Intent intent) {
        // Prefills the form as soon as the screen loads; the reply is handled in the
        // Credit/GetPersonalInfo branch of showContentView.
        getPersonalInfo();
    }

    @Override
    protected void initView(Bundle savedState, TitleView titleView, Intent intent) {
        titleView.setCenterText("信用申请");
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_credit_apply;
    }


    /**
     * One handler for every tappable view wired in the binding class; the view id decides whether
     * to open the photo picker, a choice dialog, or run the submit checks.
     */
    @OnClick({R.id.tv_sex, R.id.tv_education, R.id.tv_marry, R.id.tv_job, R.id.img_card_font, R.id.img_card_back,
            R.id.img_money_font, R.id.img_money_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_card_back:
                // type must be set before the picker opens, because changePhoto reads it when the
                // chosen image comes back; the four photo cases differ only in this value.
                type = 2;
                showPictureSelector(1, true, true, false, false);
                break;
            case R.id.img_card_font:
                type = 1;
                showPictureSelector(1, true, true, false, false);
                break;
            case R.id.img_money_back:
                type = 4;
                showPictureSelector(1, true, true, false, false);
                break;
            case R.id.img_money_font:
                type = 3;
                showPictureSelector(1, true, true, false, false);
                break;
            case R.id.tv_education: {//教育
                String[] arr = new String[]{"博士", "研究生", "本科", "大专", "其他"};
                List<ChoiceBean> content = new ArrayList<>();
                // Every option starts unselected.
                for (int i = 0; i < arr.length; i++) content.add(new ChoiceBean(arr[i], false));
                if (dialogEducation == null) {
                    dialogEducation = new AlertSingleChoiceDialog(mActivity)
                            .setContent(content)
                            .setTitle("学历")
                            .setConfirm(new AlertSingleChoiceDialog.OnAlertClickListener() {
                                @Override
                                public void onClick(String s) {
                                    // The chosen label itself is what gets stored and submitted,
                                    // e.g. picking 本科 stores that exact string in education.
                                    education = s;
                                    tvEducation.setText(s);
                                }
                            });
                }
                dialogEducation.show();
                break;
            }
            case R.id.tv_job: {//就业
                String[] arr = new String[]{"已就业", "待业"};
                List<ChoiceBean> content = new ArrayList<>();
                for (int i = 0; i < arr.length; i++) content.add(new ChoiceBean(arr[i], false));

                if (dialogEmploy == null) {
                    dialogEmploy = new AlertSingleChoiceDialog(mActivity)
                            .setContent(content)
                            .setTitle("就业状况")
                            .setConfirm(new AlertSingleChoiceDialog.OnAlertClickListener() {
                                @Override
                                public void onClick(String s) {
                                    employment = s;
                                    tvJob.setText(s);
                                }
                            });
                }

                dialogEmploy.show();
                break;
            }
            case R.id.tv_marry: {//婚姻
                String[] arr = new String[]{"已婚", "未婚"};
                List<ChoiceBean> content = new ArrayList<>();
                for (int i = 0; i < arr.length; i++) content.add(new ChoiceBean(arr[i], false));
                if (dialogMarry == null) {
                    dialogMarry = new AlertSingleChoiceDialog(mActivity)
                            .setContent(content)
                            .setTitle("婚姻状况")
                            .setConfirm(new AlertSingleChoiceDialog.OnAlertClickListener() {
                                @Override
                                public void onClick(String s) {
                                    marriage = s;
                                    tvMarry.setText(s);
                                }
                            });
                }
                dialogMarry.show();
                break;
            }
            case R.id.tv_sex: {//性别
                String[] arr = new String[]{"男", "女"};
                List<ChoiceBean> content = new ArrayList<>();
                for (int i = 0; i < arr.length; i++) content.add(new ChoiceBean(arr[i], false));
                if (dialogSex == null) {
                    dialogSex = new AlertSingleChoiceDialog(mActivity)
                            .setContent(content)
                            .setTitle("性别")
                            .setConfirm(new AlertSingleChoiceDialog.OnAlertClickListener() {
                                @Override
                                public void onClick(String s) {
                                    gender = s;
                                    tvSex.setText(s);
                                }
                            });
                }
                dialogSex.show();
                break;
            }
            case R.id.tv_submit: {//提交
                // Only these three values are refreshed from the edit boxes here; the other eight
                // keep whatever the dialogs, uploads or the GetPersonalInfo reply last set.
                name = editName.getText().toString();
                age = editAge.getText().toString();
                idcard = editIdCard.getText().toString();

                // Checks run in a fixed order and stop at the first empty value, so one tap shows
                // at most one toast; they only test for emptiness, and the text of the name, ID
                // number or age is not parsed.
                if (TextUtils.isEmpty(name)) {
                    showToast("名字不能为空");
                    return;
                }

                if (TextUtils.isEmpty(idcard)) {
                    showToast("身份证号错误");
                    return;
                }

                if (TextUtils.isEmpty(age)) {
                    showToast("请输入正确的年龄");
                    return;
                }

                if (TextUtils.isEmpty(gender)) {
                    showToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(marriage)) {
                    showToast("请选择婚姻状况");
                    return;
                }
                if (TextUtils.isEmpty(education)) {
                    showToast("请选择学历");
                    return;
                }
                if (TextUtils.isEmpty(employment)) {
                    showToast("请选择就业状态");
                    return;
                }
                // The photo fields are set only by a finished upload or by the GetPersonalInfo
                // reply, so a user whose saved record already holds them can submit without
                // picking new images.
                if (TextUtils.isEmpty(cardPositive)) {
                    showToast("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(cardReverse)) {
                    showToast("请上传身份证反面照");
                    return;
                }
                if (TextUtils.isEmpty(property1)) {
                    showToast("请上传其他财产证明正面照");
                    return;
                }

                if (TextUtils.isEmpty(property2)) {
                    showToast("请上传其他财产证明反面照");
                    return;
                }
                // Reached only when all eleven values are non-empty.
                savePersonalInfo();
                break;
            }
        }
    }

    private void savePersonalInfo() {
        // All eleven form values go into one map, which is turned into a JSON string and sent as
        // the single data parameter; the reply arrives in showContentView typed as BaseVo.
        Map<String, String> data = new ArrayMap<>();
        data.put("age", age);
        data.put("employment", employment);
        data.put("gender", gender);
        data.put("cardPositive", cardPositive);
        data.put("marriage", marriage);
        data.put("education", education);
        data.put("property1", property1);
        data.put("property2", property2);
        data.put("name", name);
        data.put("cardReverse", cardReverse);
        data.put("idcard", idcard);

        RequestParams rp = new RequestParams(mActivity);
        rp.put("data", JSON.toJSONString(data));
        presenter.postData2("Credit/SavePersonalInfo", AppConfig.HOST_1, rp.get(), BaseVo.class);
    }

    private void getPersonalInfo() {
        // An empty map still serialises to an empty JSON object, so this request carries the same
        // data parameter as the save call.
        Map<String, String> data = new ArrayMap<>();
        RequestParams rp = new RequestParams(mActivity);
        rp.put("data", JSON.toJSONString(data));
        presenter.postData2("Credit/GetPersonalInfo", AppConfig.HOST_1, rp.get(), PersonCreditVo.class);
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
        if (url.contains("store_merchant_entry/ajaxUploadImage")) {
            // The cast relies on changePhoto having asked for UploadPicVo on this endpoint.
            UploadPicVo bean = (UploadPicVo) vo;
            // The slot comes from type as it was when the upload request was sent.
            switch (uploadType) {
                case 1:
                    cardPositive = bean.pic_url;
                    Glide.with(this).load(bean.pic_url).into(imgCardFont);
                    break;
                case 2:
                    cardReverse = bean.pic_url;
                    Glide.with(this).load(bean.pic_url).into(imgCardBack);
                    break;
                case 3:
                    property1 = bean.pic_url;
                    Glide.with(this).load(bean.pic_url).into(imgMoneyFont);
                    break;
                case 4:
                    property2 = bean.pic_url;
                    Glide.with(this).load(bean.pic_url).into(imgMoneyBack);
                    break;
            }
        } else if (url.contains("Credit/SavePersonalInfo")) {
            // Any other code stays on this screen, with nothing shown from this branch.
            if (code != 10000) {
                return;
            }
            startActivity(CreditScoreApplyActivity.getIntent(this));
        } else if (url.contains("Credit/GetPersonalInfo")) {
            // Cast matches the PersonCreditVo class passed in getPersonalInfo. Every field is
            // overwritten, with null too where the reply has no value, and such a null blocks
            // submission until that value is set again.
            PersonCreditVo info = (PersonCreditVo) vo;
            age = info.Age;
            employment = info.Employment;
            gender = info.Gender;
            cardPositive = info.CardPositive;
            marriage = info.Marriage;
            education = info.Education;
            property1 = info.Property1;
            property2 = info.Property2;
            name = info.Name;
            cardReverse = info.CardReverse;
            idcard = info.CardNo;

            // The views are set from the fields just assigned, so what the screen shows and what a
            // submit sends start out the same.
            editAge.setText(age);
            editIdCard.setText(idcard);
            editName.setText(name);
            tvEducation.setText(education);
            tvJob.setText(employment);
            tvMarry.setText(marriage);
            tvSex.setText(gender);

            // Unlike upload replies, which go straight to Glide, these loads go through
            // ImageManager and pass the same drawable for both drawable arguments.
            ImageManager.load(this,imgCardFont, cardPositive, R.drawable.kuangkuaang, R.drawable.kuangkuaang);
            ImageManager.load(this,imgCardBack, cardReverse, R.drawable.kuangkuaang, R.drawable.kuangkuaang);
            ImageManager.load(this,imgMoneyFont, property1, R.drawable.kuangkuaang, R.drawable.kuangkuaang);
            ImageManager.load(this,imgMoneyBack, property2, R.drawable.kuangkuaang, R.drawable.kuangkuaang);
        }
    }

    @Override
    public void obtainMediaResult(List<LocalMedia> result) {
        // Only the first picked item is used; an empty result, a null item or an empty path stops
        // here with no upload, leaving type and uploadType unchanged.
        if (result == null || result.isEmpty()) return;
        LocalMedia localMedia = result.get(0);
        if (localMedia == null || TextUtils.isEmpty(localMedia.getPath())) return;
        changePhoto(localMedia.getPath());
    }

    private void changePhoto(String path) {
        Map<String, String> data = new ArrayMap<>();
        // The image file is encoded as a Base64 string and sent inline inside the JSON data
        // parameter.
        data.put("pic", Base64Utils.bitmapToString(path));
        // Copying type here ties the reply to the slot tapped when this upload started, so a later
        // tap that only changes type does not redirect it; starting a second upload before the
        // first reply does replace the slot.
        uploadType = type;
        presenter.postData("store_merchant_entry/ajaxUploadImage",
                new RequestParams(mActivity).put("data", JSON.toJSONString(data)).get(),
                UploadPicVo.class);
    }
}
