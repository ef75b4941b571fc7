// Backend stand-in (stands in for the app's own server): the account - SMS codes, log-in by code,
// sign-up, password recovery and change, WeChat sign-in and phone binding, log-out, closing the
// account, and the member's own avatar, nickname and mobile number.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

public class AccountPaths {

    /** The answer to a log-in of a member who has no password yet: it carries the MemberVo. */
    static final int NO_PASSWORD = 10003;
    /** SMS purposes as the app sends them in "type". */
    static final int SMS_REGISTER = 1, SMS_FIND_PASSWORD = 3;

    static void register(Map<String, Handler> paths) {
        // {phone, type}: a code for a sign-up needs a new phone, one for a password recovery a
        // registered one.
        paths.put("phone/connect/get_sms_captcha2", req -> {
            String phone = req.need("phone");
            checkPurpose(req, phone);
            Sms.send(req.store, phone);
            return null;
        });
        // {phone, captcha, type, invitor_phone?}: checks the code without using it up; the next
        // step (sms_register, find_password, binding_mobile_member2, update_passwd) takes it.
        paths.put("phone/connect/check_sms_captcha", req -> {
            String phone = req.need("phone");
            checkPurpose(req, phone);
            Sms.check(req.store, phone, req.str("captcha"));
            String invitor = req.str("invitor_phone");
            if (req.intVal("type", 0) == SMS_REGISTER && !invitor.isEmpty()) {
                if (byMobile(req.store, invitor) == null) {
                    throw new ApiException(ApiException.BAD_INPUT, "邀请人手机号未注册");
                }
                invitors(req.store).put(phone, invitor);
            }
            if (req.member != null && phone.equals(req.member.getString("member_mobile"))) {
                req.member.put("may_set_password", true);
            }
            return null;
        });
        // {phone, captcha, password}: a new member, logged in.
        paths.put("phone/connect/sms_register", req -> {
            String phone = req.need("phone");
            if (byMobile(req.store, phone) != null) {
                throw new ApiException(ApiException.BAD_INPUT, "该手机号已注册");
            }
            String password = password(req.str("password"));
            Sms.use(req.store, phone, req.str("captcha"));
            JSONObject m = newMember(req.store, phone, password);
            m.put("invitor_mobile", invitors(req.store).remove(phone));
            return LoginPaths.memberVo(m);
        });
        // {phone, captcha, password}: the new password is set and the member logged in.
        paths.put("phone/connect/find_password", req -> {
            String phone = req.need("phone");
            JSONObject m = byMobile(req.store, phone);
            if (m == null) {
                throw new ApiException(ApiException.BAD_INPUT, "该手机号未注册");
            }
            String password = password(req.str("password"));
            Sms.use(req.store, phone, req.str("captcha"));
            m.put("password", password);
            return logIn(m);
        });
        // {username, password} or {username, auth_code}: a code logs in the phone's member, or
        // signs a new phone up as a member without a password.
        paths.put("phone/loginm/loginAndRegister", req -> {
            if (req.str("auth_code").isEmpty()) {
                return LoginPaths.login(req);
            }
            String phone = req.need("username");
            Sms.use(req.store, phone, req.str("auth_code"));
            JSONObject m = byMobile(req.store, phone);
            return logIn(m == null ? newMember(req.store, phone, "") : m);
        });
        // {code}: as the app's server does with WeChat's, a sign-in code is exchanged, once, for the
        // WeChat user's info. The WeChat stand-in's codes are "<openid>.<random>" of a seed user.
        paths.put("phone/connect/get_wx_info2", req -> {
            String code = req.need("code");
            int dot = code.lastIndexOf('.');
            JSONObject user = dot < 0 ? null : req.store.find("wechat_users", "openid", code.substring(0, dot));
            if (user == null) {
                throw new ApiException(ApiException.BAD_INPUT, "微信授权码无效，请重新登录");
            }
            if (req.store.list("used_wechat_codes").contains(code)) {
                throw new ApiException(ApiException.BAD_INPUT, "微信授权码已使用，请重新登录");
            }
            req.store.list("used_wechat_codes").add(code);
            JSONObject vo = new JSONObject(true);
            for (String field : new String[]{"openid", "unionid", "nickname", "headimgurl"}) {
                vo.put(field, user.get(field));
            }
            return vo;
        });
        // {unionid}: the member the WeChat account is bound to is logged in; for an account bound
        // to none the answer holds no member.
        paths.put("phone/connect/check_app_wx2", req -> {
            JSONObject m = req.store.find("members", "unionid", req.need("unionid"));
            return m == null ? null : logIn(m);
        });
        // {mobile, captcha, unionid, weixin_info}: the WeChat account is joined to the phone's
        // member (a new one when the phone has none) and logged in.
        paths.put("phone/connect/binding_mobile_member2", req -> {
            String phone = req.need("mobile");
            String unionid = req.need("unionid");
            Sms.use(req.store, phone, req.str("captcha"));
            JSONObject m = byMobile(req.store, phone);
            if (m == null) {
                m = newMember(req.store, phone, "");
            }
            m.put("unionid", unionid);
            m.put("weixin_info", req.str("weixin_info"));
            return logIn(m);
        });
        // {username}: the member's key stops working.
        paths.put("phone/logout/index", req -> {
            req.requireMember().remove("key");
            return null;
        });
        // {username, auth_code}: with a code sent to the member's own phone, the member is removed.
        paths.put("phone/logout/out_member", req -> {
            JSONObject m = req.requireMember();
            String phone = m.getString("member_mobile");
            if (!req.str("username").equals(phone)) {
                throw new ApiException(ApiException.BAD_INPUT, "只能注销当前登录的账户");
            }
            Sms.use(req.store, phone, req.str("auth_code"));
            req.store.list("members").remove(m);
            return null;
        });
        // {passwd}: the old password, which allows one password change.
        paths.put("phone/logout/check_passwd", req -> {
            JSONObject m = req.requireMember();
            if (!req.need("passwd").equals(m.getString("password"))) {
                throw new ApiException(ApiException.BAD_INPUT, "原密码错误");
            }
            m.put("may_set_password", true);
            return null;
        });
        // {new_passwd}: allowed after the old password or an SMS code was checked, or when the
        // member has no password yet.
        paths.put("phone/logout/update_passwd", req -> {
            JSONObject m = req.requireMember();
            String password = password(req.str("new_passwd"));
            if (!m.getBooleanValue("may_set_password") && !empty(m.getString("password"))) {
                throw new ApiException(ApiException.BAD_INPUT, "请先验证原密码或短信验证码");
            }
            m.put("password", password);
            m.remove("may_set_password");
            return null;
        });
        // {pic}: a Base64 picture, kept as a file; its path becomes the avatar.
        paths.put("phone/member_change/uploadAvt", req -> {
            JSONObject m = req.requireMember();
            Path file = req.savePicture("avatar");
            String name = file.getFileName().toString();
            m.put("avatar", file.toUri().toString());
            JSONObject vo = new JSONObject(true);
            vo.put("path", m.getString("avatar"));
            vo.put("pic_url", m.getString("avatar"));
            vo.put("pic_name", name);
            return vo;
        });
        // {new_name}
        paths.put("phone/member_change/savename", req -> {
            JSONObject m = req.requireMember();
            String name = req.need("new_name");
            if (name.length() > 20) {
                throw new ApiException(ApiException.BAD_INPUT, "昵称不能超过20个字");
            }
            m.put("username", name);
            return null;
        });
        // No fields: a code to the member's bound phone, for unbinding it.
        paths.put("phone/member_account/modify_mobile_step2", req -> {
            JSONObject m = req.requireMember();
            String phone = m.getString("member_mobile");
            if (empty(phone)) {
                throw new ApiException(ApiException.BAD_INPUT, "尚未绑定手机号");
            }
            Sms.send(req.store, phone);
            return bindMobileVo(phone);
        });
        // {auth_code}: the bound phone's code unbinds it.
        paths.put("phone/member_account/modify_mobile_step3", req -> {
            JSONObject m = req.requireMember();
            String phone = m.getString("member_mobile");
            if (empty(phone)) {
                throw new ApiException(ApiException.BAD_INPUT, "尚未绑定手机号");
            }
            Sms.use(req.store, phone, req.str("auth_code"));
            m.put("member_mobile", "");
            return null;
        });
        // {new_phone}: a code to a phone no member has, for a member with no phone bound.
        paths.put("phone/member_account/bind_mobile_step1", req -> {
            String phone = freePhone(req);
            Sms.send(req.store, phone);
            return bindMobileVo(phone);
        });
        // {auth_code, new_phone}
        paths.put("phone/member_account/bind_mobile_step2", req -> {
            String phone = freePhone(req);
            Sms.use(req.store, phone, req.str("auth_code"));
            req.member.put("member_mobile", phone);
            return bindMobileVo(phone);
        });
    }

