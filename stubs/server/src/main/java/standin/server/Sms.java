// Backend stand-in (stands in for the app's own server's SMS sending): a code made at random for a
// phone, printed on the console (the stand-in's "SMS"), kept in the store and checked.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

public class Sms {

    /** How long a code stays valid. */
    static final long VALID_MS = 10 * 60 * 1000L;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Makes a new 6-digit code for the phone (the earlier one stops being valid), keeps and prints it. */
    public static String send(Store store, String phone) throws ApiException {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiException(ApiException.BAD_INPUT, "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JSONObject sent = new JSONObject(true);
        sent.put("code", code);
        sent.put("time", System.currentTimeMillis());
        synchronized (store) {
            codes(store).put(phone, sent);
            store.data.put("sms_last", "验证码 " + code);
        }
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return code;
    }

    /** Checks the code last sent to the phone; a wrong, missing or expired code is a 10001 error. */
    public static void check(Store store, String phone, String code) throws ApiException {
        JSONObject sent;
        synchronized (store) {
            sent = phone == null ? null : codes(store).getJSONObject(phone);
        }
        if (code == null || code.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_INPUT, "请输入验证码");
        }
        if (sent == null || !sent.getString("code").equals(code.trim())
                || System.currentTimeMillis() - sent.getLongValue("time") > VALID_MS) {
            throw new ApiException(ApiException.BAD_INPUT, "验证码错误或已过期");
        }
    }

    /** Check, then make the code unusable (for the step that finishes a job). */
    public static void use(Store store, String phone, String code) throws ApiException {
        check(store, phone, code);
        synchronized (store) {
            codes(store).remove(phone);
        }
    }

    /** The code last sent to the phone and not used yet, or null: what the user reads in the SMS. */
    public static String lastCode(Store store, String phone) {
        synchronized (store) {
            JSONObject sent = codes(store).getJSONObject(phone);
            return sent == null ? null : sent.getString("code");
        }
    }

    /** The text of the last SMS sent to any phone, or "": what a phone reads in its messages. */
    public static String last(Store store) {
        synchronized (store) {
            return store.data.getString("sms_last") == null ? "" : store.data.getString("sms_last");
        }
    }

    private static JSONObject codes(Store store) {
        JSONObject codes = store.data.getJSONObject("sms_codes");
        if (codes == null) {
            codes = new JSONObject();
            store.data.put("sms_codes", codes);
        }
        return codes;
    }
}
