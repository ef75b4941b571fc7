// Backend stand-in (stands in for the app's own server): coupons. The coupon templates are the list
// "voucher_templates" (voucher_t_id, store_id, price, limit, dates; voucher_t_gettype "free" when
// absent, voucher_t_total unlimited when absent, voucher_t_eachlimit 1 when absent), the members'
// claimed coupons "vouchers" (voucher_id, voucher_t_id, member_id, voucher_state), the coupon
// centre's classes "coupon_classes", the Taobao/JD coupon goods "partner_coupons" and the coupon
// search words "coupon_hot_search". Dates are "yyyy.MM.dd" text.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CouponPaths {

    /** Claimed coupon states: not used, used, and (computed) past its end date. */
    static final int UNUSED = 1, USED = 2, EXPIRED = 3;

    static void register(Map<String, Handler> paths) {
        // data {curpage, page, voucher_state 1|2|3}; the answer is a CouponVo, newest first.
        paths.put("phone/member_voucher/voucher_list", req -> {
            JSONObject m = req.requireMember();
            int state = req.intVal("voucher_state", UNUSED);
            if (state < UNUSED || state > EXPIRED) {
                throw new ApiException(ApiException.BAD_INPUT, "voucher_state 无效");
            }
            List<JSONObject> found = HomePaths.filter(req.store.list("vouchers"),
                    v -> m.getString("member_id").equals(v.getString("member_id")) && state(req.store, v) == state);
            found.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("voucher_id")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject v : HomePaths.page(req, found)) {
                JSONObject bean = template(req.store, tplOf(req.store, v), null);
                bean.put("store_id", bean.getString("voucher_t_store_id"));
                bean.put("voucher_state", state);
                list.add(bean);
            }
            JSONObject vo = HomePaths.paged(req, found.size());
            vo.put("voucher_list", list);
            return vo;
        });
        // data {tid}: the member claims a free coupon of that template.
        paths.put("phone/member_voucher/voucher_freeex", req -> {
            JSONObject m = req.requireMember();
            JSONObject tpl = req.store.find("voucher_templates", "voucher_t_id", req.need("tid"));
            if (tpl == null) {
                throw new ApiException(ApiException.BAD_INPUT, "优惠券不存在");
            }
            if (!"free".equals(getType(tpl))) {
                throw new ApiException(ApiException.BAD_INPUT, "该优惠券不能免费领取");
            }
            String today = today();
            if (today.compareTo(tpl.getString("voucher_t_end_date")) > 0) {
                throw new ApiException(ApiException.BAD_INPUT, "优惠券已过期");
            }
            if (today.compareTo(tpl.getString("voucher_t_start_date")) < 0) {
                throw new ApiException(ApiException.BAD_INPUT, "优惠券还未开始领取");
            }
            if (!left(tpl)) {
                throw new ApiException(ApiException.BAD_INPUT, "优惠券已领完");
            }
            if (held(req.store, tpl, m) >= eachLimit(tpl)) {
                throw new ApiException(ApiException.BAD_INPUT, "您已领取过该优惠券");
            }
            JSONObject v = new JSONObject(true);
            v.put("voucher_id", req.store.nextId("vouchers", "voucher_id"));
            v.put("voucher_t_id", tpl.getIntValue("voucher_t_id"));
            v.put("member_id", m.getIntValue("member_id"));
            v.put("voucher_state", UNUSED);
            v.put("voucher_active_date", today);
            req.store.list("vouchers").add(v);
            tpl.put("voucher_t_giveout", tpl.getIntValue("voucher_t_giveout") + 1);
            return null;
        });
        // No data; the answer is a CouponClassVo: the centre's slides and the three class lists.
        paths.put("phone/coupon/index", req -> {
            JSONObject lists = new JSONObject(true);
            for (String type : new String[]{"tb", "jd", "self"}) {
                List<JSONObject> classes = HomePaths.filter(req.store.list("coupon_classes"), c -> type.equals(c.getString("type")));
                classes.sort(Comparator.comparingInt(c -> c.getIntValue("sort")));
                JSONArray beans = new JSONArray();
                for (JSONObject c : classes) {
                    beans.add(HomePaths.copy(c, "coupon_id", "coupon_name"));
                }
                lists.put(type + "_class", beans);
            }
            JSONObject vo = new JSONObject(true);
            vo.put("mb_slide", HomePaths.adv(req.store, "coupon_slide", "banner_image", "title", "link", "type", "link_type", "storeid"));
            vo.put("class_list", lists);
            return vo;
        });
        // Coupon centre: data {class_id, curpage, page, type 1 Taobao|2 JD}; coupon search: data
        // {curpage, page, type, key 1 newest|2 price|3 sales (the centre sends none: sales),
        // order 0 down|1 up, voucher 1 with a coupon only, keyword}. The answer is a CouponJDVo.
        paths.put("phone/coupon/coupon_list", req -> {
            int type = req.intVal("type", 1);
            String classId = req.str("class_id");
            String keyword = req.str("keyword");
            boolean withCoupon = req.intVal("voucher", 0) == 1;
            if (req.intVal("curpage", 1) == 1) {
                countSearch(req.store, keyword);
            }
            List<JSONObject> found = HomePaths.filter(req.store.list("partner_coupons"),
                    p -> p.getIntValue("type") == type && (classId.isEmpty() || classId.equals(p.getString("class_id")))
                            && p.getString("productName").contains(keyword)
                            && (!withCoupon || !p.getString("couponAmount").isEmpty()));
            sort(found, req.intVal("key", 3), req.intVal("order", 1));
            return partnerPage(req, found);
        });
        // Whole-web search: data {curpage, page, type, query}. The app numbers the platforms the
        // other way round here: type 1 is JD, 2 Taobao. Goods without a coupon are found too.
        paths.put("phone/coupon/coupon_all", req -> {
            int type = req.intVal("type", 1) == 2 ? 1 : 2;
            String query = req.need("query");
            List<JSONObject> found = HomePaths.filter(req.store.list("partner_coupons"),
                    p -> p.getIntValue("type") == type && p.getString("productName").contains(query));
            sort(found, 3, 0);
            return partnerPage(req, found);
        });
        // data {url}: a partner short link resolves to its goods page; another web link stays as
        // it is. The answer is a CouponJDVo with url.
        paths.put("phone/coupon/dealUrl", req -> {
            String url = req.need("url");
            JSONObject partner = req.store.find("partner_coupons", "mobileYqfShortUrl", url);
            if (partner == null && !url.matches("(?i)https?://\\S+")) {
                throw new ApiException(ApiException.BAD_INPUT, "链接无法解析");
            }
            JSONObject vo = new JSONObject(true);
            vo.put("url", partner == null ? url : partner.getString("url"));
            return vo;
        });
        // No data; the answer is a HotSearchVo: the most searched coupon words first.
        paths.put("phone/coupon/search_key_list", req -> {
            List<JSONObject> words = HomePaths.filter(req.store.list("coupon_hot_search"), w -> true);
            words.sort(Comparator.comparingInt((JSONObject w) -> w.getIntValue("count")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject w : words.subList(0, Math.min(10, words.size()))) {
                list.add(w.getString("keyword"));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("list", list);
            return vo;
        });
        // Platform coupons of the centre: data {class_id, curpage, page}; the templates that can
        // be claimed now, newest first, each with goods of its store. The answer is a CouponPlatformVo.
        paths.put("phone/coupon/selfcoupon_list", req -> {
            String classId = req.str("class_id");
            List<JSONObject> found = HomePaths.filter(req.store.list("voucher_templates"),
                    t -> open(t) && (classId.isEmpty() || classId.equals(t.getString("coupon_class_id"))));
            found.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("voucher_t_id")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject t : HomePaths.page(req, found)) {
                JSONObject bean = template(req.store, t, req.member);
                JSONArray goods = new JSONArray();
                for (JSONObject g : HomePaths.filter(req.store.list("goods"), g -> t.getString("store_id").equals(g.getString("store_id")))) {
                    if (goods.size() < 3) {
                        goods.add(HomePaths.copy(g, "goods_id", "goods_name", "goods_price", "goods_image", "goods_marketprice", "goods_type"));
                    }
                }
                bean.put("goods_list", goods);
                list.add(bean);
            }
            JSONObject vo = HomePaths.paged(req, found.size());
            vo.put("coupon_list", list);
            return vo;
        });
        // data {gettype "free", goods_id, store_id}: a goods with its store and the store's newest
        // free coupon. The answer is a PlatformDetailVo.
        paths.put("phone/goods/get_goods_basic_info", req -> {
            JSONObject g = req.store.find("goods", "goods_id", req.need("goods_id"));
            if (g == null) {
                throw new ApiException(ApiException.BAD_INPUT, "商品不存在");
            }
            String storeId = req.str("store_id").isEmpty() ? g.getString("store_id") : req.str("store_id");
            JSONObject store = req.store.find("stores", "store_id", storeId);
            if (store == null) {
                throw new ApiException(ApiException.BAD_INPUT, "店铺不存在");
            }
            String getType = req.str("gettype").isEmpty() ? "free" : req.str("gettype");
            List<JSONObject> tpls = openTemplates(req.store, storeId);
            tpls.removeIf(t -> !getType.equals(getType(t)));
            if (tpls.isEmpty()) {
                throw new ApiException(ApiException.BAD_INPUT, "该店铺暂无可领取的优惠券");
            }
            JSONObject tpl = tpls.get(0);
            JSONObject info = HomePaths.copy(g, "goods_name", "goods_price", "goods_marketprice", "goods_image", "goods_type");
            info.put("coupon_price", afterCoupon(g.getString("goods_price"), tpl));
            JSONArray vouchers = new JSONArray();
            for (JSONObject t : tpls) {
                vouchers.add(HomePaths.copy(t, "voucher_t_price", "voucher_t_limit"));
            }
            info.put("voucher", vouchers);
            JSONObject vo = new JSONObject(true);
            vo.put("goods_info", info);
            vo.put("voucher_list", template(req.store, tpl, req.member));
            vo.put("store_info", HomePaths.copy(store, "store_id", "store_name", "store_avatar"));
            return vo;
        });
    }

    static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
    }

    /** The template of a claimed coupon. */
    static JSONObject tplOf(Store store, JSONObject v) {
        return store.find("voucher_templates", "voucher_t_id", v.getString("voucher_t_id"));
    }

    /** The state of a claimed coupon as the member sees it: an unused one past its end date has expired. */
    static int state(Store store, JSONObject v) {
        int state = v.getIntValue("voucher_state");
        return state == UNUSED && today().compareTo(tplOf(store, v).getString("voucher_t_end_date")) > 0 ? EXPIRED : state;
    }

    static String getType(JSONObject t) {
        String type = t.getString("voucher_t_gettype");
        return type == null ? "free" : type;
    }

    static int eachLimit(JSONObject t) {
        return Math.max(1, t.getIntValue("voucher_t_eachlimit"));
    }

    /** Whether some of the template are left to claim. */
    static boolean left(JSONObject t) {
        return !t.containsKey("voucher_t_total") || t.getIntValue("voucher_t_giveout") < t.getIntValue("voucher_t_total");
    }

    /** How many coupons of the template the member has claimed. */
    static int held(Store store, JSONObject tpl, JSONObject member) {
        return member == null ? 0 : HomePaths.filter(store.list("vouchers"),
                v -> tpl.getString("voucher_t_id").equals(v.getString("voucher_t_id"))
                        && member.getString("member_id").equals(v.getString("member_id"))).size();
    }

    /** Whether the template can be claimed today: begun, not ended, some left. */
    static boolean open(JSONObject t) {
        String today = today();
        return today.compareTo(t.getString("voucher_t_start_date")) >= 0 && today.compareTo(t.getString("voucher_t_end_date")) <= 0 && left(t);
    }

    /** The store's templates that can be claimed today, newest first. */
    static List<JSONObject> openTemplates(Store store, String storeId) {
        List<JSONObject> found = HomePaths.filter(store.list("voucher_templates"),
                t -> storeId.equals(t.getString("store_id")) && open(t));
        found.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("voucher_t_id")).reversed());
        return found;
    }

    /**
     * A template as the apps' voucher beans show it, for the member (may be null): voucher_state
     * when the member may claim no more of it, get when the member holds one.
     */
    static JSONObject template(Store store, JSONObject t, JSONObject member) {
        JSONObject bean = HomePaths.copy(t, "voucher_t_id", "voucher_t_title", "voucher_t_desc", "voucher_t_price", "voucher_t_limit",
                "voucher_t_start_date", "voucher_t_end_date");
        bean.put("voucher_t_eachlimit", String.valueOf(eachLimit(t)));
        bean.put("voucher_t_store_id", t.getString("store_id"));
        JSONObject s = store.find("stores", "store_id", t.getString("store_id"));
        bean.put("voucher_t_storename", s == null ? "" : s.getString("store_name"));
        bean.put("store_name", bean.getString("voucher_t_storename"));
        bean.put("store_avatar", s == null ? "" : s.getString("store_avatar"));
        int held = held(store, t, member);
        bean.put("voucher_state", held >= eachLimit(t));
        bean.put("get", held > 0);
        return bean;
    }

    /** The price after the coupon, when the price reaches the coupon's limit. */
    static String afterCoupon(String price, JSONObject tpl) {
        BigDecimal p = new BigDecimal(price);
        return p.compareTo(new BigDecimal(tpl.getString("voucher_t_limit"))) >= 0
                ? p.subtract(new BigDecimal(tpl.getString("voucher_t_price"))).toPlainString() : price;
    }

    /** key 1 sorts the latest listed first, 2 by coupon price (order 0 high first, 1 low first); any other key by sales, most first. */
    static void sort(List<JSONObject> found, int key, int order) {
        Comparator<JSONObject> by = key == 2
                ? Comparator.comparing((JSONObject p) -> new BigDecimal(p.getString("mobliePrice")))
                : key == 1 ? Comparator.comparingInt((JSONObject p) -> p.getIntValue("pid")).reversed()
                : Comparator.comparingInt((JSONObject p) -> p.getIntValue("sales")).reversed();
        found.sort(key == 2 && order == 0 ? by.reversed() : by);
    }

    static JSONObject partnerPage(Request req, List<JSONObject> found) throws ApiException {
        JSONArray list = new JSONArray();
        for (JSONObject p : HomePaths.page(req, found)) {
            list.add(HomePaths.copy(p, "productName", "imgUrl", "mobilePriceOri", "mobliePrice", "couponAmount", "ticket", "mobileYqfShortUrl"));
        }
        JSONObject vo = HomePaths.paged(req, found.size());
        vo.put("goods_list", list);
        return vo;
    }

    /** A searched word counts towards the hot search list. */
    static void countSearch(Store store, String keyword) {
        if (keyword.isEmpty()) {
            return;
        }
        JSONObject word = store.find("coupon_hot_search", "keyword", keyword);
        if (word == null) {
            word = new JSONObject(true);
            word.put("keyword", keyword);
            store.list("coupon_hot_search").add(word);
        }
        word.put("count", word.getIntValue("count") + 1);
    }
}
