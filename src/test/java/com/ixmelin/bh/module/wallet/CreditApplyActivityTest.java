/*
 * Covers the credit score, the credit application and the application result screen, driven as a
 * logged-in member from the 及众宝 tab. The form is filled by setting text fields directly, choosing
 * from pickers, and answering four picture slots through the picture selector with one generated
 * JPEG. A 14-digit id number is refused, while a full one leads to the apply-amount page, where
 * amounts above 103 are reset. Applying 60 over 12 periods adds 60 to the granted points and 12
 * bills, and the result screen then moves on to MainActivity. The second test checks that a screen
 * opened after confirming the result screen stays open.
 */
package com.ixmelin.bh.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.MainActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;
import standin.server.Grant;

/** The member sees the credit score, fills in the application with four pictures and applies. */
@RunWith(RobolectricTestRunner.class)
public class CreditApplyActivityTest {
    private final Host host = new Host();
    private BackendServer backend;

    @Before
    public void backend() {
        // Kept so the test can read credit_profiles, credit_bills and the granted points.
        backend = Host.backend();
    }

    @Test
    public void theCreditScoreIsShownAndCreditIsApplied() throws Exception {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.settle(Duration.ofMillis(300));
        host.tap("信用");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CreditScoreActivity
                && host.screen().contains("逾期还款")));
        // The score 103 later reappears as the most that may be applied for.
        assertTrue(host.screen(), host.screen().contains("103"));

        host.tap("信用申请");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CreditApplyActivity));
        host.settle(Duration.ofMillis(300));
        type(host, R.id.edit_name, "张三");
        type(host, R.id.edit_id_card, "36010219900101");
        type(host, R.id.edit_age, "34");
        choose(host, R.id.tv_sex, "男");
        choose(host, R.id.tv_marry, "未婚");
        choose(host, R.id.tv_education, "本科");
        choose(host, R.id.tv_job, "已就业");
        File picture = picture();
        // All four picture slots get the same generated file.
        for (int id : new int[]{R.id.img_card_font, R.id.img_card_back, R.id.img_money_font, R.id.img_money_back}) {
            pick(host, id, picture);
        }
        host.tap("提交");
        // The short id number is refused with 身份证号错误, and the other fields stay filled for the
        // retry.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("身份证号错误")));

        // An 18-digit number passes, and the apply page shows the maximum of 103.00.
        type(host, R.id.edit_id_card, "360102199001011234");
        host.tap("提交");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CreditScoreApplyActivity
                && host.screen().contains("(最高可申请:103.00)")));
        JSONObject profile = backend.store.find("credit_profiles", "Name", "张三");
        // The uploaded front picture is stored on the profile under a .jpg name.
        assertTrue(profile.getString("CardPositive").endsWith(".jpg"));

        // Points and the bill count are taken before applying, so the checks compare differences.
        BigDecimal before = Grant.points(backend);
        int bills = backend.store.list("credit_bills").size();
        // Typed past the most that may be applied for, the amount starts over at 0.0.
        host.type("请输入申请积分", "99999");
        // 99999 exceeds 103, so the field is reset to 0.0 and a toast gives the reason.
        assertEquals("0.0", ((EditText) host.current().findViewById(R.id.edit_score)).getText().toString());
        assertEquals("申请金额不可大于最大可申请积分", ShadowToast.getTextOfLatestToast());
        host.type("请输入申请积分", "60");
        host.tap("请选择还款期数");
        host.tap("12期");
        host.tap("确定");
        host.tap("提交");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CreditApplyResultActivity));
        // compareTo is used because BigDecimal.equals also compares scale, so 60 and 60.00 would
        // differ.
        assertEquals(0, before.add(BigDecimal.valueOf(60)).compareTo(Grant.points(backend)));
        // One bill per period: 12 periods add 12 bills.
        assertEquals(bills + 12, backend.store.list("credit_bills").size());
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity));
    }

    @Test
    public void aScreenOpenedAfterConfirmingTheResultStaysOpen() {
        host.startApp();
        host.login();
        // Starts the result screen directly, without applying, and confirms it at once.
        host.start(CreditApplyResultActivity.getIntent(host.current()));
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity));
        host.tap("及众宝");
        host.settle(Duration.ofMillis(300));
        host.tap("信用");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CreditScoreActivity));
        // The result screen's five seconds run out meanwhile.
        host.settle(Duration.ofSeconds(6));
        // Still on the credit score screen after six seconds, so the confirmed result screen's
        // timer did not close it.
        assertTrue(host.screen(), host.current() instanceof CreditScoreActivity);
    }

    /**
     * Sets the text directly instead of going through host.type.
     */
    private static void type(Host host, int id, String text) {
        ((EditText) host.current().findViewById(id)).setText(text);
    }

    /**
     * Opens the picker by clicking the field, then taps the option and confirms it.
     */
    private static void choose(Host host, int id, String choice) {
        host.current().findViewById(id).performClick();
        host.settle(Duration.ofMillis(100));
        host.tap(choice);
        host.tap("确定");
    }

    /** Taps a picture slot and picks the picture in the gallery that opens. */
    private static void pick(Host host, int id, File picture) throws InterruptedException {
        // The form is kept so the waits below can tell when the gallery has opened and when it has
        // closed again.
        Activity form = host.current();
        Thread.sleep(850); // the gallery opens at most once in 800 ms of real time
        form.findViewById(id).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() != form));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Hands back the chosen media as the picture selector's result, then finishes the gallery
        // so the form receives it.
        host.current().setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        host.current().finish();
        assertTrue(host.screen(), host.until(() -> host.current() == form));
        // Lets the form handle the result before the next slot is tapped.
        host.settle(Duration.ofMillis(300));
    }

    private static File picture() throws Exception {
        // A temporary .jpg file holding a blank 40×30 bitmap, compressed as JPEG at quality 90, so
        // the form gets a real image file.
        File file = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
