/*
 * Callbacks a screen gets around a request: loading start and stop, errors, a pre-success hook,
 * and the parsed result.
 */
package com.ixmelin.wrapper.base.view;

import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;

public interface MvpView {
    void onError(ResponseInfo responseInfo);

    void onLoading();

    void showContentView(String url, int jsonCode, BaseVo baseVo);

    void beforeSuccess();

    void onStopLoading();

}
