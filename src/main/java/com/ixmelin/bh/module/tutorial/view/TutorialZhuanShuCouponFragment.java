/*
 * Provides page 0 of CouponStepActivity, the tab shown when no "tab" extra is given. It is a
 * static tutorial page that supplies only its layout. Its data, view, lazy-init, content and click
 * hooks all do nothing.
 */
package com.ixmelin.bh.module.tutorial.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;

public class TutorialZhuanShuCouponFragment extends WrapperMvpFragment<MvpBasePresenter> {

    /**
     * Needs no arguments, so every instance is the same and carries no state from the caller.
     */
    public static TutorialZhuanShuCouponFragment newInstance() {
        return new TutorialZhuanShuCouponFragment();
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_tutorial_zhuanshu;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showContentView(String msg, int CODE, BaseVo response) {

    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Answers false to the base class's cancelable hook; WrapperMvpFragment decides what that
     * governs.
     */
    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        // Keeps the base fragment's error handling unchanged.
        super.onError(responseInfo);
    }
}