    /** A sign-up code needs a phone no member has; a password recovery code a member's phone. */
    private static void checkPurpose(Request req, String phone) throws ApiException {
        int type = req.intVal("type", 0);
        if (type == SMS_REGISTER && byMobile(req.store, phone) != null) {
            throw new ApiException(ApiException.BAD_INPUT, "该手机号已注册");
        }
        if (type == SMS_FIND_PASSWORD && byMobile(req.store, phone) == null) {
            throw new ApiException(ApiException.BAD_INPUT, "该手机号未注册");
        }
    }

    private static String freePhone(Request req) throws ApiException {
        JSONObject m = req.requireMember();
        if (!empty(m.getString("member_mobile"))) {
            throw new ApiException(ApiException.BAD_INPUT, "请先解绑原手机号");
        }
        String phone = req.need("new_phone");
        if (byMobile(req.store, phone) != null) {
            throw new ApiException(ApiException.BAD_INPUT, "该手机号已被绑定");
        }
        return phone;
    }

    private static String password(String password) throws ApiException {
        if (!password.matches("[0-9A-Za-z]{6,12}")) {
            throw new ApiException(ApiException.BAD_INPUT, "密码需为6-12位数字或字母");
        }
        return password;
    }

    /** A new key for the member; one without a password gets it with the NO_PASSWORD code. */
    private static Object logIn(JSONObject m) throws ApiException {
        m.put("key", UUID.randomUUID().toString().replace("-", ""));
        if (empty(m.getString("password"))) {
            throw new ApiException(NO_PASSWORD, "请先设置密码", LoginPaths.memberVo(m));
        }
        return LoginPaths.memberVo(m);
    }

