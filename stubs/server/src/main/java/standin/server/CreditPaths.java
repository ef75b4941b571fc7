// Backend stand-in (stands in for the app's own server): the credit score, the credit application
// and credit bills (HOST_1 Credit/*), and the picture upload the application uses (HOST
// store_merchant_entry/ajaxUploadImage). The score is the member's "credit" ledger records; an
// approved application pays the points out and leaves monthly bills in "credit_bills".
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CreditPaths {

    /** The application's fields and the keys the profile keeps them under (PersonCreditVo). */
    static final String[][] PROFILE = {{"name", "Name"}, {"idcard", "CardNo"}, {"age", "Age"}, {"gender", "Gender"},
            {"marriage", "Marriage"}, {"education", "Education"}, {"employment", "Employment"},
            {"cardPositive", "CardPositive"}, {"cardReverse", "CardReverse"}, {"property1", "Property1"}, {"property2", "Property2"}};

    static void register(Map<String, Handler> paths) {
        // data {curpage, page (the page size)}; the credit score records, newest first, each with
        // the score after it (CreditScoreVo).
        paths.put("kb/Credit/RecordList", req -> {
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject r : WalletPaths.ledger(req.store, req.requireMember())) {
                if ("credit".equals(r.getString("kind")) && r.getIntValue("state") == WalletPaths.CREDITED) {
                    records.add(r);
                }
            }
            records.sort(Comparator.comparing((JSONObject r) -> r.getString("RecordTime")).thenComparingInt(r -> r.getIntValue("Id")));
            List<JSONObject> list = new ArrayList<>();
            BigDecimal balance = BigDecimal.ZERO;
            for (JSONObject r : records) {
                balance = balance.add(r.getBigDecimal("ToScore"));
                JSONObject bean = HomePaths.copy(r, "RecordTime", "ToScore", "ItemTitle");
                bean.put("CurrentBalance", balance.toPlainString());
                list.add(0, bean);
            }
            JSONObject vo = new JSONObject(true);
            vo.put("total", list.size());
            vo.put("list", LivingPaths.page(req, list, "curpage", "page"));
            return vo;
        });
        // data {}; the member's saved application data (PersonCreditVo), empty when none.
        paths.put("kb/Credit/GetPersonalInfo", req -> {
            JSONObject profile = profile(req.store, req.requireMember());
            return profile == null ? null : HomePaths.copy(profile, column(1));
        });
        // data: the PROFILE fields; all are needed, the ID number and the age must be valid.
        paths.put("kb/Credit/SavePersonalInfo", req -> {
            JSONObject member = req.requireMember();
            for (String[] f : PROFILE) {
                req.need(f[0]);
            }
            if (!req.str("idcard").matches("\\d{17}[\\dXx]")) {
                throw new ApiException(ApiException.BAD_INPUT, "身份证号错误");
            }
            int age = req.intVal("age", 0);
            if (age < 18 || age > 100) {
                throw new ApiException(ApiException.BAD_INPUT, "请输入正确的年龄");
            }
            JSONObject profile = profile(req.store, member);
            if (profile == null) {
                profile = new JSONObject(true);
                profile.put("member_id", member.get("member_id"));
                req.store.list("credit_profiles").add(profile);
            }
            for (String[] f : PROFILE) {
                profile.put(f[1], req.str(f[0]));
            }
            return null;
        });
        // data {applySocre, drawTimes 12|24}: up to the credit score, paid out as points and owed
        // back in drawTimes monthly bills.
        paths.put("kb/Credit/Apply", req -> {
            JSONObject member = req.requireMember();
            if (profile(req.store, member) == null) {
                throw new ApiException(ApiException.BAD_INPUT, "请先完善个人信息");
            }
            BigDecimal amount = LivingPaths.amount(req, "applySocre");
            if (amount.compareTo(WalletPaths.sum(WalletPaths.ledger(req.store, member), "credit", null)) > 0) {
                throw new ApiException(ApiException.BAD_INPUT, "申请金额不可大于最大可申请积分");
            }
            int times = req.intVal("drawTimes", 0);
            if (times != 12 && times != 24) {
                throw new ApiException(ApiException.BAD_INPUT, "请选择还款期数");
            }
            BigDecimal each = amount.divide(BigDecimal.valueOf(times), 2, RoundingMode.DOWN);
            for (int i = 1; i <= times; i++) {
                JSONObject bill = new JSONObject(true);
                bill.put("Id", req.store.nextId("credit_bills", "Id"));
                bill.put("member_id", member.get("member_id"));
                bill.put("Amount", WalletPaths.money(i < times ? each : amount.subtract(each.multiply(BigDecimal.valueOf(times - 1)))));
                bill.put("State", WalletPaths.UNPAID);
                bill.put("DueDate", LocalDate.now().plusMonths(i) + " 10:00:00");
                req.store.list("credit_bills").add(bill);
            }
            LivingPaths.earn(req.store, member, amount, "信用积分申请");
            return null;
        });
        // data {}; the member's credit bills by due date.
        paths.put("kb/Credit/BillList", req -> {
            List<JSONObject> bills = WalletPaths.mine(req.store, "credit_bills", "DueDate", req.requireMember());
            bills.sort(Comparator.comparing((JSONObject b) -> b.getString("DueDate")));
            JSONArray list = new JSONArray();
            for (JSONObject b : bills) {
                list.add(HomePaths.copy(b, "Id", "Amount", "State", "DueDate"));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("total", list.size());
            vo.put("list", list);
            return vo;
        });
        // data {pic: a Base64 image}; keeps the picture and answers its name and address (UploadPicVo).
        paths.put("phone/store_merchant_entry/ajaxUploadImage", req -> {
            JSONObject member = req.requireMember();
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(req.need("pic"));
            } catch (IllegalArgumentException e) {
                throw new ApiException(ApiException.BAD_INPUT, "图片格式错误");
            }
            int id = req.store.nextId("uploads", "id");
            JSONObject upload = new JSONObject(true);
            upload.put("id", id);
            upload.put("member_id", member.get("member_id"));
            upload.put("size", bytes.length);
            upload.put("pic", req.str("pic"));
            req.store.list("uploads").add(upload);
            JSONObject vo = new JSONObject(true);
            vo.put("pic_name", id + ".jpg");
            vo.put("path", "upload/" + id + ".jpg");
            vo.put("pic_url", "/phone/upload/" + id + ".jpg");
            return vo;
        });
    }

    static JSONObject profile(Store store, JSONObject member) {
        return store.find("credit_profiles", "member_id", member.get("member_id"));
    }

    static String[] column(int i) {
        String[] names = new String[PROFILE.length];
        for (int j = 0; j < PROFILE.length; j++) {
            names[j] = PROFILE[j][i];
        }
        return names;
    }
}
