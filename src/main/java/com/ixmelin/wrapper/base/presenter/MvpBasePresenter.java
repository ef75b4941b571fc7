/*
 * A request runs in three steps: the calling thread shows loading and encodes the form, a pool
 * thread does the blocking HTTP POST and JSON parsing, and the main-thread handler delivers the
 * result to the view if it is still attached. The executor and handler are static and shared by
 * every presenter, while needDialog is per instance. request catches exceptions and returns a
 * ResponseInfo instead, so the main-thread step is still posted after a failure.
 */
package com.ixmelin.wrapper.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.wrapper.base.view.MvpView;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a request's form to the backend off the main thread and hands the answer to the attached
 * view on the main thread. The answer is an envelope {code, msg, data}: an answer that carries
 * data (or code 10000) reaches showContentView(path, code, vo) with data parsed into the asked
 * class; one without data, or a failed request, reaches onError with the message and the code.
 */
public class MvpBasePresenter extends MvpPresenter<MvpView> implements Callback {
    public static final int SUCCESS = 10000;
    /**
     * Cached pool: idle threads are reused and new ones made as requests overlap; daemon threads
     * do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "request");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Only decides whether onLoading is shown; onStopLoading runs after every delivered result
     * either way.
     */
    private boolean needDialog = true;

    public MvpBasePresenter() {
    }

    public void setNeedDialog(boolean needDialog) {
        this.needDialog = needDialog;
    }

    public void postData(String url, RequestParams params, Class<? extends BaseVo> cls) {
        postData2(url, AppConfig.HOST, params, cls);
    }

    public void postData2(final String url, final String host, final RequestParams params, final Class<? extends BaseVo> cls) {
        if (needDialog && isViewAttached()) getView().onLoading();
        // Encoded on the calling thread, before the work is handed to the pool.
        final String body = params.encode();
        EXECUTOR.execute(() -> {
            // The bare url goes into the result so the view can tell which request answered; the
            // joined address is what is fetched.
            final ResponseInfo info = request(url, join(host, url), body, cls);
            MAIN.post(() -> {
                // A view detached in the meantime gets nothing, so onSuccess and onError below can
                // call getView without checking.
                if (!isViewAttached()) return;
                getView().onStopLoading();
                if (info.data != null) {
                    onSuccess(info);
                } else {
                    onError(info);
                }
            });
        });
    }

    private static String join(String host, String url) {
        // Drops one slash when both sides have it: "x/" plus "/y" gives "x/y"; otherwise the two
        // are joined as they are.
        return host.endsWith("/") && url.startsWith("/") ? host + url.substring(1) : host + url;
    }

    private static ResponseInfo request(String url, String address, String body, Class<? extends BaseVo> cls) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // A non-200 status becomes the code, with no data, so it ends in onError.
            if (status != HttpURLConnection.HTTP_OK) {
                return new ResponseInfo(url, "服务器错误 (" + status + ")", status);
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
                text = bytes.toString("UTF-8");
            }
            JSONObject envelope = JSON.parseObject(text);
            // getIntValue gives 0 when code is missing.
            ResponseInfo info = new ResponseInfo(url, envelope.getString("msg"), envelope.getIntValue("code"));
            JSONObject data = envelope.getJSONObject("data");
            if (data != null) {
                // Parsed from text: toJavaObject cannot make a VO's non-static inner beans.
                info.data = JSON.parseObject(JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect), cls);
            } else if (info.state == SUCCESS) {
                // A success without data still gets an empty instance of cls so it reaches
                // onSuccess; this needs an accessible no-argument constructor, otherwise the catch
                // below turns it into the network failure.
                info.data = cls.newInstance();
            }
            return info;
        } catch (Exception e) {
            // Any failure to connect, write, read or parse lands here with code -1 and a fixed
            // message.
            return new ResponseInfo(url, "网络连接失败，请稍后重试", -1);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        getView().beforeSuccess();
        getView().showContentView(responseInfo.url, responseInfo.state, responseInfo.data);
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        getView().onError(responseInfo);
    }

    /**
     * Opens the log-in screen from the attached view.
     */
    public void startLogin() {
        if (!isViewAttached()) return;
        MvpView view = getView();
        // A fragment's host activity is null once it is detached, hence the check below; any other
        // view is taken to be an Activity.
        Context context = view instanceof Fragment ? ((Fragment) view).getActivity() : (Activity) view;
        if (context == null) return;
        // The log-in screen is started by its class name.
        context.startActivity(new Intent().setClassName(context, "com.ixmelin.bh.module.login.LoginActivity"));
    }
}
