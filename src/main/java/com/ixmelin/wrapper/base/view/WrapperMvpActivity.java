/*
 * Base for screens that talk to a presenter. onCreate makes the presenter for the concrete
 * subclass, attaches this view and registers it with MvpViewSupport. It then lets the superclass
 * build the screen before it creates the loading dialog and calls loadData. While requests run,
 * the presenter drives onLoading, onStopLoading and onError. onDestroy undoes the setup in
 * reverse: first the dialog, then the registration, then the presenter.
 */
package com.ixmelin.wrapper.base.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.core.network.ResponseInfo;

/**
 * Activity with a presenter: the presenter is made and attached before the layout is set up, and
 * loadData runs after initView.
 */
public abstract class WrapperMvpActivity<P extends MvpBasePresenter> extends WrapperActivity implements MvpView {
    protected P presenter;
    protected Dialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This must run before super.onCreate, so the presenter already exists during the
        // superclass setup, where initView runs.
        presenter = MvpViewSupport.createPresenter(getClass());
        presenter.attachView(this);
        MvpViewSupport.register(this);
        super.onCreate(savedInstanceState);
        // The dialog is made after super.onCreate, so an onLoading call before this point is
        // skipped by the null check rather than failing.
        progressDialog = MvpViewSupport.createLoadingDialog(this, cancelable());
        loadData(savedInstanceState, getIntent());
    }

    protected abstract void loadData(Bundle savedInstanceState, Intent intent);

    /**
     * Whether the user may cancel the loading dialog.
     */
    protected boolean cancelable() {
        return true;
    }

    @Override
    public void onLoading() {
        if (progressDialog != null && !isFinishing()) progressDialog.show();
    }

    @Override
    public void beforeSuccess() {
    }

    @Override
    public void onStopLoading() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        showToast(responseInfo.msg);
    }

    @Override
    protected void onDestroy() {
        onStopLoading();
        MvpViewSupport.unregister(this);
        presenter.detachView();
        super.onDestroy();
    }
}
