/*
 * Callback that receives a ViewHelper so the caller can fill in an inflated view.
 */
package com.ixmelin.wrapper.base.listener;

import com.ixmelin.wrapper.base.adapter.ViewHelper;

public interface OnViewHelper {
	void help(ViewHelper helper);
}
