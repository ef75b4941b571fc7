/*
 * Callback contract for a click on a child view inside an adapter item, given the view and the
 * item position.
 */
package com.ixmelin.wrapper.base.listener;

import android.view.View;

public interface OnAdapterChildClickListener {
	void onAdapterChildClick(View view, int position);
}
