package com.ixmelin.bh.module.live;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.me.MeSteps;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import standin.server.BackendServer;

/** Steps the local-life tests share: a member of their own with points and coupons, and the local-life page. */
public final class LiveSteps {

    private LiveSteps() {
    }

    /**
     * The app started with a new member logged in, holding 20 points, 50 deduction coupons and
     * 300 pick-up coupons; returns the member's record on the stand-in.
     */
    public static JSONObject member(Host host) {
        BackendServer backend = Host.backend();
        String phone = MeSteps.newMember(backend, "123456");
        JSONObject member = backend.store.find("members", "member_mobile", phone);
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

    /** The local-life page, shown as a tab page would show it. */
    public static LiveHostActivity openLive(Host host) {
        return (LiveHostActivity) host.start(new Intent(ApplicationProvider.getApplicationContext(), LiveHostActivity.class));
    }

    /**
     * A plain activity holding LiveFragment, which no tab of the app holds: it tells the fragment
     * it is the shown page once, as a pager does for its current page.
     */
    public static class LiveHostActivity extends AppCompatActivity {
        private boolean shown;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout box = new FrameLayout(this);
            box.setId(R.id.container);
            setContentView(box);
            getSupportFragmentManager().beginTransaction().add(R.id.container, LiveFragment.newInstance()).commitNow();
        }

        @Override
        protected void onPostResume() {
            super.onPostResume();
            if (!shown) {
                shown = true;
                getSupportFragmentManager().getFragments().get(0).setUserVisibleHint(true);
            }
        }
    }
}
