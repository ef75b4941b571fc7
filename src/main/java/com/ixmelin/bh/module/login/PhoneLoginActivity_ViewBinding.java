/*
 * Binds a PhoneLoginActivity's views to its fields and sends clicks on two of them to its
 * onViewClicked handler, using ButterKnife's Utils lookups against a root view. The constructor
 * fills ten fields on the target. It also keeps the two clickable views in fields of this class,
 * so that unbind can detach their listeners after clearing the target's fields. Construct the
 * binding once, after the content view is set, and call unbind a single time; a second call
 * throws.
 */
package com.ixmelin.bh.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;
import com.ixmelin.wrapper.widget.CustomLinearLayout;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
	private PhoneLoginActivity target;

	private View view2131231110;
	private View view2131231253;

	@UiThread
	public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
		// With no root view given, lookups search the activity window's decor view, so the content
		// view must already be set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
		this.target = target;

		View view;
		target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
		target.tv_code1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tv_code1'", TextView.class);
		target.tv_code2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'tv_code2'", TextView.class);
		target.tv_code3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'tv_code3'", TextView.class);
		target.tv_code4 = Utils.findRequiredViewAsType(source, R.id.tv_code4, "field 'tv_code4'", TextView.class);
		target.tv_code5 = Utils.findRequiredViewAsType(source, R.id.tv_code5, "field 'tv_code5'", TextView.class);
		target.tv_code6 = Utils.findRequiredViewAsType(source, R.id.tv_code6, "field 'tv_code6'", TextView.class);
		// Both tv_send_code and ll_code send clicks to the same onViewClicked, which must tell
		// them apart by the view it receives; the debouncing listener suppresses rapid repeat
		// clicks.
		view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
		target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
		// Kept so that unbind can remove this listener even after the target's field has been
		// nulled.
		view2131231253 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
		view = Utils.findRequiredView(source, R.id.ll_code, "field 'll_code' and method 'onViewClicked'");
		target.ll_code = Utils.castView(view, R.id.ll_code, "field 'll_code'", CustomLinearLayout.class);
		view2131231110 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PhoneLoginActivity target = this.target;
		// Clearing this.target first makes any second unbind fail fast instead of nulling the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSendPhone = null;
		target.tv_code1 = null;
		target.tv_code2 = null;
		target.tv_code3 = null;
		target.tv_code4 = null;
		target.tv_code5 = null;
		target.tv_code6 = null;
		target.tvSendCode = null;
		target.et_code = null;
		target.ll_code = null;

		// Removing the listeners drops the references to target that the anonymous listeners
		// captured.
		view2131231253.setOnClickListener(null);
		view2131231253 = null;
		view2131231110.setOnClickListener(null);
		view2131231110 = null;
	}
}
