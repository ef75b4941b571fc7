/*
 * Connects a SettingsActivity to its layout: the constructor looks up five display views and
 * stores them in the activity's fields. It then attaches a debounced click listener to each of
 * nine rows or labels, and all of them forward to the activity's single click(View) handler. The
 * binder keeps its own references to those nine views so that unbind() can detach the listeners
 * later. Build it on the UI thread after the layout is set, and call unbind() only once, because a
 * second call throws.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;

/**
 * Holds the target only between construction and unbind(); a null target is how unbind() detects a
 * repeated call.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    /**
     * Kept only so unbind() can remove the listener; the activity itself has no fields for these
     * nine clickable views.
     */
    private View rlMeView;
    private View rlAddressView;
    private View rlPwdView;
    private View rlCleanView;
    private View rlCheckVersionView;
    private View rlAboutView;
    private View rlLogoutView;
    private View rlLogoutUserView;
    private View tvCallPhoneView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException naming the quoted field when the id
        // is absent from source or the view has another type, so a layout change that drops one of
        // these ids fails here rather than later.
        target.iv_image_header = Utils.findRequiredViewAsType(source, R.id.iv_image_header, "field 'iv_image_header'", SelectableRoundedImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_lv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tv_lv'", TextView.class);
        target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);

        //个人资料
        rlMeView = Utils.findRequiredView(source, R.id.rl_me, "method 'click'");
        // Every listener forwards the clicked view to the same click method, so
        // SettingsActivity.click must tell the nine views apart by id. DebouncingOnClickListener
        // drops a click that arrives before its shared enabled flag is reset on the main thread,
        // so a double tap opens one screen, not two.
        rlMeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        //地址管理
        rlAddressView = Utils.findRequiredView(source, R.id.rl_address, "method 'click'");
        rlAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        //账号安全
        rlPwdView = Utils.findRequiredView(source, R.id.rl_pwd, "method 'click'");
        rlPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        //清除缓存
        rlCleanView = Utils.findRequiredView(source, R.id.rl_clean, "method 'click'");
        rlCleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        //检查版本
        rlCheckVersionView = Utils.findRequiredView(source, R.id.rl_check_version, "method 'click'");
        rlCheckVersionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        //关于我们
        rlAboutView = Utils.findRequiredView(source, R.id.rl_about, "method 'click'");
        rlAboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        //退出当前账户
        rlLogoutView = Utils.findRequiredView(source, R.id.rl_logout, "method 'click'");
        rlLogoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        //注销账户
        rlLogoutUserView = Utils.findRequiredView(source, R.id.rl_logout_user, "method 'click'");
        rlLogoutUserView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        //拨打电话
        tvCallPhoneView = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'click'");
        tvCallPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying and clearing target before anything else makes a second unbind() fail at the
        // check instead of touching views that were already cleared.
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released with the layout even if
        // the activity object outlives them.
        target.iv_image_header = null;
        target.tv_name = null;
        target.tv_lv = null;
        target.tv_cache = null;
        target.tv_version = null;

        // Each listener is an inner class that captures target, so removing it breaks the
        // reference from view to activity.
        rlMeView.setOnClickListener(null);
        rlMeView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlPwdView.setOnClickListener(null);
        rlPwdView = null;
        rlCleanView.setOnClickListener(null);
        rlCleanView = null;
        rlCheckVersionView.setOnClickListener(null);
        rlCheckVersionView = null;
        rlAboutView.setOnClickListener(null);
        rlAboutView = null;
        rlLogoutView.setOnClickListener(null);
        rlLogoutView = null;
        rlLogoutUserView.setOnClickListener(null);
        rlLogoutUserView = null;
        tvCallPhoneView.setOnClickListener(null);
        tvCallPhoneView = null;
    }
}
