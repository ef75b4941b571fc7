/*
 * Opens the wallet's explanation topics from the tab, picks the points topic and checks that its
 * question and answer show. The selector is awaited with another topic's title on screen, so the
 * list has loaded before 积分说明 is tapped, and the answer is read from the same screen as the
 * question.
 */
package com.ixmelin.bh.module.wallet.view;

import static org.junit.Assert.assertTrue;

import com.ixmelin.bh.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet's explanations list the topics; a topic shows its questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class EarningsExplainActivityTest {
    private final Host host = new Host();

    @Before
    public void backend() {
        Host.backend();
    }

    @Test
    public void aTopicShowsItsAnswers() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.tap("说明");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof EarningsExplainSelectorActivity
                && host.screen().contains("信誉分说明")));
        host.tap("积分说明");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof EarningsExplainActivity
                && host.screen().contains("积分会过期吗？")));
        assertTrue(host.screen(), host.screen().contains("积分可用于生活缴费、话费与油卡充值，也可转赠给其他用户。"));
    }
}
