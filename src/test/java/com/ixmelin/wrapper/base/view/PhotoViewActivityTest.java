/*
 * Opens PhotoViewActivity with three picture URLs, starting at index 1, and checks that the
 * position label reads 2/3. Moving the pager to the last page must change the label to 3/3, and
 * tapping the pager must close the activity.
 */
package com.ixmelin.wrapper.base.view;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Pictures full screen, swiped through, closed with a tap. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void picturesPageWithTheirCountAndATapCloses() {
        Host host = new Host();
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("https://img.example/1.png", "https://img.example/2.png", "https://img.example/3.png"));
        host.start(PhotoViewActivity.getIntent(ApplicationProvider.getApplicationContext(), pictures, 1));
        assertTrue(host.screen(), host.screen().contains("2/3"));
        ViewPager pager = host.current().findViewById(R.id.viewpager);
        // Passing false jumps to the page without the smooth-scroll animation. The short settle
        // afterwards gives the page-change handling time to update the label.
        pager.setCurrentItem(2, false);
        host.settle(java.time.Duration.ofMillis(100));
        assertTrue(host.screen(), host.screen().contains("3/3"));
        host.tap(pager);
        assertTrue(host.until(() -> host.current() == null));
    }
}
