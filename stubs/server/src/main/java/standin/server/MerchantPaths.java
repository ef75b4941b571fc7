// Backend stand-in (stands in for the app's own server): merchant entry (store_merchant_entry/*)
// and the lists its forms pick from (lajpsadk/CMSX01 industries, CMSX02 banks). Each member has at
// most one application per side in "merchant_entries" (store_type 0 online, 1 offline) with its
// form and state: 0 none, 10 under review, 30 rejected (joinin_message says why), 40 approved.
// The platform's reviewers change the state; the app has no screen for that.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.Map;

public class MerchantPaths {

    static final int ONLINE = 0, OFFLINE = 1;
    static final int NONE = 0, REVIEWING = 10, REJECTED = 30, APPROVED = 40;

    /** The fields a submitted form must hold, per side. */
    static final String[][] REQUIRED = {
            {"company_name", "company_address_ids", "company_address_detail", "contacts_name", "contacts_phone",
                    "legalid", "legalidvalid", "business_licence_number", "business_licence_number_elc",
                    "bank_account_name", "bank_account_number", "bank_name", "bankcode", "bank_licence_electronic",
                    "store_class_ids", "industryid", "industryidwx", "store_name", "corname"},
            {"company_name", "company_address_ids", "company_address_detail", "contacts_name", "contacts_phone",
                    "legalid", "legalidvalid", "store_phone", "lng_lat", "store_class_ids", "industryid", "industryidwx",
                    "corporation_img", "business_licence_number_elc", "front_img", "environment_img", "logo_img",
                    "bank_account_name", "bank_account_number", "bank_name"}};

    static void register(Map<String, Handler> paths) {
        // No data; both sides' states (MerchantStatusVo).
        paths.put("phone/store_merchant_entry/status", req -> states(req.store, req.requireMember()));
        // No data; each side's state and the reviewer's message (MerchantFailVo).
        paths.put("phone/store_merchant_entry/status_fail", req -> {
            JSONObject member = req.requireMember();
            JSONObject vo = new JSONObject(true);
            vo.put("online", reason(req.store, member, ONLINE));
            vo.put("underline", reason(req.store, member, OFFLINE));
            return vo;
        });
        // data {type: 0 online, 1 offline}; the agreement of that side (MerchantAgreementVo).
        paths.put("phone/store_merchant_entry/agreement", req -> {
            JSONObject vo = new JSONObject(true);
            String code = req.intVal("type", ONLINE) == OFFLINE ? "merchant_offline" : "merchant_online";
            vo.put("doc_agreement", DocumentPaths.doc(req.store, code).getString("doc_content"));
            return vo;
        });
        // data {store_type}; the form last sent for that side, empty when none (MerchantOnlineVo / MerchantOfflineVo).
        paths.put("phone/store_merchant_entry/list_info", req -> {
            JSONObject entry = entry(req.store, req.requireMember(), req.intVal("store_type", ONLINE));
            return entry == null ? new JSONObject() : new JSONObject(entry.getJSONObject("form"));
        });
        // No data; the goods classes in two levels for the store's categories (MerchantStoreVo).
        paths.put("phone/store_merchant_entry/goodsClass", req -> {
            JSONArray list1 = new JSONArray();
            for (JSONObject top : HomePaths.filter(req.store.list("goods_classes"), c -> c.getIntValue("gc_parent_id") == 0)) {
                JSONArray list2 = new JSONArray();
                for (JSONObject child : HomePaths.filter(req.store.list("goods_classes"),
                        c -> top.getString("gc_id").equals(c.getString("gc_parent_id")))) {
                    list2.add(cls(child));
                }
                JSONObject title = cls(top);
                title.put("list2", list2);
                list1.add(title);
            }
            JSONObject vo = new JSONObject(true);
            vo.put("list1", list1);
            return vo;
        });
        // No data; the Alipay and WeChat industries (CMSX01Vo).
        paths.put("phone/lajpsadk/CMSX01", req -> new JSONObject(req.store.data.getJSONObject("pay_industries")));
        // No data; the banks with their codes (BankCodeVo).
        paths.put("phone/lajpsadk/CMSX02", req -> {
            JSONObject vo = new JSONObject(true);
            vo.put("bank", req.store.list("bank_codes"));
            return vo;
        });
        // data = the whole form; files the application for review (MerchantStatusVo).
        paths.put("phone/store_merchant_entry/online_step1", req -> apply(req, ONLINE));
        paths.put("phone/store_merchant_entry/underline_step1", req -> apply(req, OFFLINE));
    }

    static JSONObject entry(Store store, JSONObject member, int type) {
        for (JSONObject e : MemberPaths.mine(store, "merchant_entries", member)) {
            if (e.getIntValue("store_type") == type) {
                return e;
            }
        }
        return null;
    }

    static int state(Store store, JSONObject member, int type) {
        JSONObject e = entry(store, member, type);
        return e == null ? NONE : e.getIntValue("joinin_state");
    }

    static JSONObject states(Store store, JSONObject member) {
        JSONObject vo = new JSONObject(true);
        vo.put("online_joinin_state", state(store, member, ONLINE));
        vo.put("underline_joinin_state", state(store, member, OFFLINE));
        return vo;
    }

    static JSONObject reason(Store store, JSONObject member, int type) {
        JSONObject e = entry(store, member, type);
        JSONObject bean = new JSONObject(true);
        bean.put("joinin_state", String.valueOf(e == null ? NONE : e.getIntValue("joinin_state")));
        bean.put("joinin_message", e == null ? "" : e.getString("joinin_message"));
        return bean;
    }

    static JSONObject cls(JSONObject c) {
        JSONObject out = new JSONObject(true);
        out.put("gc_id", c.getString("gc_id"));
        out.put("gc_name", c.getString("gc_name"));
        out.put("is_select", false);
        return out;
    }

    /** A new application, or a rejected one sent again; one under review or approved can't be sent. */
    static Object apply(Request req, int type) throws ApiException {
        JSONObject member = req.requireMember();
        for (String field : REQUIRED[type]) {
            req.need(field);
        }
        if (!req.str("contacts_phone").matches("1\\d{10}")) {
            throw new ApiException(ApiException.BAD_INPUT, "联系电话格式不正确");
        }
        synchronized (req.store) {
            JSONObject entry = entry(req.store, member, type);
            int state = entry == null ? NONE : entry.getIntValue("joinin_state");
            if (state == REVIEWING) {
                throw new ApiException(ApiException.BAD_INPUT, "您已提交申请，请耐心等待审核");
            }
            if (state == APPROVED) {
                throw new ApiException(ApiException.BAD_INPUT, "您已是入驻商家");
            }
            if (entry == null) {
                entry = new JSONObject(true);
                entry.put("member_id", member.get("member_id"));
                entry.put("store_type", type);
                req.store.list("merchant_entries").add(entry);
            }
            entry.put("joinin_state", REVIEWING);
            entry.put("joinin_message", "");
            entry.put("submit_time", LocalDateTime.now().format(WalletPaths.TIME));
            entry.put("form", new JSONObject(req.data));
        }
        return states(req.store, member);
    }
}
