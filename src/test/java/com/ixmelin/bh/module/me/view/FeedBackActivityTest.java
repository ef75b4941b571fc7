/*
 * A fresh member opens feedback from the Me page and is refused an empty submission, then sends
 * text. The test checks the return to the main screen, the success toast, and the content the
 * backend stored for that member.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.me.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import standin.server.BackendServer;

/** Feedback is refused while empty, then sent and kept. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void feedbackIsSentOnceItHasText() {
        String member = MineSteps.freshMember(host, backend);
        MeSteps.mePage(host).findViewById(R.id.niv_settings_7).performClick();
        // niv_settings_7 is the Me row that this wait shows leads to the feedback screen.
        assertTrue(host.until(() -> host.current() instanceof FeedBackActivity));
        host.tap("提交");
        assertEquals("您还没有输入内容哦~", String.valueOf(ShadowToast.getTextOfLatestToast()));
        host.settle(Duration.ofMillis(500));
        ((EditText) host.current().findViewById(R.id.et_feedback)).setText("希望增加夜间模式");
        host.tap("提交");
        // A successful submit closes the feedback screen, leaving MainActivity on top.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity));
        assertEquals("提交成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        List<JSONObject> sent = MineSteps.records(backend, "feedback", member);
        // The member is new, so its first feedback record is the one just sent.
        assertEquals("希望增加夜间模式", sent.get(0).getString("content"));
    }
}
