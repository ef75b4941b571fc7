/*
 * Checks the current password with the server as the first step of a password change. If the
 * server accepts it, the screen opens ModifyPwdActivity and closes itself. The "tv_code" view
 * offers another route, which starts UnbindPhoneActivity for a result; when that returns
 * RESULT_OK, this screen also finishes. The phone number passed in is kept only to hand to that
 * route.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

public class ModifyPwdCheckActivity extends WrapperSwipeActivity<MvpBasePresenter> {

   /**
    * Request code for the UnbindPhoneActivity route, matched in onActivityResult.
    */
   public static final int SIGN_MODIFY_PWD=10001;
   @BindView(R.id.et_pwd)
   EditText et_pwd;
   private String phone;

    public static Intent getIntent(Context context,String phone){
        return new Intent(context, ModifyPwdCheckActivity.class).putExtra("phone",phone);
    }
    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // Stored here because click() later passes it on; it is null if the caller sent no "phone"
        // extra.
        phone=intent.getStringExtra("phone");
        titleView.setCenterText("修改密码").setRightText("下一步");
        titleView.setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd=et_pwd.getText().toString();
                // An empty field shows a toast and sends nothing.
                if(TextUtils.isEmpty(pwd)){
                    showToast("请输入原密码");
                    return;
                }
                checkPwd(pwd);
            }
        });
    }

    @Override
    public void showContentView(String uri, int requestCode, BaseVo data) {
        if(uri.contains("logout/check_passwd")){
            switch (requestCode){
                case 10000:
                    // Finishing right after the start means Back from the new-password screen
                    // skips this one.
                    startActivity(ModifyPwdActivity.getIntent(mActivity));
                    finish();
                    break;

            }
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_modify_pwd_check;
    }

    @OnClick(R.id.tv_code)
    public void click(){
        // The false flag is passed as-is to UnbindPhoneActivity; PersonActivity passes true for
        // its own entry.
        startActivityForResult(UnbindPhoneActivity.getIntent(mActivity,phone,false),SIGN_MODIFY_PWD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on the result and the inner one on the request, so a cancelled
        // return leaves this screen open.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case SIGN_MODIFY_PWD:
                        finish();
                        break;
                }
                break;
        }
    }

    private void checkPwd(String pwd){
        Map<String,Object> map=new ArrayMap<>();
        // Sent as {"passwd":"..."} inside the "data" parameter.
        map.put("passwd",pwd);
        presenter.postData("logout/check_passwd",new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }
}
