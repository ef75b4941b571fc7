package com.ixmelin.wrapper.utils;

import android.content.Context;

import com.ixmelin.bh.WrapperApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of one request. The constructor adds the base fields (the client, the app's
 * version code and, when a member is logged in, the member's key); put adds more; get hands the
 * finished params on to MvpBasePresenter.postData.
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams(Context context) {
        params.put("client", "android");
        params.put("version", String.valueOf(PackageUtils.getVersionCode()));
        if (WrapperApplication.isLogin()) {
            params.put("key", WrapperApplication.getMember().key);
        }
    }

    public RequestParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestParams get() {
        return this;
    }

    /**
     * The fields as an application/x-www-form-urlencoded body.
     */
    public String encode() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }
}
