/*
 * One test manages the shipping addresses of a fresh member, opened from the settings. The first
 * save without a region is refused with a toast; the region picker's default then fills in
 * Beijing, and the address appears in the list. Editing renames it. A second address, with a
 * swiped province and the default tick, is listed first and shows the default mark, and the
 * backend holds two records. Deleting the renamed address from its edit screen leaves one record.
 * The form and save helpers fill the edit screen's three fields and confirm a save.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.me.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.server.BackendServer;

/** Add, edit, set as default and delete shipping addresses from the settings. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        // The returned member is what MineSteps.records is given when looking up this member's
        // addresses.
        String member = MineSteps.freshMember(host, backend);
        MeSteps.openSettings(host).findViewById(R.id.rl_address).performClick();
        assertTrue(host.screen(), host.until(() -> host.screen().contains("赶快设置您的收货地址吧")));
        host.tap("添加地址");

        // The region is checked before anything is sent; the picker fills it.
        Activity edit = form("张三", "13912345678", "");
        host.tap("保存");
        // Read at once, with no wait: the missing region is reported as soon as "保存" is tapped.
        assertEquals("请选择所在市区", String.valueOf(ShadowToast.getTextOfLatestToast()));
        edit.findViewById(R.id.rl_region).performClick();
        host.settle(Duration.ofMillis(100));
        // Confirming the picker untouched keeps its first entries, which the next check sees as
        // 北京市 北京市 东城区.
        host.tap("确定");
        form("张三", "13912345678", "人民路1号");
        save();
        assertTrue(host.screen(), host.until(() -> host.screen().contains("北京市 北京市 东城区 人民路1号")));

        // Edit the name; then a second address, made default, goes first.
        MineSteps.row(host, "张三").findViewById(R.id.iv_edit).performClick();
        host.settle(Duration.ofMillis(100));
        form("张三丰", "13912345678", "人民路1号");
        save();
        assertTrue(host.screen(), host.until(() -> host.screen().contains("张三丰")));
        host.current().findViewById(R.id.ll_add).performClick();
        form("李四", "13987654321", "解放路2号");
        host.current().findViewById(R.id.rl_region).performClick();
        host.settle(Duration.ofMillis(100));
        // Another province: the first wheel turned, the city and district follow it.
        assertTrue(host.screen(), host.swipe("UP", "options1"));
        host.tap("确定");
        host.current().findViewById(R.id.ll_default).performClick();
        save();
        assertTrue(host.screen(), host.until(() -> host.screen().contains("广东省 广州市 越秀区 解放路2号")));
        assertEquals(View.VISIBLE, MineSteps.row(host, "李四").findViewById(R.id.iv_default).getVisibility());
        // The order of the names in the screen text shows the list order: the default address 李四
        // comes before 张三丰.
        assertTrue(host.screen().indexOf("李四") < host.screen().indexOf("张三丰"));
        List<JSONObject> saved = MineSteps.records(backend, "addresses", member);
        assertEquals(2, saved.size());
        // Checks the backend copy too: the record at index 0 has is_default false.
        assertFalse(saved.get(0).getBooleanValue("is_default"));

        // Delete the first one.
        MineSteps.row(host, "张三丰").findViewById(R.id.iv_edit).performClick();
        host.settle(Duration.ofMillis(100));
        host.current().findViewById(R.id.rl_delete).performClick();
        host.settle(Duration.ofMillis(100));
        host.tap("确定");
        // Waits both for the return to the list and for 张三丰 to leave the screen text.
        assertTrue(host.until(() -> host.current() instanceof AddressListActivity && !host.screen().contains("张三丰")));
        assertEquals("删除成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, MineSteps.records(backend, "addresses", member).size());
    }

    private Activity form(String name, String phone, String street) {
        // Each form call first waits for the edit screen, so it can follow straight after a tap
        // that opens it.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof AddressEditActivity));
        Activity edit = host.current();
        ((EditText) edit.findViewById(R.id.et_contact_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_contact_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_address)).setText(street);
        return edit;
    }

    /** Saves and confirms, back to the list. */
    private void save() {
        host.tap("保存");
        // Saving asks for confirmation in a dialog before the list comes back.
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof AddressListActivity));
    }
}
