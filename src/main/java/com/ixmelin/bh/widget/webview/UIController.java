/*
 * AgentWeb UI controller that keeps the activity it is built with and leaves message display and
 * item-selection prompts to the library's base implementation.
 */
package com.ixmelin.bh.widget.webview;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.just.agentweb.AgentWebUIControllerImplBase;

public class UIController extends AgentWebUIControllerImplBase {
    private Activity mActivity;

    public UIController(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onShowMessage(@NonNull String message, @NonNull String from) {
        super.onShowMessage(message, from);
    }

    @Override
    public void onSelectItemsPrompt(@NonNull WebView view, @NonNull String url,
                                    @NonNull String[] items, @NonNull Handler.Callback cb) {
        // The items and callback go to the base implementation unchanged.
        super.onSelectItemsPrompt(view, url, items, cb);
    }
}
