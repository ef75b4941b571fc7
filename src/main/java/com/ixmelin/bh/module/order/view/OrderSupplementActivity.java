/*
 * Lets the user report a missed Taobao order by entering its order number and uploading a
 * screenshot of it. Tapping the picture row opens the picker, and the first picked image is
 * Base64-encoded and posted. The upload reply fills imageUrl and imageName, shows the image and
 * hides the hint text. The title's right button checks both inputs before posting the order number
 * with imageName. A successful submission sets RESULT_OK and closes the screen, so an upload reply
 * must arrive before a submit can pass the check.
 */
package com.ixmelin.bh.module.order.view;

import android.app.Activity;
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
import com.luck.picture.lib.entity.LocalMedia;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.enter.vo.UploadPicVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperPickerActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.Base64Utils;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;
import java.util.Map;

/**
 * 淘宝补单Activity
 */
public class OrderSupplementActivity extends WrapperPickerActivity<MvpBasePresenter> {

    @BindView(R.id.tv_order_supplement_text)
    TextView tv_order_supplement_text;
    @BindView(R.id.et_order_supplement_no)
    EditText et_order_supplement_no;
    @BindView(R.id.iv_order_supplement_image)
    ImageView iv_order_supplement_image;

    /**
     * Set only by the upload reply and empty until an upload succeeds, which is what blocks
     * submission; imageName, not imageUrl, is the value sent as order_pic.
     */
    public String imageUrl = "";
    public String imageName = "";

    /**
     * A plain launch intent with no extras; a caller sees the RESULT_OK set on success only if it
     * started this screen for a result.
     */
    public static Intent getIntent(Context mContext) {
        return new Intent(mContext, OrderSupplementActivity.class);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_order_supplement;
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("淘宝补单");
        titleView.setRightText("完成")
                 .setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
                     // Checks run in order: first the order number, trimmed so whitespace-only
                     // input counts as empty, then the uploaded image. Only the first missing item
                     // is reported, and nothing is sent until both pass.
                     @Override
                     public void onClick(View v) {
                         //提交
                         if (TextUtils.isEmpty(et_order_supplement_no.getText().toString().trim())) {
                             showToast("请输入订单编号");
                         } else if (TextUtils.isEmpty(imageUrl)) {
                             showToast("请上传订单截图");
                         } else {
                             saveSupplementData();
                         }
                     }
                 });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    /**
     * Both network replies land here and are told apart by a substring of the request URL, so each
     * branch must match the path posted in uploadPic or saveSupplementData.
     */
    @Override
    public void showContentView(String url, int code, BaseVo resultVo) {
        //淘宝上传图片的回调
        if (url.contains("member_order/upload_pic")) {
            // The cast holds because uploadPic names UploadPicVo as the response class for this
            // path.
            UploadPicVo vo = (UploadPicVo) resultVo;
            imageUrl = vo.pic_url;
            imageName = vo.pic_name;
            ImageManager.load(mActivity, iv_order_supplement_image, imageUrl);
            // A later upload overwrites both fields and reloads the image; the hint text stays
            // hidden.
            tv_order_supplement_text.setVisibility(View.GONE);
        } else if (url.contains("member_order/rep_order_post")) {
            //上传补单订单信息
            showToast("提交成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(ResponseInfo response) {
        super.onError(response);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.rl_supplement_pictrue})
    void click(View v) {
        switch (v.getId()) {
            case R.id.rl_supplement_pictrue:
                //上传图片
                showPictureSelector(1, true, true);
                break;
        }
    }

    @Override
    public void obtainMediaResult(List<LocalMedia> result) {
        // A null or empty result, or a first entry without a path, is ignored, so any earlier
        // upload is kept.
        if (result != null && !result.isEmpty()) {
            LocalMedia localMedia = result.get(0);
            if (localMedia == null || TextUtils.isEmpty(localMedia.getPath())) {
                return;
            }
            uploadPic(localMedia.getPath());
        }
    }

    //上传淘宝订单截图
    private void uploadPic(String pic) {
        Map<String, String> map = new ArrayMap<>();
        // The picked file is sent inline as Base64 text inside the JSON data field, not as a
        // separate file part.
        String bitmapToString = Base64Utils.bitmapToString(pic);
        map.put("pic", bitmapToString);
        presenter.postData("member_order/upload_pic", new RequestParams(mActivity).put("data", JSON.toJSONString(map))
                                                                                   .get(), UploadPicVo.class);
    }

    //上传淘宝补单订单信息
    private void saveSupplementData() {
        Map<String, String> map = new ArrayMap<>();
        // Sends the order number as typed, untrimmed; the screenshot is identified by imageName
        // and type is fixed to tbk.
        map.put("order_id", et_order_supplement_no.getText().toString());
        map.put("order_pic", imageName);
        map.put("type", "tbk");
        presenter.postData("member_order/rep_order_post", new RequestParams(mActivity).put("data", JSON.toJSONString(map))
                                                                                      .get(), BaseVo.class);
    }
}
