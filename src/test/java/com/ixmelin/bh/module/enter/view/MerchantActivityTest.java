/*
 * Walks new members through merchant entry on the real screens and checks what lands in
 * BackendServer's merchant_entries list. A test logs in through openMerchant, reaches
 * MerchantActivity's status rows, and goes through the online steps 1 to 4 or the offline steps 1
 * to 3. The forms are filled with the helpers type, click, pick and picture, and results are read
 * with entry(member, storeType). Every helper acts on host.current(), so it may run only once the
 * expected activity is on top, which the host.until assertions between steps make sure of.
 * Teardown clears the application-wide location set by the offline test.
 */
package com.ixmelin.bh.module.enter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.login.LoginActivity;
import com.ixmelin.wrapper.core.model.LocationVo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import standin.server.BackendServer;

/** Merchant-entry status, the online and offline applications, a rejected one sent again, the agreement. */
@RunWith(RobolectricTestRunner.class)
public class MerchantActivityTest {

    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        // A fresh backend per test, which entry() reads at the end of each flow.
        backend = Host.backend();
    }

    @After
    public void noLocation() {
        // setLocationVo is called on the application class, so the location is class-level and is
        // cleared whatever the test's outcome.
        WrapperApplication.setLocationVo(null);
    }

    /** A new member applies online in four steps; the entry page then shows it under review. */
    @Test
    public void anOnlineApplicationGoesToReview() throws IOException {
        // The returned activity is kept so the end of the test can check that back leads to this
        // same instance.
        Activity merchant = openMerchant("13800000701");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("申请成为第一书记的线上商家")));
        host.tap("申请成为第一书记的线上商家");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOnlineActivity));
        click(R.id.iv_agreement);
        click(R.id.btn_apply);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOnlineStep1Activity));

        // Step 1: company and contact.
        click(R.id.btn_next);
        assertTrue(host.screen(), host.screen().contains("请输入公司名称"));
        type(R.id.et_shop_name, "晨光商贸有限公司");
        pick(R.id.rl_region);
        type(R.id.et_address, "建国路88号");
        type(R.id.et_number_count, "20");
        type(R.id.et_funds, "200");
        type(R.id.et_legalid, "110101199001010022");
        pick(R.id.rl_legalidvalid);
        type(R.id.et_contact_name, "陈晨");
        // The ten-digit number triggers the eleven-digit check asserted next; the eleven-digit
        // number is then typed over it.
        type(R.id.et_contact_phone, "1390000070");
        click(R.id.btn_next);
        assertTrue(host.screen(), host.screen().contains("请输入11位数联系电话"));
        type(R.id.et_contact_phone, "13900000701");
        type(R.id.et_contact_name_1, "陈晨 13900000701");
        click(R.id.btn_next);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOnlineStep2Activity));

        // Step 2: the business licence with its picture and years.
        type(R.id.et_license_number, "91110105MA00000701");
        pick(R.id.rl_region);
        pick(R.id.rl_license_years);
        // The same picker opens again for the end date: its year wheel turned, four years on.
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog().isShowing()));
        // The swipe's result is asserted, so a missing year wheel fails here and not as a wrong
        // date in the form check at the end.
        assertTrue(host.screen(), host.swipe("UP", "year"));
        host.tap("确定");
        click(R.id.btn_next);
        // Next without a licence picture stops at the upload prompt; picture() then supplies one.
        assertTrue(host.screen(), host.screen().contains("请上传营业执照照片"));
        picture(R.id.rl_license);
        click(R.id.btn_next);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOnlineStep3Activity));

        // Step 3: the bank.
        type(R.id.et_card_name, "晨光商贸有限公司");
        type(R.id.et_card_number, "6222020000000701");
        pick(R.id.rl_region);
        type(R.id.et_bank_name, "建国路支行");
        // The bank step uses the same rl_license tile id for its own picture.
        picture(R.id.rl_license);
        pick(R.id.rl_bankcode);
        click(R.id.btn_next);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOnlineStep4Activity));

        // Step 4: the store, its categories and industries, then the confirmation.
        type(R.id.et_shop_name, "晨光粮油");
        type(R.id.et_corname, "晨光商贸");
        // rl_type opens a category chooser, not a one-choice picker, so click is used and the
        // chooser is waited for before a category and a subcategory are tapped.
        click(R.id.rl_type);
        assertTrue(host.screen(), host.until(() -> host.screen().contains("家居日用")));
        host.tap("家居日用");
        host.tap("杯壶餐具");
        host.tap("确定");
        pick(R.id.rl_industryid);
        pick(R.id.rl_industryidwx);
        click(R.id.btn_next);
        // With every field set, next asks for confirmation, and 确定 submits.
        assertTrue(host.screen(), host.screen().contains("请确认入驻信息准确性"));
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantFinishActivity));
        assertTrue(host.screen(), host.screen().contains("您还可以继续入驻成为我们的线下商家哦"));
        // Store type 0 finds the row this online flow wrote; the offline test reads type 1.
        JSONObject form = entry(701, 0).getJSONObject("form");
        assertEquals("晨光商贸有限公司", form.getString("company_name"));
        assertEquals("91110105MA00000701", form.getString("business_licence_number"));
        // The chosen category and subcategory are stored as ids joined by a comma, here "2,21".
        assertEquals("2,21", form.getString("store_class_ids"));
        // The card number 6222020000000701 is saved grouped in fours, as 6222 0200 0000 0701; the
        // bankcode is the first choice pick took.
        assertEquals("6222 0200 0000 0701", form.getString("bank_account_number"));
        assertEquals("102100099996", form.getString("bankcode"));
        assertEquals("2000年01月01日-2004年01月01日", form.getString("business_licence"));

        // Back on the entry page the online row is under review.
        host.tap(host.current().findViewById(R.id.btn_back));
        assertTrue(host.screen(), host.until(() -> host.current() == merchant && host.screen().contains("您的申请还在审核中，请您耐心等待。")));
        // The under-review row only shows the pending notice instead of opening a form.
        host.tap("您的申请还在审核中，请您耐心等待。");
        assertTrue(host.screen(), host.screen().contains("您已提交申请，请耐心等待审核"));
    }

    /** A new member applies as an offline merchant in three steps, with the store's place and pictures. */
    @Test
    public void anOfflineApplicationGoesToReview() throws IOException {
        openMerchant("13800000702");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("申请成为第一书记的线下商家")));
        host.tap("申请成为第一书记的线下商家");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOfflineActivity));
        click(R.id.iv_agreement);
        click(R.id.btn_apply);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOfflineStep1Activity));

        // Step 1: the store, its categories, industries, region and place on the map.
        type(R.id.et_shop_name, "街口面馆");
        type(R.id.et_contact_name, "王芳");
        type(R.id.et_contact_phone, "13900000702");
        // With name and contact filled, next stops at the missing category.
        click(R.id.btn_next);
        assertTrue(host.screen(), host.screen().contains("请选择经营品类"));
        click(R.id.rl_type);
        assertTrue(host.screen(), host.until(() -> host.screen().contains("食品饮料")));
        host.tap("食品饮料");
        host.tap("乳品冲饮");
        host.tap("确定");
        pick(R.id.rl_industryid);
        pick(R.id.rl_industryidwx);
        pick(R.id.rl_region);
        type(R.id.et_address, "东直门大街2号");
        // The location service has a fix; the user allows location and confirms the place found.
        LocationVo fix = new LocationVo();
        fix.location = "116.4335,39.9409";
        fix.city = "北京市";
        fix.address = "北京市东城区东直门大街2号";
        // The address asserted on the map page is this LocationVo's address, so it is set, and
        // coarse location granted, before rl_position is tapped.
        WrapperApplication.setLocationVo(fix);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // step1 is kept so the wait below can tell that the map has closed and returned to this
        // same instance.
        Activity step1 = host.current();
        click(R.id.rl_position);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantMapActivity));
        assertTrue(host.screen(), host.screen().contains("当前位置：北京市东城区东直门大街2号"));
        type(R.id.et_name, "街口面馆东直门店");
        click(R.id.btn_confirm);
        // The place name typed on the map comes back into step 1.
        assertTrue(host.screen(), host.until(() -> host.current() == step1 && host.screen().contains("街口面馆东直门店")));
        type(R.id.et_shop_phone, "01064000702");
        type(R.id.et_legalid, "110101199202020033");
        pick(R.id.rl_legalidvalid);
        click(R.id.btn_next);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOfflineStep2Activity));

        // Step 2: the five pictures the review needs.
        click(R.id.btn_next);
        assertTrue(host.screen(), host.screen().contains("请上传身份证照片"));
        // picture() returns to this step before the next tile, so the five uploads run one after
        // another.
        for (int tile : new int[]{R.id.rl_identity, R.id.rl_license, R.id.rl_signboard, R.id.rl_environment, R.id.rl_logo}) {
            picture(tile);
        }
        click(R.id.btn_next);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOfflineStep3Activity));

        // Step 3: the account the money goes to, then the confirmation.
        type(R.id.et_card_number, "6228480000000702");
        type(R.id.et_card_name, "王芳");
        type(R.id.et_bank_name, "东直门支行");
        click(R.id.btn_next);
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantFinishActivity));
        assertTrue(host.screen(), host.screen().contains("您还可以继续入驻成为我们的线上商家哦"));
        // The offline row has store type 1; its joinin_state is 10, the same value the resubmitted
        // online row has in the next test.
        JSONObject entry = entry(702, 1);
        assertEquals(10, entry.getIntValue("joinin_state"));
        // lng_lat is the LocationVo's location string unchanged.
        assertEquals("116.4335,39.9409", entry.getJSONObject("form").getString("lng_lat"));
        assertEquals("1,12", entry.getJSONObject("form").getString("store_class_ids"));

        // The other side can still be applied for.
        host.tap("入驻线上商家");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOnlineActivity));
    }

    /** A rejected online application shows why; the user sends it again with a new licence picture. */
    @Test
    public void aRejectedApplicationIsSentAgain() throws IOException {
        // This account's backend rows already hold a failed online entry and an approved offline
        // entry, as the two rows asserted below show.
        Activity merchant = openMerchant("13800000703");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("对不起，您的申请已失败")));
        assertTrue(host.screen(), host.screen().contains("您的入驻申请已通过，现已成为我们的线下商家"));
        // The approved offline row only shows a notice, so the page stays for the failed row
        // tapped next.
        host.tap("您的入驻申请已通过，现已成为我们的线下商家");
        assertTrue(host.screen(), host.screen().contains("您已申请成为了线下商家"));
        host.tap("对不起，您的申请已失败");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantFailActivity
                && host.screen().contains("营业执照照片不清晰，请重新上传")));
        click(R.id.btn_reapply);

        // Each step shows what was sent before.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOnlineStep1Activity
                && host.screen().contains("立达商贸有限公司")));
        // Step 1 keeps what was sent before; only the legal id is replaced before next.
        type(R.id.et_legalid, "110101198001010011");
        click(R.id.btn_next);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOnlineStep2Activity));
        assertTrue(host.screen(), host.screen().contains("91110101MA01234567"));
        // The old picture reference is read before the upload, so the check after resubmission can
        // prove the picture changed.
        String old = entry(703, 0).getJSONObject("form").getString("business_licence_number_elc");
        picture(R.id.rl_license);
        click(R.id.btn_next);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOnlineStep3Activity));
        assertTrue(host.screen(), host.screen().contains("东直门支行"));
        click(R.id.btn_next);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantOnlineStep4Activity));
        // Step 4 shows the earlier categories but has no merchant name, so next stops until
        // et_corname is filled.
        assertTrue(host.screen(), host.screen().contains("食品饮料,米面粮油"));
        click(R.id.btn_next);
        assertTrue(host.screen(), host.screen().contains("请输入商户名称"));
        type(R.id.et_corname, "立达商贸");
        click(R.id.btn_next);
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantFinishActivity));
        // With the offline side already approved, the finish page says both entries have been
        // applied for.
        assertTrue(host.screen(), host.screen().contains("您已经申请入驻线上和线下商家"));
        JSONObject entry = entry(703, 0);
        assertEquals(10, entry.getIntValue("joinin_state"));
        assertNotEquals(old, entry.getJSONObject("form").getString("business_licence_number_elc"));
        // The store name was never typed in this round, so it comes from the earlier submission.
        assertEquals("立达粮油", entry.getJSONObject("form").getString("store_name"));

        host.tap(host.current().findViewById(R.id.btn_back));
        assertTrue(host.screen(), host.until(() -> host.current() == merchant && host.screen().contains("您的申请还在审核中，请您耐心等待。")));
    }

    /** The agreement page, opened by its Intent, shows the offline merchants' agreement. */
    @Test
    public void theAgreementPageShowsTheAgreement() {
        host.startApp();
        // Passing true opens the agreement whose offline text is asserted below.
        host.start(MerchantAgreementActivity.getIntent(host.current(), true));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("线下商家入驻协议：商家应如实填写门店")));
    }

    /**
     * Logs in from the Me tab with the given phone and Host.PASSWORD, then clicks iv_merchant on
     * the Me page and returns the MerchantActivity it opens.
     */
    private Activity openMerchant(String phone) {
        host.startApp();
        host.tap("我的");
        assertTrue(host.until(() -> host.current() instanceof LoginActivity));
        Activity login = host.current();
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_cipher)).setText(Host.PASSWORD);
        host.tap(login.findViewById(R.id.iv_agree));
        host.tap(login.findViewById(R.id.btn_login));
        // Both conditions are waited for, so the Me tab tapped next shows the logged-in page.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity && WrapperApplication.isLogin()));
        host.tap("我的");
        // 300 ms of app time lets the Me page lay out before iv_merchant is clicked directly.
        host.settle(Duration.ofMillis(300));
        host.current().findViewById(R.id.iv_merchant).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MerchantActivity));
        return host.current();
    }

    /**
     * Scans merchant_entries in order and returns the first row with this member id and store
     * type; null when none, so callers chaining getJSONObject then fail with a
     * NullPointerException.
     */
    private JSONObject entry(int member, int type) {
        for (Object o : backend.store.list("merchant_entries")) {
            JSONObject e = (JSONObject) o;
            if (e.getIntValue("member_id") == member && e.getIntValue("store_type") == type) return e;
        }
        return null;
    }

    /** Types into the form's field by its hint, as a user does. */
    private void type(int id, String text) {
        // The hint is read from the EditText with this id; Host.type finds the field by that hint
        // and returns false, failing the assert, if it cannot.
        assertTrue(host.screen(), host.type(((EditText) host.current().findViewById(id)).getHint().toString(), text));
    }

    /** A row of the form, tapped; ButterKnife takes the next click once the looper has run. */
    private void click(int id) {
        host.current().findViewById(id).performClick();
        host.settle(Duration.ofMillis(300));
    }

    /** Opens a picker from its row and takes what it shows first. */
    private void pick(int id) {
        click(id);
        // taken keeps a successful tap across the repeated checks: the assignment inside the
        // condition stores the tap's result, so 确定 is tapped until it succeeds and later checks
        // only return true.
        boolean[] taken = {false};
        assertTrue(host.screen(), host.until(() -> taken[0] || (taken[0] = host.tap("确定"))));
    }

    /** The picture tile opens the example page (or the picture sent before); its button opens the picker, where the user picks a small PNG. */
    private void picture(int tile) throws IOException {
        // step is the form activity the picked picture must come back to.
        Activity step = host.current();
        click(tile);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof UploadImageActivity));
        // The picker ignores a start within 800 ms (real time) of the one before.
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, not dropped.
            Thread.currentThread().interrupt();
        }
        click(R.id.btn_confirm);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PictureSelectorActivity));
        // A 24×24 blue PNG is written to the cache dir, so the path handed back points at a
        // readable image file.
        File png = new File(step.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        Activity picker = host.current();
        // The picker's screens are not used: its result Intent is built with
        // PictureSelector.putIntentResult and set on it before it finishes, and the wait below
        // requires the flow to come back to step.
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        picker.finish();
        assertTrue(host.screen(), host.until(() -> host.current() == step));
    }
}
