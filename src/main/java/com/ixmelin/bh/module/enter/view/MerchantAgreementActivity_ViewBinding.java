/*
 * Connects MerchantAgreementActivity's single text field to its view in the layout. unbind sets
 * the field back to null and may be called only once.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class MerchantAgreementActivity_ViewBinding implements Unbinder {
	private MerchantAgreementActivity target;

	@UiThread
	public MerchantAgreementActivity_ViewBinding(MerchantAgreementActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MerchantAgreementActivity_ViewBinding(
			MerchantAgreementActivity target, View source) {
		this.target = target;

		// Throws if tv_agreement is absent from the layout or is not a TextView.
		target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MerchantAgreementActivity target = this.target;
		// A second unbind throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_agreement = null;
	}
}
