/*
 * Sets a new password. The user types it twice, and the Save button checks length, character set
 * and equality before posting it through the presenter. The server's answer comes back in
 * showContentView, which shows a toast and finishes the screen on the matching URI and code 10000.
 * Each field has its own clear icon, tied to the field by a TextWatcher attached in initView.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

public class ModifyPwdActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd_more)
    EditText et_pwd_more;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete_more)
    ImageView iv_delete_more;

    /**
     * Carries no extras; all input is typed on this screen.
     */
    public static Intent getIntent(Context context){
        return new Intent(context, ModifyPwdActivity.class);
    }
    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("设置新密码").setRightText("保存");
        titleView.setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, then length and characters, then match. The first
                // failure shows its toast and stops before any request.
                String pwd=et_pwd.getText().toString();
                if(TextUtils.isEmpty(pwd)){
                    showToast("请输入密码");
                    return;
                }
                // Accepts 6 to 12 characters that pass StringUtil.isNumberOrLetter. For example,
                // "abc123" passes, "abc12" is too short, and any 13-character value is too long.
                if(pwd.length()<6||pwd.length()>12|| !StringUtil.isNumberOrLetter(pwd)){
                    showToast("密码设置需为6-12位数字或字母");
                    return;
                }
                // Only the first field is length-checked; the second only has to equal it exactly.
                if(!pwd.equals(et_pwd_more.getText().toString())){
                    showToast("两次密码输入不一致");
                    return;
                }
                resetPwd(pwd);
            }
        });
        // Watchers are attached after the fields are bound; until a field's text first changes,
        // its icon keeps the visibility the layout gives it.
        setDeleteVisible(iv_delete,et_pwd);
        setDeleteVisible(iv_delete_more,et_pwd_more);
    }

    @Override
    public void showContentView(String uri, int requestCode, BaseVo data) {
        if(uri.contains("logout/update_passwd")){
            switch (requestCode){
                case 10000:
                    showToast("修改密码成功");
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
        return R.layout.dysj_activity_modify_pwd;
    }

    @OnClick({R.id.iv_delete,R.id.iv_delete_more})
    public void click(View view){
        // Both icons share this handler; the view id picks which field to clear.
        switch (view.getId()){
            case R.id.iv_delete:
                et_pwd.setText("");
                break;
            case R.id.iv_delete_more:
                et_pwd_more.setText("");
                break;
        }
    }

    private void resetPwd(String pwd){
        // Sent as {"new_passwd":"..."} inside the "data" parameter.
        Map<String,Object> map=new ArrayMap<>();
        map.put("new_passwd",pwd);
        presenter.postData("logout/update_passwd",new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    // Shows the clear button only while the field has text
    private void setDeleteVisible(View view, EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so clearing a field through its icon also hides that icon.
                if(TextUtils.isEmpty(s.toString())){
                    view.setVisibility(View.GONE);
                }else{
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
