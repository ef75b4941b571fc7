/*
 * Connects a RegisterActivity to its layout. It looks up six views into the activity's fields and
 * sends clicks from five views to the activity's single click method. Each clickable view is also
 * kept in a field of this class, so that unbind can detach its listener after clearing the
 * activity's fields. Construct the binding once, after the content view is set, and call unbind
 * exactly once, because a second call throws.
 */
package com.ixmelin.bh.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class RegisterActivity_ViewBinding implements Unbinder {
	private RegisterActivity target;

	private View view2131230864;
	private View view2131231099;
	private View view2131231116;
	private View view2131231262;
	private View view2131231859;

	@UiThread
	public RegisterActivity_ViewBinding(RegisterActivity target) {
		// Without a root view, the activity window's decor view is searched, so setContentView
		// must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
		this.target = target;

		View view;
		target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
		target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
		// findRequiredView throws with a message naming the field and method if the id is missing,
		// so a layout lacking any of these views cannot be bound.
		view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'click'");
		target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", Button.class);
		view2131231262 = view;
		// All five listeners call the same click method, which switches on the clicked view's id;
		// the debouncing listener suppresses rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'click'");
		target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
		view2131231116 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_code_delete, "field 'iv_code_delete' and method 'click'");
		target.iv_code_delete = Utils.castView(view, R.id.iv_code_delete, "field 'iv_code_delete'", ImageView.class);
		view2131231099 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
		// btn_next and iv_back have no field on the activity; they are looked up only to attach a
		// click listener.
		view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
		view2131231859 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
		view2131230864 = view;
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
		RegisterActivity target = this.target;
		// Nulling this.target before the fields makes a repeated unbind throw instead of running
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_mobile = null;
		target.et_verify_code = null;
		target.tv_get_code = null;
		target.iv_delete = null;
		target.iv_code_delete = null;
		target.etPhone = null;

		// Detaching each listener releases the reference to the activity that it captured.
		view2131231262.setOnClickListener(null);
		view2131231262 = null;
		view2131231116.setOnClickListener(null);
		view2131231116 = null;
		view2131231099.setOnClickListener(null);
		view2131231099 = null;
		view2131231859.setOnClickListener(null);
		view2131231859 = null;
		view2131230864.setOnClickListener(null);
		view2131230864 = null;
	}
}
