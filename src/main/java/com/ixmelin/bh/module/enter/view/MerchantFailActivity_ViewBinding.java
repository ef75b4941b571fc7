/*
 * Connects MerchantFailActivity's message field and reapply button to layout views. A button tap
 * forwards to target.click. unbind clears the field and the listener and may run only once.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class MerchantFailActivity_ViewBinding implements Unbinder {
	private MerchantFailActivity target;

	private View btnReapplyView;

	@UiThread
	public MerchantFailActivity_ViewBinding(MerchantFailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MerchantFailActivity_ViewBinding(
			final MerchantFailActivity target, View source) {
		this.target = target;

		View view;
		target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_reapply, "method 'click'");
		btnReapplyView = view;
		// Debounced, so a rapid second tap cannot open the step-1 form twice.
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
		MerchantFailActivity target = this.target;
		// A second unbind throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_message = null;

		// The listener is removed so the button no longer references the activity.
		btnReapplyView.setOnClickListener(null);
		btnReapplyView = null;
	}
}
