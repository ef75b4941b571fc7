package com.ixmelin.bh;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.ixmelin.bh.module.login.SplashActivity;
import com.ixmelin.bh.utils.ZXingUtils;
import com.ixmelin.wrapper.part.zxing.camera.CameraStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The start: runs SplashActivity under Robolectric (the host here) against the backend that
 * AppConfig points at, and prints the visible screen each time it changes (and each intent the app
 * sends out of itself). -Dapp.seconds says how long it runs (default 20 seconds of app time);
 * -Dapp.tap=entry,entry... are the user's steps at a user's pace, each made once it can be: a text
 * taps the shown view with that text (or icon description, or else id name), hint=text types text
 * into the shown field with that hint (or id name; the text SMS types the code of the backend
 * stand-in's last SMS, PICTURE what the shown picture shows), ENTER presses the keyboard's action
 * key in the field last typed into, UP, DOWN, LEFT, RIGHT (=name) swipe that way over the named
 * view or the screen's middle, BACK presses Back; name#N names the N-th such view. Steps act on the top window alone. The host's
 * user allows the permissions the app asks for, its gallery holds three photos, its camera sees a
 * QR code of -Dapp.camera's text, and the phone is in China (Asia/Shanghai, zh-CN). -Dapp.link=URI
 * starts the app as a tapped link does (the screen whose filter takes it); -Dapp.activity=CLASS
 * starts that declared screen instead of SplashActivity. Not a test: surefire leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
// A phone in China, as the app's users' phones are: zh-CN here, Asia/Shanghai by the pom's start.
@Config(qualifiers = "+zh-rCN")
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Host host = new Host();
        String camera = System.getProperty("app.camera", "");
        if (!camera.isEmpty()) CameraStandIn.setFrame(ZXingUtils.createQRImage(camera, 300, 300));
        host.pace = 1000;
        host.waits = false;
        String link = System.getProperty("app.link", "");
        String activity = System.getProperty("app.activity", "");
        Intent intent = link.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        if (!link.isEmpty() && activity.isEmpty()) {
            // As a device opens a tapped link: the screen whose manifest filter takes its data.
            ResolveInfo target = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (target == null) throw new IllegalArgumentException("no screen of the app opens " + link);
            intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        } else {
            intent.setClassName(ApplicationProvider.getApplicationContext(), activity.isEmpty() ? SplashActivity.class.getName() : activity);
        }
        host.start(intent);
        long seconds = Long.getLong("app.seconds", 20);
        String[] taps = System.getProperty("app.tap", "").isEmpty() ? new String[0] : System.getProperty("app.tap").split(",");
        int next = 0;
        long readyAt = 0;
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
            // A user looks at the screen a moment (host.pace on the app's clock) before the next step.
            if (next < taps.length && SystemClock.uptimeMillis() >= readyAt && step(host, taps[next])) {
                next++;
                readyAt = SystemClock.uptimeMillis() + host.pace;
            }
            host.settle(Duration.ofMillis(100));
        }
    }

    /** Makes the step once it can be made, and says so. */
    private static boolean step(Host host, String entry) {
        int typed = entry.indexOf('=');
        String name = typed > 0 ? entry.substring(typed + 1) : null;
        boolean made = true;
        String said;
        if (entry.equals("BACK")) {
            host.back();
            said = "back";
        } else if (entry.equals("ENTER")) {
            host.enter();
            said = "enter";
        } else if (entry.matches("(UP|DOWN|LEFT|RIGHT)(=.*)?")) {
            made = host.swipe(entry.replaceAll("=.*", ""), name);
            said = "swipe: " + entry;
        } else {
            made = typed > 0 ? host.type(entry.substring(0, typed), name) : host.tap(entry);
            said = (typed > 0 ? "type: " : "tap: ") + entry;
        }
        if (made) System.out.println("--- " + said);
        return made;
    }
}
