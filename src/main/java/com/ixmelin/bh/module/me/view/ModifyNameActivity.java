/*
 * Lets the user edit a nickname passed in by the caller, save it to the server and return the new
 * value to the caller. The title bar's right button checks the field and posts it through the
 * presenter. The presenter's reply arrives in showContentView. On a matching URI and code 10000,
 * it shows a toast, hands the field's text back through setResult and finishes.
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

public class ModifyNameActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.et_nick)
    EditText et_nick;

    /**
     * Callers should start this with startActivityForResult so the "nick" extra set in
     * setBackResult reaches them.
     */
    public static Intent getIntent(Context context,String nick){
        return new Intent(context, ModifyNameActivity.class).putExtra("nick",nick);
    }
    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("修改昵称").setRightText("保存");
        titleView.setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nick=et_nick.getText().toString();
                // An empty field never reaches the server; a toast is shown instead.
                if(TextUtils.isEmpty(nick)){
                    showToast("请输入昵称");
                    return;
                }
                update(nick);
            }
        });
        // Prefills the field with the current nickname; a missing extra gives null, which leaves
        // the field empty.
        et_nick.setText(intent.getStringExtra("nick"));
    }

    @Override
    public void showContentView(String uri, int requestCode, BaseVo data) {
        // Matches by substring, so the path posted in update must appear in the reply URI; only
        // code 10000 is acted on.
        if(uri.contains("member_change/savename")){
            switch (requestCode){
                case 10000:
                    showToast("修改成功");
                    setBackResult();
                    break;

            }
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_modify_name;
    }

    @OnClick(R.id.iv_delete)
    public void click(){
        et_nick.setText("");
    }

    private void setBackResult(){
        // The returned nickname is read from the field when the reply arrives, under the same
        // "nick" key the caller supplied.
        setResult(RESULT_OK,new Intent().putExtra("nick",et_nick.getText().toString()));
        finish();
    }

    private void update(String nick){
        // The nickname is wrapped as JSON, e.g. {"new_name":"Tom"}, and sent as the single "data"
        // parameter.
        Map<String,Object> map=new ArrayMap<>();
        map.put("new_name",nick);
        presenter.postData("member_change/savename",new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }
}
