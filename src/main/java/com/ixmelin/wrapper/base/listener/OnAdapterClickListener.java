/*
 * Callback contract for a click on an adapter item, given the view and its position.
 */
package com.ixmelin.wrapper.base.listener;

import android.view.View;

public interface OnAdapterClickListener {
	void onAdapterClick(View view, int position);
}
