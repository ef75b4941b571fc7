/*
 * Gives store screens two confirmation dialogs built on AlertTipsDialog: one asks whether to
 * cancel an order, the other whether to confirm receipt. Each chains content text, an image, a
 * cancel button and a confirm button, then shows the dialog at once. Subclasses supply the
 * presenter type M and call these helpers from their own code.
 */
package com.ixmelin.bh.module.store.view;

import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;

/**
 * 店铺页面基类，提供订单相关的确认弹窗
 */
public abstract class BaseStoreActivity<M extends MvpBasePresenter> extends WrapperMvpActivity<M> {

    /**
     * The cancel button gets a null listener, so tapping it runs no callback of this class.
     */
    protected void showCancelDialog(int position){
        new AlertTipsDialog(mActivity)
                .setContent("确定取消此条订单？")
                .showImage()
                .setCancel("暂不",null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener(){

                    @Override
                    public void onClick() {

                    }
                })
                .show();
    }


    /**
     * Builds the same dialog chain as showCancelDialog, with different texts.
     */
    protected void showConfirmDialog(int position){
        new AlertTipsDialog(mActivity)
                .setContent("是否确认收货？")
                .showImage()
                .setCancel("取消",null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener(){

                    @Override
                    public void onClick() {

                    }
                })
                .show();
    }
}
