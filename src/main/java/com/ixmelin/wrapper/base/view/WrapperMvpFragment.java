/*
 * Fragment version of the MVP base, spread over the fragment lifecycle. onCreate makes, attaches
 * and registers the presenter. onCreateView inflates and binds the view, and onViewCreated then
 * creates the loading dialog and runs initView and loadData. The presenter lives from onCreate to
 * onDestroy, so it outlasts a view that is destroyed and rebuilt. The dialog, by contrast, is
 * dismissed with each view in onDestroyView.
 */
package com.ixmelin.wrapper.base.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.core.network.ResponseInfo;

import butterknife.ButterKnife;

/**
 * Fragment with a presenter: inflates getViewLayout, binds it, then runs initView and loadData.
 */
public abstract class WrapperMvpFragment<P extends MvpBasePresenter> extends WrapperFragment implements MvpView {
    protected P presenter;
    private Dialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = MvpViewSupport.createPresenter(getClass());
        presenter.attachView(this);
        MvpViewSupport.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getViewLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is built with the host activity as its context, and a new one replaces the
        // old each time the view is recreated.
        progressDialog = MvpViewSupport.createLoadingDialog(getActivity(), cancelable());
        initView(savedInstanceState);
        loadData(savedInstanceState);
    }

    public abstract int getViewLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void loadData(Bundle savedInstanceState);

    /**
     * Whether the user may cancel the loading dialog.
     */
    protected boolean cancelable() {
        return true;
    }

    @Override
    public void onLoading() {
        // isAdded keeps the dialog from showing once the fragment has left its activity.
        if (progressDialog != null && isAdded()) progressDialog.show();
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
    public void onDestroyView() {
        onStopLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        MvpViewSupport.unregister(this);
        presenter.detachView();
        super.onDestroy();
    }
}
