/*
 * Runs MvpBasePresenter.postData against a local BackendServer that is started once for the whole
 * class. A recording view checks that a successful answer reaches showContentView with its path,
 * code and parsed AgreementVo. It also checks that an error answer, or a host that cannot be
 * reached, reaches onError instead. Each post points the static AppConfig.HOST at its target
 * first. It then pumps the main looper until the view holds one of the two results.
 */
package com.ixmelin.wrapper.base.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.module.me.vo.AgreementVo;
import com.ixmelin.wrapper.base.view.MvpView;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

/** The presenter against the backend stand-in: answers reach the view as the screens expect. */
@RunWith(RobolectricTestRunner.class)
public class MvpBasePresenterTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 asks for any free port, so the tests read the address back through server.host()
        // instead of fixing one.
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Records what the presenter hands to the screen. */
    private static class RecordingView implements MvpView {
        String url;
        int code;
        BaseVo vo;
        ResponseInfo error;

        public void onError(ResponseInfo responseInfo) { error = responseInfo; }
        public void onLoading() { }
        public void showContentView(String url, int jsonCode, BaseVo baseVo) { this.url = url; code = jsonCode; vo = baseVo; }
        public void beforeSuccess() { }
        public void onStopLoading() { }
    }

    private RecordingView post(String path, String host) throws InterruptedException {
        // AppConfig.HOST is static, so each call sets it again. The second test relies on this to
        // aim one request at a closed port.
        AppConfig.HOST = host;
        RecordingView view = new RecordingView();
        MvpBasePresenter presenter = new MvpBasePresenter();
        presenter.attachView(view);
        presenter.postData(path, new RequestParams(ApplicationProvider.getApplicationContext()).get(), AgreementVo.class);
        // Waits at most about 5 seconds (500 rounds of 10 ms). Each round idles the main looper so
        // that callbacks queued on it run, and the loop stops as soon as either field is set.
        for (int i = 0; i < 500 && view.vo == null && view.error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    @Test
    public void successReachesShowContentViewAsTheParsedVo() throws Exception {
        RecordingView view = post("document/agreement2", server.host());
        assertNull(view.error);
        assertEquals("document/agreement2", view.url);
        assertEquals(10000, view.code);
        AgreementVo vo = (AgreementVo) view.vo;
        assertEquals(2, vo.list.size());
        assertFalse(vo.list.get(0).doc_content.isEmpty());
    }

    @Test
    public void errorAnswerAndUnreachableHostReachOnError() throws Exception {
        RecordingView unknown = post("document/none", server.host());
        assertNull(unknown.vo);
        assertEquals("document/none", unknown.error.url);
        // An unknown path comes back as state 10404 through onError, and the error still carries
        // the requested path as its url.
        assertEquals(10404, unknown.error.getState());
        assertNotNull(unknown.error.getMsg());

        // Port 1 on the loopback address normally refuses connections, so this covers a network
        // failure rather than an error answer from the server.
        RecordingView down = post("document/agreement2", "http://127.0.0.1:1/phone/");
        assertNull(down.vo);
        assertFalse(down.error.msg.isEmpty());
    }
}
