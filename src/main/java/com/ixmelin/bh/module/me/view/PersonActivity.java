/*
 * Shows a user's profile (avatar, nickname and masked phone) from a MeVo passed in, and lets the
 * user change each item. Picked images arrive in obtainMediaResult and are uploaded as Base64; the
 * reply in showContentView updates the image. The nickname is edited in ModifyNameActivity and
 * read back in onActivityResult, and phone changes arrive as MobileChangeEvent. These handlers
 * write into the shared vo, and isChanged makes finish() return vo to the caller with RESULT_OK.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.MobileChangeEvent;
import com.ixmelin.bh.module.enter.vo.UploadPicVo;
import com.ixmelin.bh.module.me.vo.MeVo;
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

import org.greenrobot.eventbus.Subscribe;

public class PersonActivity extends WrapperPickerActivity<MvpBasePresenter> {
    public static final int SIGN_MODIFY_NICK=10001;
    @BindView(R.id.iv_image_header)
    SelectableRoundedImageView iv_image_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Shared profile object that the handlers write into and finish() returns.
     */
    private MeVo vo;
    /**
     * Set when the avatar, nickname or phone binding has changed; finish() reads it to decide
     * whether to return a result.
     */
    private boolean isChanged=false;

    public static Intent getIntent(Context context, MeVo data){
        return new Intent(context, PersonActivity.class).putExtra("vo",data);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("个人信息");
        vo= (MeVo) intent.getSerializableExtra("vo");
        // Without a profile, the views keep their layout defaults.
        if(vo==null)return;
        ImageManager.load(mActivity,iv_image_header,vo.avatar);
        tv_name.setText(vo.user_name);
        setTvPhone();
    }

    @Override
    public void showContentView(String uri, int requestCode, BaseVo data) {
        // Only the avatar upload reply is handled here; the returned path replaces vo.avatar and
        // is loaded into the header image.
        if(uri.contains("member_change/uploadAvt")){
            UploadPicVo vo= (UploadPicVo) data;
            isChanged=true;
            this.vo.avatar=vo.path;
            Glide.with(this).load(this.vo.avatar).into(iv_image_header);
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
    }

    @Override
    public void finish() {
        // Because the result is set inside finish(), any close that goes through finish() reports
        // the changes.
        if(isChanged){
            setResult(RESULT_OK,new Intent().putExtra("vo",vo));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.rl_head,R.id.rl_name,R.id.rl_phone})
    void click(View view){
        switch (view.getId()){
            case R.id.rl_head:
                // The arguments pass to the picker base class; the chosen media come back in
                // obtainMediaResult.
                showPictureSelector(1,true,true,true,true);
                break;
            case R.id.rl_name:
                startActivityForResult(ModifyNameActivity.getIntent(mActivity,vo.user_name),SIGN_MODIFY_NICK);
                break;
            case R.id.rl_phone:
                // A bound number opens UnbindPhoneActivity with the displayed masked text and
                // true. Otherwise ResetPhoneActivity is opened with no extras.
                if(vo.mobile_bind){
                    startActivity(UnbindPhoneActivity.getIntent(mActivity,tv_phone.getText().toString(),true));
                }else{
                    startActivity(ResetPhoneActivity.getIntent(mActivity));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the nickname request changes anything; data is expected to carry
        // the "nick" extra.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case SIGN_MODIFY_NICK:
                        vo.user_name=data.getStringExtra("nick");
                        tv_name.setText(vo.user_name);
                        isChanged=true;
                        break;
                }
                break;
        }
    }

    @Override
    public void obtainMediaResult(List<LocalMedia> result) {
        if(result==null||result.isEmpty())return;
        LocalMedia data=result.get(0);
        // Only the first picked item is used, and the upload sends its cropped path.
        if (data == null || TextUtils.isEmpty(data.getPath())) {
            return;
        }
        changePhoto(data.getCutPath());
    }

    @Subscribe
    public void loginChanged(MobileChangeEvent event){
        // A bound event stores the new number without setting isChanged. An unbound event clears
        // the flag and marks a change only if the number had been bound.
        if(event.mobile_bind){
            vo.mobile_bind=true;
            vo.mobile=event.mobile;
        }else{
            if(vo.mobile_bind){
                vo.mobile_bind=false;
                isChanged=true;
            }
        }
        setTvPhone();
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_person;
    }

    private void changePhoto(String path){
        Map<String,Object> map = new ArrayMap<>();
        // The file at path is encoded by Base64Utils.bitmapToString and posted as {"pic":"..."};
        // the reply is parsed as UploadPicVo.
        map.put("pic", Base64Utils.bitmapToString(path));
        presenter.postData("member_change/uploadAvt", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), UploadPicVo.class);
    }

    // Masks the middle four digits of a bound 11-digit number
    private void setTvPhone(){
        // Any other length, or an unbound flag, shows the "not bound" label.
        if(vo.mobile.length()==11&&vo.mobile_bind){
            // For example, "13812345678" becomes "138****5678": the first three and last four
            // digits are kept.
            tv_phone.setText(vo.mobile.substring(0,3) + "****" + vo.mobile.substring(7));
        }else{
            tv_phone.setText("未绑定");
        }
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }
}
