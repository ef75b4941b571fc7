/*
 * Screen where the user writes feedback and sends it with the title bar's right-hand button. The
 * button handler shows a toast for text that is empty after trimming; otherwise saveFeedBackData
 * posts the text as JSON. showContentView closes the screen with RESULT_OK only when the reply
 * code is 10000, so any other code keeps the screen open with the text still in place.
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

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

public class FeedBackActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.et_feedback)
    EditText et_feedback;

    public static Intent getIntent(Context context){
        return new Intent(context,FeedBackActivity.class);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("我的反馈");
        titleView.setRightText("提交").setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming only decides whether to send; saveFeedBackData sends the untrimmed
                // text.
                if (TextUtils.isEmpty(et_feedback.getText().toString().trim())) {
                    showToast("您还没有输入内容哦~");
                }else {
                    saveFeedBackData();
                }
            }
        });
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
        // The URL is not checked, since this screen makes only the one request.
        if (code == 10000) {
            showToast("提交成功");
            // A caller that started this screen for a result can see from RESULT_OK that the
            // feedback was accepted.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Nothing is fetched when the screen opens; the only request is the submit.
     */
    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void saveFeedBackData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The text goes out as one "feedback" entry, serialized into the "data" parameter.
        map.put("feedback", et_feedback.getText().toString());
        presenter.postData("member_feedback/feedback_add", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    @Override
    protected boolean cancelable() {
        return false;
    }
}
