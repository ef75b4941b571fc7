/*
 * Takes a step code and the current picture url as extras and shows the picture. Its button opens
 * the picker inherited from WrapperPickerActivity. The chosen picture arrives in obtainMediaResult
 * and goes to upload as Base64 inside a JSON "data" parameter. The presenter's reply comes back in
 * showContentView, which posts the event and closes the screen only when a url was returned.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.UploadPicEvent;
import com.ixmelin.bh.module.enter.vo.UploadPicVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperPickerActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.Base64Utils;
import com.ixmelin.wrapper.utils.RequestParams;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Shows an onboarding picture that is already uploaded and lets the user replace it. The new
 * picture is uploaded, and its url goes back to the step screens as UploadPicEvent(url, type);
 * type is the step's code (10001..10007) for the picture.
 */
public class UploadImageActivity extends WrapperPickerActivity<MvpBasePresenter> {
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Step code from the "type" extra. It is protected so UploadImageExampleActivity can set it in
     * its own initView. It is 0 when the extra is missing, and getPicName turns 0 into the generic
     * name.
     */
    protected int type;

    public static Intent getIntent(Context context, int type, String imageUrl) {
        return new Intent(context, UploadImageActivity.class)
                .putExtra("type", type)
                .putExtra("url", imageUrl);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        type = intent.getIntExtra("type", 0);
        titleView.setCenterText(getPicName());
        tv_tip.setText("已上传的" + getPicName());
        // The same drawable is passed for both the loading and the failure image.
        ImageManager.load(this, iv_pic, intent.getStringExtra("url"), R.drawable.kuangkuaang, R.drawable.kuangkuaang);
        btn_confirm.setText("重新上传");
    }

    /**
     * Empty, because the picture to show arrives in the intent.
     */
    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    /**
     * The picture each step code stands for.
     */
    protected String getPicName() {
        // For example, type 10003 gives 门脸照片, and an unknown code such as 0 falls through to 照片.
        switch (type) {
            case 10001:
                return "身份证照片";
            case 10002:
                return "营业执照照片";
            case 10003:
                return "门脸照片";
            case 10004:
                return "店内环境照片";
            case 10005:
                return "商标图";
            case 10006:
                return "餐饮许可证照片";
            case 10007:
                return "开户银行许可证";
            default:
                return "照片";
        }
    }

    @OnClick({R.id.btn_confirm})
    void click(View v) {
        showPictureSelector(1, true, true);
    }

    @Override
    public void obtainMediaResult(List<LocalMedia> result) {
        // Only the first picked item is used. An empty pick, or one with no path, is ignored
        // without a message.
        if (result == null || result.isEmpty()) return;
        LocalMedia localMedia = result.get(0);
        if (localMedia == null || TextUtils.isEmpty(localMedia.getPath())) return;
        upload(localMedia.getPath());
    }

    private void upload(String path) {
        Map<String, String> data = new ArrayMap<>();
        // For example, data becomes {"pic":"<Base64 of the image>"} and is sent as the JSON text
        // of the single "data" parameter.
        data.put("pic", Base64Utils.bitmapToString(path));
        presenter.postData("store_merchant_entry/ajaxUploadImage",
                new RequestParams(mActivity).put("data", JSON.toJSONString(data)).get(),
                UploadPicVo.class);
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
        // Replies are matched by url, so replies to any other request are ignored here.
        if (url.contains("store_merchant_entry/ajaxUploadImage")) {
            UploadPicVo picVo = (UploadPicVo) vo;
            // An empty pic_url leaves the screen open so the user can pick again.
            if (TextUtils.isEmpty(picVo.pic_url)) {
                showToast("上传失败，请重试");
                return;
            }
            // The type tells the receiving step screen which picture the url belongs to.
            EventBus.getDefault().post(new UploadPicEvent(picVo.pic_url, type));
            finish();
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_upload_image;
    }
}
