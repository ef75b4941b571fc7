/*
 * Fragment hosting a WebView built in code: WebViewActivity.setUp configures it, and
 * WebViewActivity.load feeds it the "url_key" argument once the view exists. Key presses reach it
 * through onFragmentKeyDown. The WebView is destroyed and released together with the fragment's
 * view.
 */
package com.ixmelin.bh.module.enter.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmelin.bh.widget.webview.CommonWebChromeClient;

/**
 * A web page in a fragment: the address (or a document's text) comes under "url_key" in the
 * arguments. Back goes back in the page's history first.
 */
public class AgentWebFragment extends Fragment implements FragmentKeyDown {

    private WebView webView;

    public static AgentWebFragment getInstance(Bundle args) {
        AgentWebFragment fragment = new AgentWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The WebView is the fragment's whole view; a new one is built on each view creation and
        // paired with the destroy in onDestroyView.
        webView = new WebView(inflater.getContext());
        WebViewActivity.setUp(webView);
        webView.setWebChromeClient(new CommonWebChromeClient());
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments nothing is loaded and the page stays blank.
        if (getArguments() != null) {
            WebViewActivity.load(webView, getArguments().getString("url_key"));
        }
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when the page used the back press itself; false leaves back to the
        // caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Destroys the view and then drops the reference, so a back press after the view is gone
        // finds null and returns false.
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }
}
