/*
 * Entry screen that restores a saved member, starts location and decides where to go next. When
 * the is_first_install preference is set, it shows a privacy dialog; on MIUI above version 10 a
 * tip about MIUI optimisation comes first. Agreeing clears the flag, requests storage permissions
 * and opens MainActivity two seconds later, while declining finishes the screen. On later launches
 * it waits two seconds and opens MainActivity. A goodsId taken from a VIEW intent is passed to
 * MainActivity, and the dialog's document links load the agreement list from the server on demand.
 */
package com.ixmelin.bh.module.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.AlertPrivacyDialog;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.me.vo.AgreementVo;
import com.ixmelin.bh.utils.AmapLocationUtils;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.utils.Rom;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.NonePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.base.vo.MemberVo;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends WrapperMvpActivity<NonePresenter> {

    /**
     * Stays null unless the launch intent was ACTION_VIEW with a goodId query parameter; it
     * decides which MainActivity intent is used.
     */
    private String goodsId;
    /**
     * Holds the pending two-second timer so that onDestroy can cancel it; reqPermissions replaces
     * it with its own timer.
     */
    Disposable disposable;
    AlertPrivacyDialog dialog;
    private AgreementVo agreementVo;
    /**
     * Index in agreementVo.list of the document the user last tapped: 0 for the agreement, 1 for
     * the privacy document. It is set before getData so that showContentView knows which document
     * to open when the reply arrives.
     */
    private int checkType = 0;
    public static Intent getIntent(Context context){
        Intent intent = new Intent(context, SplashActivity.class);
        return intent;
    }

    @Override
    public void loadData(Bundle savedInstanceState, Intent intent) {
        // The saved member is restored before any navigation, so the screens that follow can use
        // it.
        refresh();
        // The default is true, so a fresh install or cleared preferences takes the dialog branch.
        boolean isFirst = PreferenceUtils.getPreference(mActivity,"is_first_install",true);
        if (isFirst){
            if (Rom.isMiui()){
                int version = 0;
                try {
                    // A version string such as "V12" becomes 12; any parse failure leaves version
                    // at 0.
                    version = Integer.valueOf(Rom.getVersion().replace("V",""));
                } catch (Exception e) {
                }
                if (version>10){
                    // Reads whether USB debugging is enabled; the settings button then opens
                    // developer settings if it is, or general settings otherwise.
                    boolean adb = !(Settings.Secure.getInt(getContentResolver(), Settings.Global.ADB_ENABLED,0) <= 0);
                    new AlertTipsDialog(mActivity,false)
                            .setContent("使用及众时，请关闭【MIUI优化】功能")
                            .setCancel("知道了",()->{
                                // Both buttons lead on to the privacy dialog after the tip.
                                showDialog();
                            })
                            .setConfirm("去设置",()->{
                                if (adb)startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                                else startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                                showDialog();
                            }).show();
                }

            }else {
                showDialog();
            }
        }else {
            // Returning users skip the dialog; the timer fires after 2000 ms and delivers on the
            // main thread, where the activity can be started.
            disposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            PreferenceUtils.putPreference(mActivity,"is_first_install",false);
                            if (TextUtils.isEmpty(goodsId)){
                                startActivity(MainActivity.getIntent(mActivity));
                            }else{
                                startActivity(MainActivity.getIntent(mActivity,goodsId));
                            }

                            finish();
                        }
                    });
        }

    }


    private void showDialog(){
        // The dialog is built once and reused if showDialog runs again.
        if (dialog == null){
            dialog = new AlertPrivacyDialog(mActivity, true, new AlertPrivacyDialog.OnAlertClickListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    // The first-install flag is cleared only on agreement; declining finishes
                    // without saving it, so the dialog returns on the next launch.
                    PreferenceUtils.putPreference(mActivity,"is_first_install",false);
                    reqPermissions();
                    dialog.dismiss();
                }

                @Override
                public void onAgreement() {
                    checkType = 0;
                    // If no list is loaded yet, the request is sent and showContentView opens
                    // document checkType when the reply arrives; otherwise the cached list is
                    // used, and size()<1 guards index 0.
                    if (agreementVo==null) {
                        getData();
                    }else if (agreementVo ==null || agreementVo.list==null || agreementVo.list.size()<1 || TextUtils.isEmpty(agreementVo.list.get(0).doc_content)){
                        showToast("无法获取协议");
                    }else {
                        startActivity(WebViewActivity.getIntent(mActivity, agreementVo.list.get(0).doc_content, agreementVo.list.get(0).doc_title));
                    }
                }

                @Override
                public void onPrivacy() {
                    checkType = 1;
                    if (agreementVo==null) {
                        getData();
                    }else if (agreementVo ==null || agreementVo.list==null || agreementVo.list.size()<2 || TextUtils.isEmpty(agreementVo.list.get(1).doc_content)){
                        showToast("无法获取协议");
                    }else {
                        startActivity(AgentCommonActivity.getIntent(mActivity, agreementVo.list.get(1).doc_content, agreementVo.list.get(1).doc_title));
                    }
                }
            });
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    private void getData () {
        presenter.postData("document/agreement2", new RequestParams(mActivity).get(), AgreementVo.class);
    }

    @SuppressLint("CheckResult")
    private void reqPermissions(){
        new RxPermissions(mActivity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    disposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                if (TextUtils.isEmpty(goodsId)){
                                    startActivity(MainActivity.getIntent(mActivity));
                                }else{
                                    startActivity(MainActivity.getIntent(mActivity,goodsId));
                                }
                                finish();
                            });
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // Location starts as soon as the view is set up, whichever path loadData takes afterwards.
        AmapLocationUtils.getInstance(mActivity).startLocation();
        // Only ACTION_VIEW launches are searched for goodId; a missing parameter leaves goodsId
        // null.
        if(Intent.ACTION_VIEW.equals(intent.getAction())){
            Uri data = intent.getData();
            Log.e("DemoDev",String.valueOf(data));
            if(null != data){//跳转过来带了参数
                goodsId = data.getQueryParameter("goodId");
            }
        }
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_splash;
    }

    @Override
    protected void onDestroy() {
        // Cancelling a pending timer stops it from starting MainActivity after the splash has been
        // destroyed, for example when the user backs out during the wait.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a slide out to the bottom.
        overridePendingTransition(0,R.anim.slide_bottom_out);
    }

    /**
     * 恢复本地保存的用户信息
     */
    void refresh() {
        // When nothing is saved, data is null and the application's member is left unchanged.
        MemberVo data = (MemberVo) PreferenceUtils.getBean(mActivity, "Member");
        if (data != null) {
            WrapperApplication.setMember(data);
        }
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
        if (url.contains("document/agreement2")) {
            // A failed reply is dropped without a message and agreementVo stays null, so the next
            // link tap requests the list again.
            if (code != 10000) {
                return;
            }
            agreementVo = (AgreementVo) vo;
            // size()<=checkType rejects a list too short for the tapped entry; for example, a
            // one-item list fails when the privacy document at index 1 is wanted.
            if (agreementVo ==null || agreementVo.list==null || agreementVo.list.size()<=checkType || TextUtils.isEmpty(agreementVo.list.get(checkType).doc_content)) {
                showToast("无法获取协议");
            }else {
                startActivity(WebViewActivity.getIntent(this,agreementVo.list.get(checkType).doc_content,agreementVo.list.get(checkType).doc_title));
            }
        }
    }
}
