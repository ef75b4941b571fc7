/*
 * Shows a tutorial menu screen whose layout holds two tappable rows. Only the first row leads
 * anywhere: it opens CouponStepActivity. The second row is hidden as soon as the view is set up.
 * TutorialActivity_ViewBinding wires both rows to click, while the data, content and error hooks
 * add nothing of their own.
 */
package com.ixmelin.bh.module.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.module.tutorial.view.CouponStepActivity;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;

public class TutorialActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    /**
     * Builds an intent with no extras, so callers start this screen without arguments.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }
    @BindView(R.id.ll_tutorial_two)
    RelativeLayout ll_tutorial_two;
    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_tutorial;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("平台教程");
        // GONE removes the second row from layout as well as from sight, so a user cannot tap it
        // while it stays hidden.
        ll_tutorial_two.setVisibility(View.GONE);
    }

    @Override
    public void showContentView(String msg, int CODE, BaseVo response) {

    }

    @OnClick({R.id.ll_tutorial_one, R.id.ll_tutorial_two})
    void click(View v) {
        // An id with no matching case, such as the second row's, falls through and does nothing.
        switch (v.getId()) {
            case R.id.ll_tutorial_one:
                // No "tab" extra is passed, so CouponStepActivity opens on its first page.
                startActivity(CouponStepActivity.getIntent(mActivity));
                break;
        }
    }
    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
