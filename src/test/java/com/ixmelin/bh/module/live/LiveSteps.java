package com.ixmelin.bh.module.live;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.live.view.LiveConfirmActivity;
import com.ixmelin.bh.module.live.view.LiveStoreActivity;
import com.ixmelin.bh.module.live.view.LiveVoucherActivity;
import com.ixmelin.bh.module.me.MeSteps;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

import standin.server.BackendServer;

/** Steps the local-life tests share: a member of their own with points and coupons, and the local-life page. */
public final class LiveSteps {

    private LiveSteps() {
    }

    /**
     * The app started with a new member logged in, holding 20 points, 50 deduction coupons and
     * 300 pick-up coupons, running the shop given (or none); returns the member's record on the stand-in.
     */
    public static JSONObject member(Host host, String shop) {
        BackendServer backend = Host.backend();
        String phone = MeSteps.newMember(backend, "123456");
        JSONObject member = backend.store.find("members", "member_mobile", phone);
        member.put("cashcard", shop);
        earn(backend, member, "integral", "20.00");
        earn(backend, member, "deduction", "50.00");
        earn(backend, member, "voucher", "300.00");
        host.startApp();
        MeSteps.login(host, phone, "123456");
        return member;
    }

    static void earn(BackendServer backend, JSONObject member, String kind, String amount) {
        JSONObject r = new JSONObject(true);
        r.put("Id", backend.store.nextId("ledger", "Id"));
        r.put("member_id", member.get("member_id"));
        r.put("kind", kind);
        r.put("account", 2);
        r.put("state", 1);
        r.put("ToScore", amount);
        r.put("ItemTitle", "奖励");
        r.put("RecordTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        backend.store.list("ledger").add(r);
    }

    /** The member's credited balance of one kind of the ledger. */
    public static BigDecimal balance(JSONObject member, String kind) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : Host.backend().store.list("ledger")) {
            JSONObject r = (JSONObject) o;
            if (member.getString("member_id").equals(r.getString("member_id")) && kind.equals(r.getString("kind")) && r.getIntValue("state") == 1) {
                sum = sum.add(r.getBigDecimal("ToScore"));
            }
        }
        return sum.setScale(2);
    }

    /** The local-life tab of the main screen; returns its page (its view). */
    public static View openLive(Host host) {
        host.tap("本地生活");
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveFragment) return f.getView();
        }
        throw new AssertionError(host.screen());
    }

    /** The local-life page, then the page of the store 赣菜馆 from its list. */
    public static void store(Host host) {
        openLive(host);
        ok(host, () -> host.screen().contains("赣菜馆\n"));
        host.tap("赣菜馆");
        ok(host, () -> host.current() instanceof LiveStoreActivity && host.screen().contains("赣菜馆100元提货券"));
    }

    /** From the store's page, the page of one of its cards, buying the count given. */
    public static void card(Host host, String name, String count) {
        host.tap(name);
        ok(host, () -> host.current() instanceof LiveVoucherActivity && host.screen().contains("总价: "));
        ((EditText) host.current().findViewById(R.id.et_count)).setText(count);
    }

    /**
     * Buys a money card of 赣菜馆 from its page: points and coupons as the order page fills them
     * in, or the coupons given (the rest in cash), then confirms the order.
     */
    public static void buy(Host host, String name, String count, String coupons) {
        card(host, name, count);
        host.tap(host.current().findViewById(R.id.btn_confirm));
        ok(host, () -> host.current() instanceof LiveConfirmActivity && host.screen().contains("积分消费（可用积分"));
        if (coupons != null) {
            EditText field = host.current().findViewById(R.id.et_e_coupons);
            field.setText("");
            field.setText(coupons);
        }
        host.tap(host.current().findViewById(R.id.btn_confirm));
        host.tap("确定");
    }

    public static void ok(Host host, BooleanSupplier shown) {
        if (!host.until(shown)) throw new AssertionError(host.screen());
    }
}
