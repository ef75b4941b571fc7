package com.ixmelin.bh.module.cart.view;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.login.LoginActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.server.BackendServer;

/** The steps the cart tests share. */
final class CartSteps {

    private CartSteps() {
    }

    /** The cart tests' member (seed/cart.json), apart from the seed member whose records other tests count. */
    static final int MEMBER = 401;

    /** The member's cart holds these lines: cart id, goods id, quantity each. */
    static BackendServer cart(int... lines) {
        BackendServer backend = Host.backend();
        JSONArray cart = backend.store.list("cart");
        cart.removeIf(c -> ((JSONObject) c).getIntValue("member_id") == MEMBER);
        for (int i = 0; i < lines.length; i += 3) {
            JSONObject line = new JSONObject();
            line.put("cart_id", lines[i]);
            line.put("member_id", MEMBER);
            line.put("goods_id", lines[i + 1]);
            line.put("goods_num", lines[i + 2]);
            cart.add(line);
        }
        return backend;
    }

    /** How many lines the member's cart holds. */
    static long lines(BackendServer backend) {
        return backend.store.list("cart").stream().filter(c -> ((JSONObject) c).getIntValue("member_id") == MEMBER).count();
    }

    /** Starts the app and logs the member in as Host.login does the seed member. */
    static void login(Host host) {
        host.startApp();
        host.tap("我的");
        waitFor(host, () -> host.current() instanceof LoginActivity);
        Activity login = host.current();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000" + MEMBER);
        ((EditText) login.findViewById(R.id.et_cipher)).setText(Host.PASSWORD);
        host.tap(login.findViewById(R.id.iv_agree));
        host.tap(login.findViewById(R.id.btn_login));
        waitFor(host, () -> host.current() instanceof MainActivity && WrapperApplication.isLogin());
    }

    /** Logs in and opens the cart from the Me tab. */
    static void openCart(Host host, int lines) {
        login(host);
        host.tap("我的");
        host.tap(host.current().findViewById(R.id.niv_cart));
        waitFor(host, () -> host.screen().contains("购物车(" + lines + ")"));
    }

    /** Opens a goods of the home store's featured list from the home tab. */
    static void openGoods(Host host, String name) {
        host.tap("首页");
        ((AppBarLayout) host.current().findViewById(R.id.appbarlayout)).setExpanded(false, false);
        host.settle(Duration.ofMillis(300));
        assertTrue(host.screen(), host.tap(name));
        waitFor(host, () -> host.current() instanceof GoodsDetailsActivity && host.screen().contains("加入购物车"));
    }

    /** Runs the app until the condition holds, else fails showing the screen. */
    static void waitFor(Host host, BooleanSupplier condition) {
        if (!host.until(condition)) fail(host.screen());
    }

    /** Taps the text once a screen or dialog shows it. */
    static void tapShown(Host host, String text) {
        waitFor(host, () -> Arrays.asList(host.screen().split("\n")).contains("  " + text));
        assertTrue(host.tap(text));
    }

    /** The list row (of the innermost list) that shows the text. */
    static View row(Host host, String text) {
        View view = Host.findByText(host.current().getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
