/*
 * Result callback that receives a ResponseInfo on success or on error.
 */
package com.ixmelin.wrapper.base.presenter;

import com.ixmelin.wrapper.core.network.ResponseInfo;

public interface Callback {
	void onSuccess(ResponseInfo responseInfo);

	void onError(ResponseInfo responseInfo);
}
