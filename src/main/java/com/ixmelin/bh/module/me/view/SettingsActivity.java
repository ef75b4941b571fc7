/*
 * Settings screen that shows the user's profile summary from the MeVo passed in the intent, with
 * entries for address, password, account removal, logout, profile editing, cache clearing, about,
 * version check and a service call. Server replies arrive in showContentView. A logout reply
 * clears the stored member and broadcasts LoginChanged(false). The version reply starts a chain of
 * dialogs, and download progress comes back as ApkDownLoadEvent through EventBus and is relayed
 * via handler to showDownLoad. When the profile screen returns an edited MeVo, it replaces vo, and
 * finish() passes it back to the caller with RESULT_OK.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.AlertDownLoadDialog;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.ApkDownLoadEvent;
import com.ixmelin.bh.basic.event.LoginChanged;
import com.ixmelin.bh.module.home.vo.UpdateVo;
import com.ixmelin.bh.module.login.LogoutUserActivity;
import com.ixmelin.bh.module.me.vo.MeVo;
import com.ixmelin.bh.utils.GlideCatchUtil;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.utils.SystemUtil;
import com.ixmelin.bh.versionUpdate.AppUpdate;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.PackageUtils;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

public class SettingsActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.iv_image_header)
    SelectableRoundedImageView iv_image_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_lv)
    TextView tv_lv;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * Profile shown on screen. It is set from the intent and replaced by the result of the profile
     * screen.
     */
    private MeVo vo;

    /**
     * Request code for the profile screen, matched in onActivityResult.
     */
    public static final int MODIFY_PERSON = 10000;
    /**
     * Set once an edited profile comes back; it makes finish() return vo to the caller.
     */
    private boolean isChanged = false;
    /**
     * Created lazily and reused for every download, including retries.
     */
    private AlertDownLoadDialog downLoadDialog;

    public static Intent getIntent(Context mContext, MeVo vo) {
        return new Intent(mContext, SettingsActivity.class).putExtra("vo", vo);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("设置");
        // If the extra is missing, setUserInfo is skipped and the header stays empty.
        vo = (MeVo) intent.getSerializableExtra("vo");
        if (vo == null) {
            return;
        }
        setUserInfo();
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int method, BaseVo result) {
        // Logout reply: the stored Member preference and the in-memory member are cleared before
        // LoginChanged(false) is posted, so subscribers already see the logged-out state.
        if (url.contains("logout/index")) {
            PreferenceUtils.removePreference(mActivity, "Member");
            WrapperApplication.setMember(null);
            EventBus.getDefault().post(new LoginChanged(false));
            finish();
        } else if (url.contains("index/app_version")) {
            UpdateVo vo = (UpdateVo) result;
            // If isNew is false, a toast says the app is current. An empty url ends silently. With
            // isUpdate true, the dialog has no cancel button and cannot be dismissed; otherwise
            // the prompt is cancelable. Either confirm starts AppUpdate with the same flag and
            // opens the progress dialog.
            if (vo.isNew) {
                String downLoadUrl = vo.url;
                if (TextUtils.isEmpty(downLoadUrl)) {
                    return;
                }
                if (vo.isUpdate) {
                    AlertTipsDialog dialog = new AlertTipsDialog(mActivity).setContent("应用有更新,请下载更新。")
                            .showImage().setConfirm("下载更新", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    new AppUpdate(mActivity).updateApp(downLoadUrl, true);
                                    showDownLoadDialog();
                                }
                            });
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    new AlertTipsDialog(mActivity).setContent("应用有更新，是否下载更新？")
                            .showImage().setCancel("取消", null)
                            .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    new AppUpdate(mActivity).updateApp(downLoadUrl, false);
                                    showDownLoadDialog();
                                }
                            }).show();
                }
            } else {
                showToast("您所使用的已是最新版本");
            }
        }
    }

    /**
     * Resets progress to 0 on every show, so a retry does not start from the previous download's
     * value.
     */
    private void showDownLoadDialog() {
        if (downLoadDialog == null) {
            downLoadDialog = new AlertDownLoadDialog(mActivity).setCanCancel(false)
                    .setTitle("正在下载应用更新");
        }
        downLoadDialog.setProgress(0);
        downLoadDialog.show();
    }

    /**
     * Ignores events unless the progress dialog is up, so events that arrive before
     * showDownLoadDialog or after dismissal are dropped. Progress events only move the bar; any
     * other event ends a download and carries its url, forced flag and outcome.
     */
    @Subscribe
    public void apkDownLoad(final ApkDownLoadEvent event) {
        if (downLoadDialog == null || !downLoadDialog.isShowing()) {
            return;
        }
        if (event.isProgress) {
            downLoadDialog.setProgress(event.progress);
        } else {
            if (downLoadDialog != null && downLoadDialog.isShowing()){
                downLoadDialog.dismiss();
            }
            // Hand the result over to the main thread
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("Url", event.Url);
            bundle.putBoolean("isUpdate", event.isUpdate);
            bundle.putBoolean("isSuccess", event.isSuccess);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the activity. Only what 1 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                showDownLoad(msg.getData().getString("Url"),msg.getData().getBoolean("isUpdate"), msg.getData().getBoolean("isSuccess"));
            }
        }
    };

    /**
     * Two flags give four cases. Success with isUpdate shows an install prompt that cannot be
     * cancelled; success without it shows a cancelable one. Failure shows a retry prompt that
     * cannot be cancelled when isUpdate is set and is cancelable otherwise. Retry calls AppUpdate
     * with the same url and flag and reopens the progress dialog, so another round of
     * ApkDownLoadEvent follows.
     */
    private void showDownLoad(final String Url, final boolean isUpdate, boolean isSuccess) {
        if (isSuccess) {
            if (isUpdate) {
                AlertTipsDialog dialog = new AlertTipsDialog(mActivity, true).setContent("应用下载完成，点击确定进行安装！")
                        .showImage().setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                // Installs from AppUpdate.savePath plus the fixed file name
                                // dysj.apk, not from the event's url.
                                startActivity(AppUpdate.installIntent(mActivity, AppUpdate.savePath + "dysj.apk"));
                            }
                        });
                dialog.setCancelable(false);
                dialog.show();
            } else {
                AlertTipsDialog dialog = new AlertTipsDialog(mActivity).setContent("应用下载完成，是否进行安装？")
                        .showImage().setCancel("取消", null)
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                startActivity(AppUpdate.installIntent(mActivity, AppUpdate.savePath + "dysj.apk"));
                            }
                        });
                dialog.setCancelable(true);
                dialog.show();
            }
        } else {
            if (isUpdate) {
                AlertTipsDialog dialog = new AlertTipsDialog(mActivity).setContent("应用下载失败，请重新下载！")
                        .showImage().setConfirm("重新下载", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                new AppUpdate(mActivity).updateApp(Url, isUpdate);
                                showDownLoadDialog();
                            }
                        });
                dialog.setCancelable(false);
                dialog.show();
            } else {
                AlertTipsDialog dialog = new AlertTipsDialog(mActivity).setContent("应用下载失败,是否重新下载？")
                        .showImage().setCancel("取消", null)
                        .setConfirm("重新下载", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                new AppUpdate(mActivity).updateApp(Url, isUpdate);
                                showDownLoadDialog();
                            }
                        });
                dialog.setCancelable(true);
                dialog.show();
            }
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_settings;
    }

    /**
     * Each listed id opens a screen or a confirmation dialog. The rl_me entry uses
     * startActivityForResult so the edited profile can come back.
     */
    @OnClick({R.id.rl_address, R.id.rl_pwd, R.id.rl_logout_user, R.id.rl_logout, R.id.rl_me, R.id.rl_clean, R.id.rl_about, R.id.rl_check_version, R.id.tv_call_phone})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                startActivity(AddressListActivity.getIntent(mActivity, false));
                break;
            case R.id.rl_pwd:
                startActivity(ModifyPwdCheckActivity.getIntent(mActivity, vo.mobile));
                break;

            case R.id.rl_logout_user:
                startActivity(LogoutUserActivity.getIntent(mActivity));
                break;

            case R.id.rl_logout:
                new AlertTipsDialog(mActivity).setContent("是否退出登录")
                        .showImage().setCancel("取消", null)
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                logout();
                            }
                        }).show();
                break;

            case R.id.rl_me:
                startActivityForResult(PersonActivity.getIntent(mActivity, vo), MODIFY_PERSON);
                break;

            case R.id.rl_clean:
                new AlertTipsDialog(mActivity).setContent("是否清除缓存").showImage()
                        .setCancel("取消", null)
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                // progressDialog is shown only when presenter exists but is
                                // dismissed on both outcomes. The cache size label is refreshed
                                // only after a successful clean.
                                if (presenter != null) {
                                    progressDialog.show();
                                }
                                if (GlideCatchUtil.getInstance().cleanCatchDisk()) {
                                    showToast("清除缓存成功");
                                    progressDialog.dismiss();
                                    tv_cache.setText(GlideCatchUtil.getInstance().getCacheSize());
                                } else {
                                    showToast("清除缓存失败");
                                    progressDialog.dismiss();
                                }
                            }
                        }).show();
                break;
            case R.id.rl_about:
                startActivity(AboutActivity.getIntent(mActivity));
                break;

            case R.id.rl_check_version:
                checkUpdate();
                break;

            case R.id.tv_call_phone:
                new AlertTipsDialog(mActivity).setContent("是否拨打客服电话：" + "400 000 0000").showImage()
                        .setCancel("取消", null)
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                SystemUtil.callPhone(mActivity, "400 000 0000");
                            }
                        }).show();
                break;
        }
    }

    /**
     * Posts the user name as JSON in the data parameter. The local cleanup happens later, in
     * showContentView, when the reply arrives.
     */
    private void logout() {
        Map<String, String> post = new ArrayMap<>();
        post.put("username", vo.user_name);

        presenter.postData("logout/index", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(post)).get(), BaseVo.class);
    }

    /**
     * Fills the header from vo and reads the cache size and version name fresh on each call, so it
     * also refreshes the screen after a profile edit.
     */
    private void setUserInfo() {
        ImageManager.load(mActivity, iv_image_header, vo.avatar);
        tv_name.setText(vo.user_name);
        tv_lv.setText(String.valueOf(vo.member_level));
        tv_cache.setText(GlideCatchUtil.getInstance().getCacheSize());
        tv_version.setText(String.format("当前版本v%s", PackageUtils.getVersionName()));
    }

    private void checkUpdate() {
        presenter.postData("index/app_version", new RequestParams(mActivity).get(), UpdateVo.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts. The profile screen must put the edited MeVo under the key vo, and
        // it replaces the current one.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case MODIFY_PERSON:
                isChanged = true;
                vo = (MeVo) data.getSerializableExtra("vo");
                setUserInfo();
                break;
        }
    }

    @Override
    public void finish() {
        // Returns vo only after an edit; otherwise the caller gets the default result.
        if (isChanged) {
            setResult(RESULT_OK, new Intent().putExtra("vo", vo));
        }
        super.finish();
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Subscribe
    public void onEvent(LoginChanged loginChanged) {
        if (!loginChanged.login) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
