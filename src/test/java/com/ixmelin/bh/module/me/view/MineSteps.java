package com.ixmelin.bh.module.me.view;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.me.MeSteps;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import standin.server.BackendServer;

/** Steps the Me-list tests share: a fresh member logged in, its records on the stand-in, a list row. */
class MineSteps {

    /** Starts the app, logs a new member in and returns its member_id. */
    static String freshMember(Host host, BackendServer backend) {
        WrapperApplication.setMember(null);
        host.startApp();
        String phone = MeSteps.newMember(backend, "123456");
        MeSteps.login(host, phone, "123456");
        return backend.store.find("members", "member_mobile", phone).getString("member_id");
    }

    /** The member's records of a stand-in list. */
    static List<JSONObject> records(BackendServer backend, String list, String memberId) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : backend.store.list(list)) {
            if (memberId.equals(((JSONObject) o).getString("member_id"))) mine.add((JSONObject) o);
        }
        return mine;
    }

    /** A favourite of the member, as the goods details or the store page adds it. */
    static void favourite(BackendServer backend, String memberId, String type, int id) {
        JSONObject f = new JSONObject(true);
        f.put("member_id", Integer.valueOf(memberId));
        f.put("fav_type", type);
        f.put("fav_id", id);
        backend.store.list("favorites").add(f);
    }

    /** The shown row of the screen's list that holds the text. */
    static View row(Host host, String text) {
        ViewGroup list = host.current().findViewById(R.id.mRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.findByText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError(host.screen());
    }
}
