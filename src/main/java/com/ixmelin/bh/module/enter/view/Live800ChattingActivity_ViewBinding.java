/*
 * Connects the chat activity's title bar, web view and root layout fields to their views. The
 * views are looked up from the window's decor view or from a given root view.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.widget.X5WebView;

public class Live800ChattingActivity_ViewBinding implements Unbinder {
    private Live800ChattingActivity target;

    @UiThread
    public Live800ChattingActivity_ViewBinding(Live800ChattingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Live800ChattingActivity_ViewBinding(Live800ChattingActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or has another
        // type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Live800ChattingActivity target = this.target;
        // A second unbind throws here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.mTitleView = null;
        target.webView = null;
        target.root = null;
    }
}
