/*
 * Opens the coupon tutorial from the me tab as a logged-in member, checks its first page's
 * 专属优惠券使用教程 title, then switches to the 淘宝优惠券 page and checks that title.
 */
package com.ixmelin.bh.module.tutorial;

import static org.junit.Assert.assertTrue;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.tutorial.view.CouponStepActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coupon tutorial from the me tab, with its two step pages. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Before
    public void backend() {
        // Prepares the default backend before the app starts.
        Host.backend();
    }

    @Test
    public void meTabOpensTheCouponStepsAndTheirTwoPages() {
        Host host = new Host();
        host.startApp();
        host.login();
        host.tap("我的");
        host.tap(host.current().findViewById(R.id.iv_course));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof TutorialActivity));
        // The first tutorial entry opens CouponStepActivity.
        host.tap(host.current().findViewById(R.id.ll_tutorial_one));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CouponStepActivity
                && host.screen().contains("专属优惠券使用教程")));
        host.tap("淘宝优惠券");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("淘宝优惠券使用教程")));
    }
}