    /** A new member with the phone and password ("" = none yet), and a key. */
    public static JSONObject newMember(Store store, String phone, String password) {
        JSONObject m = new JSONObject(true);
        m.put("member_id", store.nextId("members", "member_id"));
        m.put("member_mobile", phone);
        m.put("password", password);
        m.put("key", UUID.randomUUID().toString().replace("-", ""));
        m.put("username", "用户" + phone.substring(phone.length() - 4));
        m.put("cashcard", "");
        m.put("storeid", "");
        m.put("avatar", "");
        m.put("member_level", 1);
        m.put("is_maker", false);
        m.put("share_pic", "");
        store.list("members").add(m);
        return m;
    }

    static JSONObject byMobile(Store store, String phone) {
        return empty(phone) ? null : store.find("members", "member_mobile", phone);
    }

    private static JSONObject bindMobileVo(String phone) {
        JSONObject vo = new JSONObject(true);
        vo.put("member_mobile", phone);
        vo.put("sms_time", String.valueOf(Sms.VALID_MS / 1000));
        vo.put("member_mobile_bind", "1");
        return vo;
    }

    private static JSONObject invitors(Store store) {
        JSONObject invitors = store.data.getJSONObject("invitors");
        if (invitors == null) {
            invitors = new JSONObject();
            store.data.put("invitors", invitors);
        }
        return invitors;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
