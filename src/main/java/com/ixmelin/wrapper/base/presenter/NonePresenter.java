/*
 * Presenter whose onError override ignores the response.
 */
package com.ixmelin.wrapper.base.presenter;

import com.ixmelin.wrapper.core.network.ResponseInfo;

public class NonePresenter extends MvpBasePresenter {
    @Override
    public void onError(ResponseInfo responseInfo) {

    }
}
