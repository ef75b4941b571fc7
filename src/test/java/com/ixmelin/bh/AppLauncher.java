package com.ixmelin.bh;

import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.ixmelin.bh.module.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: runs SplashActivity under Robolectric (the host here) against the backend that
 * AppConfig points at, and prints the visible screen each time it changes (and each intent the app
 * sends out of itself). -Dapp.seconds says
 * how long it runs (default 20 seconds of app time); -Dapp.tap=entry,entry... are the user's
 * steps at a user's pace, each made once it can be: a text taps the shown view with that text (or
 * icon description, or else id name), hint=text types text into the shown field with that hint
 * (or id name), ENTER presses the keyboard's action key in the field last typed into, BACK
 * presses Back. The host's user allows the permissions the app asks for, and its
 * gallery holds three photos. -Dapp.link=URI starts the app as a link does (ACTION_VIEW with that
 * data); -Dapp.activity=CLASS starts that declared screen instead of SplashActivity. Not a test:
 * surefire leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Host host = new Host();
        host.pace = 1000;
        String link = System.getProperty("app.link", "");
        String activity = System.getProperty("app.activity", "");
        Intent intent = link.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName(ApplicationProvider.getApplicationContext(), activity.isEmpty() ? SplashActivity.class.getName() : activity);
        host.start(intent);
        long seconds = Long.getLong("app.seconds", 20);
        String[] taps = System.getProperty("app.tap", "").isEmpty() ? new String[0] : System.getProperty("app.tap").split(",");
        int next = 0;
        String last = null;
        int outside = 0;
        for (long tick = 0; tick < seconds * 10; tick++) {
            String screen = host.screen();
            if (!screen.equals(last)) {
                System.out.println(String.format("--- %.1f s ---%n%s", tick / 10.0, screen));
                last = screen;
            }
            // Another app the device would show now (a browser, the dialer, the permission dialog...).
            if (host.outside().size() > outside) System.out.println("--- outside: " + host.outside().get(outside++));
            if (next < taps.length) {
                String entry = taps[next];
                int typed = entry.indexOf('=');
                if (entry.equals("BACK")) {
                    host.back();
                    System.out.println("--- back");
                    next++;
                } else if (entry.equals("ENTER")) {
                    host.enter();
                    System.out.println("--- enter");
                    next++;
                } else if (typed > 0 ? host.type(entry.substring(0, typed), entry.substring(typed + 1)) : host.tap(entry)) {
                    System.out.println((typed > 0 ? "--- type: " : "--- tap: ") + taps[next++]);
                }
            }
            host.settle(Duration.ofMillis(100));
        }
    }
}
