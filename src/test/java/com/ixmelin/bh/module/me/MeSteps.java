package com.ixmelin.bh.module.me;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.login.LoginActivity;
import com.ixmelin.bh.module.me.view.SettingsActivity;

import java.time.Duration;
import java.util.concurrent.ThreadLocalRandom;

import standin.server.AccountPaths;
import standin.server.BackendServer;

/** Steps the account tests share: a member of their own, logging it in, opening the settings. */
public class MeSteps {

    /** Puts a new member with the password on the stand-in (as a sign-up does) and returns its phone. */
    public static String newMember(BackendServer backend, String password) {
        String phone = "136" + ThreadLocalRandom.current().nextInt(10000000, 99999999);
        AccountPaths.newMember(backend.store, phone, password);
        return phone;
    }

    /** Logs the member in from the Me tab, as Host.login does for the seed member. */
    public static void login(Host host, String phone, String password) {
        host.tap("我的");
        if (!host.until(() -> host.current() instanceof LoginActivity)) throw new AssertionError(host.screen());
        Activity login = host.current();
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_cipher)).setText(password);
        host.tap(login.findViewById(R.id.iv_agree));
        host.tap(login.findViewById(R.id.btn_login));
        if (!host.until(() -> host.current() instanceof MainActivity && WrapperApplication.isLogin())) throw new AssertionError(host.screen());
    }

    /** The Me tab's page (its view), once it shows the member's name. */
    public static View mePage(Host host) {
        host.tap("我的");
        View[] page = new View[1];
        boolean shown = host.until(() -> {
            for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
                if (f instanceof MeFragment && f.getView() != null) page[0] = f.getView();
            }
            return page[0] != null && ((TextView) page[0].findViewById(R.id.tv_name)).getText().toString()
                    .equals(WrapperApplication.getMember().username);
        });
        if (!shown) throw new AssertionError(host.screen());
        return page[0];
    }

    /** Opens the settings from the Me tab. */
    public static SettingsActivity openSettings(Host host) {
        tap(host, mePage(host).findViewById(R.id.niv_settings_8));
        if (!host.until(() -> host.current() instanceof SettingsActivity)) throw new AssertionError(host.screen());
        return (SettingsActivity) host.current();
    }

    /** Scrolls the view into sight (as a user scrolls to it) and taps it. */
    public static void tap(Host host, View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        host.settle(Duration.ofMillis(50));
        host.tap(view);
    }
}
