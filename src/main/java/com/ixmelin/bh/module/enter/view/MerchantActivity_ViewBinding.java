/*
 * Connects MerchantActivity's annotated fields and its click method to views in the layout. The
 * constructor looks up each view by id in the given root and stores it in the activity's field.
 * The two row views get listeners that forward to target.click. unbind clears those fields and
 * listeners and may run only once.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class MerchantActivity_ViewBinding implements Unbinder {
	private MerchantActivity target;

	private View rlOfflineView;
	private View rlOnlineView;

	@UiThread
	public MerchantActivity_ViewBinding(MerchantActivity target) {
		// Uses the activity's decor view as the root, so ids are searched across the whole window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MerchantActivity_ViewBinding(
			final MerchantActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is absent or has another view type. The quoted string names
		// the field in that error.
		target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
		target.tv_offline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tv_offline'", TextView.class);
		target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
		target.tv_right_offline = Utils.findRequiredViewAsType(source, R.id.tv_right_offline, "field 'tv_right_offline'", TextView.class);
		target.tv_right_online = Utils.findRequiredViewAsType(source, R.id.tv_right_online, "field 'tv_right_online'", TextView.class);
		target.iv_right_offline = Utils.findRequiredViewAsType(source, R.id.iv_right_offline, "field 'iv_right_offline'", ImageView.class);
		target.iv_right_online = Utils.findRequiredViewAsType(source, R.id.iv_right_online, "field 'iv_right_online'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_offline, "method 'click'");
		rlOfflineView = view;
		// A debouncing listener drops clicks that arrive right after one was handled, so a double
		// tap cannot start two screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_online, "method 'click'");
		rlOnlineView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MerchantActivity target = this.target;
		// Calling unbind a second time throws, because target was set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNestedRefreshLayout = null;
		target.tv_offline = null;
		target.tv_online = null;
		target.tv_right_offline = null;
		target.tv_right_online = null;
		target.iv_right_offline = null;
		target.iv_right_online = null;

		// The listeners are removed so the row views held here no longer reference the activity.
		rlOfflineView.setOnClickListener(null);
		rlOfflineView = null;
		rlOnlineView.setOnClickListener(null);
		rlOnlineView = null;
	}
}
