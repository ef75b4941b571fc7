/*
 * Binds a ShareEarnEarningsActivity to its layout: three required views are written into the
 * activity's fields, and four clickable views get debounced listeners. All four listeners call
 * onViewClicked, which chooses the action by view id. The binder holds the four clickable views
 * itself so unbind() can detach them, and unbind() clears everything exactly once.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;

public class ShareEarnEarningsActivity_ViewBinding implements Unbinder {
    private ShareEarnEarningsActivity target;

    private View ivBackView;
    private View llWxView;
    private View llCircleView;
    private View llQqView;

    @UiThread
    public ShareEarnEarningsActivity_ViewBinding(ShareEarnEarningsActivity target) {
        // The decor view is the search root, so this form works only after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareEarnEarningsActivity_ViewBinding(final ShareEarnEarningsActivity target, View source) {
        this.target = target;

        target.iv_image_header = Utils.findRequiredViewAsType(source, R.id.iv_image_header, "field 'iv_image_header'", SelectableRoundedImageView.class);
        target.tv_see_name = Utils.findRequiredViewAsType(source, R.id.tv_see_name, "field 'tv_see_name'", TextView.class);
        // rl_share must be present because the share buttons capture it as a bitmap; a missing or
        // wrongly typed view throws here with the quoted field name.
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Debouncing drops a second tap that arrives before the shared enabled flag is reset, so
        // one tap cannot start two shares or finish the activity twice.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llWxView = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
        llWxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llCircleView = Utils.findRequiredView(source, R.id.ll_circle, "method 'onViewClicked'");
        llCircleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llQqView = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
        llQqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareEarnEarningsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a repeated unbind() into the IllegalStateException above.
        this.target = null;

        target.iv_image_header = null;
        target.tv_see_name = null;
        target.rl_share = null;

        // The listeners capture the activity, so they are removed before the view references are
        // dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llWxView.setOnClickListener(null);
        llWxView = null;
        llCircleView.setOnClickListener(null);
        llCircleView = null;
        llQqView.setOnClickListener(null);
        llQqView = null;
    }
}
