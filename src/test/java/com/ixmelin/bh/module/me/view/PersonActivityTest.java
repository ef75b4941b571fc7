/*
 * Tests three edits on the personal page. Each test starts from a new member made in @Before and
 * logs in through Settings in openPerson. The avatar test runs the picture picker and crop
 * screens. It then reads the base activity's private loading-dialog field by reflection to see the
 * upload answer handled, and checks the stored file and the result intent. The nickname test
 * checks the empty-name refusal and the saved name. The mobile test unbinds the phone with an SMS
 * code, leaves and comes back unbound, then binds a random new number through a picture code and
 * an SMS code.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.me.MeSteps;
import com.ixmelin.bh.module.me.vo.MeVo;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ThreadLocalRandom;

import standin.server.BackendServer;
import standin.server.Sms;

/** Change the avatar, the nickname, the mobile number, from the personal page. */
@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {
    private BackendServer backend;
    private final Host host = new Host();
    private String phone;
    private JSONObject member;

    @Before
    public void backend() {
        backend = Host.backend();
        // A new member per test keeps one test's new phone or nickname out of the next.
        phone = MeSteps.newMember(backend, "person1");
        member = backend.store.find("members", "member_mobile", phone);
    }

    private PersonActivity openPerson() {
        host.startApp();
        MeSteps.login(host, phone, "person1");
        // The personal page is reached from the settings screen's rl_me row.
        MeSteps.tap(host, MeSteps.openSettings(host).findViewById(R.id.rl_me));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PersonActivity));
        return (PersonActivity) host.current();
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        PersonActivity person = openPerson();
        host.pace = 1000;
        host.tap(person.findViewById(R.id.rl_head));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PictureSelectorActivity));
        // The first photo of the device's gallery, then the crop screen's done button.
        assertTrue(host.screen(), host.until(() -> host.tap("ivPicture")));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof UCropActivity));
        assertTrue(host.screen(), host.until(() -> host.tap("menu_crop")));
        // Uploaded, and the answer taken in: the screen's loading dialog is gone.
        Field loading = WrapperMvpActivity.class.getDeclaredField("progressDialog");
        // The field is private, so access is opened before get reads it.
        loading.setAccessible(true);
        // The avatar is in once the record's avatar string is non-empty and the personal page is
        // back on top.
        assertTrue(host.screen(), host.until(() -> host.current() == person && !member.getString("avatar").isEmpty()));
        // The dialog being hidden marks the upload answer as handled by the page.
        assertTrue(host.screen(), host.until(() -> !((Dialog) get(loading, person)).isShowing()));
        // The stored avatar is a file URI, and its file must hold data.
        assertTrue(Files.size(Paths.get(URI.create(member.getString("avatar")))) > 0);
        host.back();
        // Back sets the page's result, and the MeVo under "vo" must carry the same avatar.
        MeVo returned = (MeVo) shadowOf(person).getResultIntent().getSerializableExtra("vo");
        assertEquals(member.getString("avatar"), returned.avatar);
    }

    /**
     * Wraps the checked exception so the reflective read can sit inside the until lambda.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aNewNicknameIsSavedAndShown() {
        PersonActivity person = openPerson();
        host.tap(person.findViewById(R.id.rl_name));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ModifyNameActivity));
        Activity modify = host.current();
        ((EditText) modify.findViewById(R.id.et_nick)).setText("");
        host.tap("保存");
        // The empty name is refused on the same screen, with no wait.
        assertTrue(host.screen(), host.screen().contains("请输入昵称"));
        ((EditText) modify.findViewById(R.id.et_nick)).setText("新昵称");
        host.tap("保存");
        assertTrue(host.screen(), host.until(() -> host.current() == person));
        assertTrue(host.screen(), host.screen().contains("修改成功"));
        assertEquals("新昵称", ((TextView) person.findViewById(R.id.tv_name)).getText().toString());
        // The nickname lands in the record's username field.
        assertEquals("新昵称", member.getString("username"));
    }

    @Test
    public void theMobileIsUnboundWithItsCodeAndANewOneBound() {
        // 135 plus an eight-digit tail makes 11 digits. nextInt's bound is exclusive, so the tail
        // runs from 10000000 to 99999998.
        String newPhone = "135" + ThreadLocalRandom.current().nextInt(10000000, 99999999);
        PersonActivity person = openPerson();
        host.tap(person.findViewById(R.id.rl_phone));
        // Tapping the phone row sends a code to the current number straight away.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("已发送验证码至您当前使用的手机号码")));
        ((EditText) host.current().findViewById(R.id.et_code)).setText(Sms.lastCode(backend.store, phone));
        host.tap("下一步");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ResetPhoneActivity));
        // Passing the code unbinds at once: the stored mobile is empty before any new number is
        // set.
        assertEquals("", member.getString("member_mobile"));
        // Leaving unbound asks first; 确定 leaves, and the unbound member binds from the start.
        host.back();
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() == person));
        host.tap(person.findViewById(R.id.rl_phone));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ResetPhoneActivity));

        Activity reset = host.current();
        ((EditText) reset.findViewById(R.id.et_mobile)).setText(newPhone);
        ((EditText) reset.findViewById(R.id.et_local_code)).setText("?");
        // A wrong picture code blocks sending the SMS and shows the error on screen.
        host.tap(reset.findViewById(R.id.btn_send_code));
        assertTrue(host.screen(), host.screen().contains("验证码输入错误"));
        // Types into the field found by its hint. The wait below shows this value passes the
        // picture check.
        host.type("请输入图形验证码", "PICTURE");
        host.tap(reset.findViewById(R.id.btn_send_code));
        // The SMS send is asynchronous, so the test waits until a code for the new number is
        // recorded.
        assertTrue(host.screen(), host.until(() -> Sms.lastCode(backend.store, newPhone) != null));
        ((EditText) reset.findViewById(R.id.et_code)).setText(Sms.lastCode(backend.store, newPhone));
        host.tap("保存");
        assertTrue(host.screen(), host.until(() -> host.current() == person));
        assertEquals(newPhone, member.getString("member_mobile"));
        // The page masks the middle four digits and keeps the first three and last four:
        // 13512345678 shows as 135****5678.
        assertEquals(newPhone.substring(0, 3) + "****" + newPhone.substring(7),
                ((TextView) person.findViewById(R.id.tv_phone)).getText().toString());
    }
}
