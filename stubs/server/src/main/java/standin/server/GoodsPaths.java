// Backend stand-in (stands in for the app's own server): goods. Goods classes ("goods_classes",
// gc_parent_id 0 for the top), the barter classes ("exchange_classes", each naming goods classes),
// the goods list and search (with the Taobao/JD goods "third_party_goods" and the searched words
// "search_keys"), the goods details (variants of one goods_commonid carry spec_name/spec_id/
// spec_value; a view by a member goes to "browse"), the reviews ("evaluations") and the member's
// favourite goods ("favorites", fav_type goods).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GoodsPaths {

    /** Registers these paths with the store's (ShopPaths) and the picks' (PickPaths). */
    static void register(Map<String, Handler> paths) {
        ShopPaths.register(paths);
        PickPaths.register(paths);
        // No data; the answer is a CategoryVo: the top classes, each with its children.
        paths.put("phone/goods_class/index", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : children(req.store, "0")) {
                JSONObject top = HomePaths.copy(c, "gc_id", "gc_name", "gc_parent_id", "gc_img");
                JSONArray child = new JSONArray();
                for (JSONObject s : children(req.store, c.getString("gc_id"))) {
                    child.add(HomePaths.copy(s, "gc_id", "gc_name", "gc_parent_id", "gc_img"));
                }
                top.put("child", child);
                list.add(top);
            }
            JSONObject vo = new JSONObject(true);
            vo.put("list", list);
            return vo;
        });
        // No data; the answer is a YHCategoryVo.
        paths.put("phone/goods_class/exchange_class", req -> {
            List<JSONObject> found = HomePaths.filter(req.store.list("exchange_classes"), c -> true);
            found.sort(Comparator.comparingInt(c -> c.getIntValue("ec_sort")));
            JSONArray list = new JSONArray();
            for (JSONObject c : found) {
                list.add(HomePaths.copy(c, "ec_id", "ec_name", "ec_sort"));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("list", list);
            return vo;
        });
        // No data; the answer is a HotSearchVo: the most searched words first.
        paths.put("phone/index/search_key_list", req -> {
            List<JSONObject> words = HomePaths.filter(req.store.list("search_keys"), w -> true);
            words.sort(Comparator.comparingInt((JSONObject w) -> w.getIntValue("count")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject w : words.subList(0, Math.min(10, words.size()))) {
                list.add(w.getString("word"));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("list", list);
            return vo;
        });
        // No data; the answer is a BannerYHVo with the barter area's slides.
        paths.put("phone/index/yhindex", req -> {
            JSONObject vo = new JSONObject(true);
            vo.put("mb_slide", HomePaths.adv(req.store, "yh_slide", "banner_image", "title", "link", "type", "link_type", "storeid"));
            return vo;
        });
        paths.put("phone/goods/goods_detail_app", GoodsPaths::detail);
        // data {store_id, is_exchange}: the store's coupons as the member sees them (a GoodsDetailsVo).
        paths.put("phone/goods/goods_detail_voucher", req -> {
            if (req.store.find("stores", "store_id", req.need("store_id")) == null) {
                throw new ApiException(ApiException.BAD_INPUT, "店铺不存在");
            }
            JSONObject vo = new JSONObject(true);
            vo.put("voucher", vouchers(req, req.str("store_id")));
            return vo;
        });
        paths.put("phone/goods/goods_evaluate", GoodsPaths::evaluate);
        // data {goods_id}: the member's favourite goods.
        paths.put("phone/member_favorites/favorites_add", req -> {
            JSONObject m = req.requireMember();
            JSONObject g = goods(req, req.need("goods_id"));
            if (favorite(req.store, m, "goods", g.getString("goods_id")) != null) {
                throw new ApiException(ApiException.BAD_INPUT, "您已收藏过该商品");
            }
            addFavorite(req.store, m, "goods", g.getString("goods_id"));
            return null;
        });
        // data {fav_id}: one goods id, or several joined with commas.
        paths.put("phone/member_favorites/favorites_del", req -> {
            JSONObject m = req.requireMember();
            List<JSONObject> gone = new ArrayList<>();
            for (String id : req.need("fav_id").split(",")) {
                JSONObject f = favorite(req.store, m, "goods", id.trim());
                if (f == null) {
                    throw new ApiException(ApiException.BAD_INPUT, "该商品不在收藏中");
                }
                gone.add(f);
            }
            req.store.list("favorites").removeAll(gone);
            return null;
        });
        // data {url}: the goods link with the sharer's mark, and the sharer (a JdShareVo).
        paths.put("phone/coupon/dealOpenIdUrl", req -> {
            String url = req.need("url");
            if (!url.matches("(?i)https?://\\S+")) {
                throw new ApiException(ApiException.BAD_INPUT, "链接无法解析");
            }
            JSONObject vo = new JSONObject(true);
            vo.put("url", req.member == null ? url : url + (url.contains("?") ? "&" : "?") + "openid=" + req.member.getString("member_id"));
            vo.put("sharing_person_member_avatar", req.member == null ? "" : req.member.getString("avatar"));
            vo.put("sharing_person_member_name", req.member == null ? "" : req.member.getString("username"));
            return vo;
        });
    }

    /**
     * goods/goods_list: ex 1 barter / 2 deduction goods (0 all), index=1 the home strip, gc_id a
     * class with its children, ec_id a barter class, keyword in the name, voucher=1 only goods with
     * coupons; key 1 sales, 2 newest, 3 price (order 1 low first, 0 high first). Without ex the
     * Taobao/JD goods of the class or keyword come after the shop's. The answer fits GoodsYHVo and
     * GoodsSearchVo.
     */
    static Object goodsList(Request req) throws ApiException {
        int ex = req.intVal("ex", 0);
        boolean home = req.intVal("index", 0) == 1;
        String gc = req.str("gc_id");
        String keyword = req.str("keyword");
        JSONObject ec = req.str("ec_id").isEmpty() ? null : req.store.find("exchange_classes", "ec_id", req.str("ec_id"));
        boolean couponOnly = req.intVal("voucher", 0) == 1;
        List<JSONObject> found = HomePaths.filter(req.store.list("goods"),
                g -> (ex == 0 || g.getIntValue("ex") == ex) && (!home || g.getIntValue("home") == 1)
                        && (gc.isEmpty() || inClass(req.store, g, gc)) && g.getString("goods_name").contains(keyword)
                        && (ec == null || inExchangeClass(req.store, g, ec))
                        && (!couponOnly || !platformVouchers(req.store, g).isEmpty()));
        sort(found, req.intVal("key", 0), req.intVal("order", 1));
        List<JSONObject> beans = new ArrayList<>();
        for (JSONObject g : found) {
            beans.add(listBean(req.store, g));
        }
        if (ex == 0 && !couponOnly && (!gc.isEmpty() || !keyword.isEmpty())) {
            for (JSONObject t : HomePaths.filter(req.store.list("third_party_goods"),
                    t -> (gc.isEmpty() || inClass(req.store, t, gc)) && t.getString("goods_name").contains(keyword))) {
                JSONObject bean = HomePaths.copy(t, "type", "goods_name", "goods_image", "goods_price", "goods_marketprice", "url");
                bean.put("goods_id", "");
                bean.put("goods_image_url", t.getString("goods_image"));
                beans.add(bean);
            }
        }
        if (!keyword.isEmpty()) {
            countSearch(req.store, keyword);
        }
        JSONObject vo = HomePaths.paged(req, beans.size());
        vo.put("count", beans.size());
        vo.put("goods_list", HomePaths.page(req, beans));
        return vo;
    }

    /** A shop goods as the list VOs show it; voucher and voucher_list hold its platform coupons. */
    static JSONObject listBean(Store store, JSONObject g) {
        JSONObject bean = HomePaths.copy(g, "goods_id", "goods_commonid", "goods_name", "goods_image", "goods_price",
                "goods_marketprice", "goods_storage", "store_id", "goods_type", "pay_way", "goods_jingle");
        bean.put("goods_image_url", g.getString("goods_image"));
        bean.put("goods_salenum", g.getIntValue("goods_salenum"));
        bean.put("evaluation_count", HomePaths.filter(store.list("evaluations"),
                e -> g.getString("goods_id").equals(e.getString("geval_goodsid"))).size());
        JSONObject s = store.find("stores", "store_id", g.getString("store_id"));
        bean.put("store_name", s == null ? "" : s.getString("store_name"));
        JSONArray vouchers = new JSONArray();
        for (JSONObject t : platformVouchers(store, g)) {
            vouchers.add(HomePaths.copy(t, "voucher_t_id", "voucher_t_title", "voucher_t_desc", "voucher_t_price",
                    "voucher_t_limit", "voucher_t_start_date", "voucher_t_end_date"));
        }
        bean.put("voucher", vouchers);
        bean.put("voucher_list", vouchers);
        bean.put("coupon_price", couponPrice(store, g));
        bean.put("profit", g.getString("profit") == null ? "0.00" : g.getString("profit"));
        return bean;
    }

    /** The coupons a goods takes part in: its store's open ones, for goods marked platform=1. */
    static List<JSONObject> platformVouchers(Store store, JSONObject g) {
        return g.getIntValue("platform") == 1 ? CouponPaths.openTemplates(store, g.getString("store_id")) : new ArrayList<>();
    }

    /** The price after the best open coupon of the goods' store that the price reaches. */
    static String couponPrice(Store store, JSONObject g) {
        String best = g.getString("goods_price");
        for (JSONObject t : CouponPaths.openTemplates(store, g.getString("store_id"))) {
            String after = CouponPaths.afterCoupon(g.getString("goods_price"), t);
            if (new BigDecimal(after).compareTo(new BigDecimal(best)) < 0) {
                best = after;
            }
        }
        return best;
    }

    /** key 1 sales (most first), 2 newest (latest id first), 3 price (order 1 low first); other keys keep the stored order. */
    static void sort(List<JSONObject> goods, int key, int order) {
        if (key == 1) {
            goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("goods_salenum")).reversed());
        } else if (key == 2) {
            goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("goods_id")).reversed());
        } else if (key == 3) {
            Comparator<JSONObject> byPrice = Comparator.comparing(g -> new BigDecimal(g.getString("goods_price")));
            goods.sort(order == 0 ? byPrice.reversed() : byPrice);
        }
    }

    static List<JSONObject> children(Store store, String parentId) {
        List<JSONObject> found = HomePaths.filter(store.list("goods_classes"),
                c -> parentId.equals(c.getString("gc_parent_id")));
        found.sort(Comparator.comparingInt(c -> c.getIntValue("gc_id")));
        return found;
    }

    /** Whether the goods' class is the class or one below it. */
    static boolean inClass(Store store, JSONObject g, String gcId) {
        for (String id = g.getString("gc_id"); id != null && !"0".equals(id); ) {
            if (id.equals(gcId)) {
                return true;
            }
            JSONObject c = store.find("goods_classes", "gc_id", id);
            id = c == null ? null : c.getString("gc_parent_id");
        }
        return false;
    }

    static boolean inExchangeClass(Store store, JSONObject g, JSONObject ec) {
        for (Object gc : ec.getJSONArray("gc_ids")) {
            if (inClass(store, g, gc.toString())) {
                return true;
            }
        }
        return false;
    }

    static void countSearch(Store store, String keyword) {
        JSONObject word = store.find("search_keys", "word", keyword);
        if (word == null) {
            word = new JSONObject(true);
            word.put("word", keyword);
            store.list("search_keys").add(word);
        }
        word.put("count", word.getIntValue("count") + 1);
    }

    static JSONObject goods(Request req, String goodsId) throws ApiException {
        JSONObject g = req.store.find("goods", "goods_id", goodsId);
        if (g == null) {
            throw new ApiException(ApiException.BAD_INPUT, "商品不存在");
        }
        return g;
    }

    static JSONObject favorite(Store store, JSONObject member, String type, String id) {
        for (JSONObject f : MemberPaths.mine(store, "favorites", member)) {
            if (type.equals(f.getString("fav_type")) && id.equals(f.getString("fav_id"))) {
                return f;
            }
        }
        return null;
    }

    static void addFavorite(Store store, JSONObject member, String type, String id) {
        JSONObject f = new JSONObject(true);
        f.put("member_id", member.getIntValue("member_id"));
        f.put("fav_type", type);
        f.put("fav_id", Integer.valueOf(id));
        f.put("fav_time", System.currentTimeMillis() / 1000);
        store.list("favorites").add(f);
    }

    /** The store's open coupons as the member sees them (voucher_state: may claim no more). */
    static JSONArray vouchers(Request req, String storeId) {
        JSONArray list = new JSONArray();
        for (JSONObject t : CouponPaths.openTemplates(req.store, storeId)) {
            list.add(CouponPaths.template(req.store, t, req.member));
        }
        return list;
    }

    static List<JSONObject> evaluations(Store store, String goodsId) {
        List<JSONObject> found = HomePaths.filter(store.list("evaluations"), e -> goodsId.equals(e.getString("geval_goodsid")));
        found.sort(Comparator.comparing((JSONObject e) -> e.getString("geval_addtime")).reversed());
        return found;
    }

    /** The share of reviews with 4 or 5 stars, in percent; 100 without reviews. */
    static int goodPercent(List<JSONObject> evals) {
        return evals.isEmpty() ? 100 : MemberPaths.count(evals, e -> e.getIntValue("geval_scores") >= 4) * 100 / evals.size();
    }

    /**
     * data {goods_id, address, goods_type, cart_id, ifcart}: a goods with its price block, specs,
     * freight, store coupons, latest reviews, shop and recommended goods (a GoodsDetailsVo). A
     * member's view is recorded in the browsing history.
     */
    static Object detail(Request req) throws ApiException {
        JSONObject g = goods(req, req.need("goods_id"));
        String id = g.getString("goods_id");
        JSONObject s = req.store.find("stores", "store_id", g.getString("store_id"));
        List<JSONObject> evals = evaluations(req.store, id);

        JSONObject info = HomePaths.copy(g, "goods_id", "goods_commonid", "goods_name", "goods_price", "goods_marketprice",
                "goods_storage", "goods_type", "maxUseTicket");
        info.put("goods_jingle", g.getString("goods_jingle") == null ? "" : g.getString("goods_jingle"));
        info.put("coupon_price", couponPrice(req.store, g));
        info.put("profit", g.getString("profit") == null ? "0.00" : g.getString("profit"));
        info.put("goods_state", !g.containsKey("goods_state") || g.getBooleanValue("goods_state"));
        info.put("g_purchasing", g.getIntValue("g_purchasing"));
        info.put("g_purchasing_mid", "0");
        info.put("is_own_shop", s != null && s.getIntValue("is_own_shop") == 1);
        info.put("goods_freight", freight(g));
        info.put("evaluation_count", evals.size());
        info.put("mobile_body", g.getString("goods_body") == null ? "<p>" + g.getString("goods_name") + "</p>" : g.getString("goods_body"));

        // Variants: the goods of the same goods_commonid that name a spec.
        List<JSONObject> variants = HomePaths.filter(req.store.list("goods"),
                v -> g.getString("goods_commonid").equals(v.getString("goods_commonid")) && v.containsKey("spec_id"));
        JSONObject spec = new JSONObject(true);
        spec.put("spec_image", g.getString("goods_image"));
        JSONArray specs = new JSONArray();
        JSONArray specList = new JSONArray();
        if (variants.size() > 1 && g.containsKey("spec_id")) {
            JSONArray values = new JSONArray();
            for (JSONObject v : variants) {
                JSONObject value = new JSONObject(true);
                value.put("spec_name", v.getString("spec_value"));
                value.put("spec_id", v.getString("spec_id"));
                values.add(value);
                specList.add(variant(v, v.getString("spec_id")));
            }
            JSONObject group = new JSONObject(true);
            group.put("spec_name", g.getString("spec_name"));
            group.put("spec_value", values);
            specs.add(group);
            JSONObject fz = new JSONObject(true);
            fz.put("spec_id", g.getString("spec_id"));
            fz.put("spce_name", g.getString("spec_value"));
            JSONArray fzList = new JSONArray();
            fzList.add(fz);
            info.put("goods_spec_fz", fzList);
        } else {
            specList.add(variant(g, ""));
        }
        spec.put("specs", specs);
        spec.put("spec_list", specList);

        JSONObject hair = new JSONObject(true);
        hair.put("area_name", req.str("address"));
        hair.put("if_store", g.getIntValue("goods_storage") > 0);
        hair.put("if_store_cn", g.getIntValue("goods_storage") > 0 ? "有货" : "无货");
        JSONObject content = new JSONObject(true);
        content.put("express", new BigDecimal(freight(g)).signum() == 0 ? "快递：免运费" : "快递：¥" + freight(g));
        hair.put("content", content);

        JSONArray evalList = new JSONArray();
        for (JSONObject e : evals.subList(0, Math.min(3, evals.size()))) {
            JSONObject bean = HomePaths.copy(e, "geval_frommembername", "geval_content", "geval_scores");
            bean.put("geval_addtime_date", e.getString("geval_addtime"));
            bean.put("member_avatar", "");
            evalList.add(bean);
        }

        JSONArray commend = new JSONArray();
        for (JSONObject o : HomePaths.filter(req.store.list("goods"), o -> g.getString("store_id").equals(o.getString("store_id"))
                && !g.getString("goods_commonid").equals(o.getString("goods_commonid")) && o.getIntValue("commend") == 1)) {
            JSONObject bean = HomePaths.copy(o, "goods_id", "goods_name", "goods_type");
            bean.put("goods_image_url", o.getString("goods_image"));
            bean.put("goods_promotion_price", o.getString("goods_price"));
            bean.put("goods_price", new BigDecimal(o.getString("goods_price")).intValue());
            commend.add(bean);
        }

        JSONObject vo = new JSONObject(true);
        vo.put("goods_info", info);
        vo.put("spec", spec);
        vo.put("goods_hair_info", hair);
        vo.put("voucher", vouchers(req, g.getString("store_id")));
        vo.put("goods_eval_list", evalList);
        vo.put("good_percent", goodPercent(evals));
        JSONObject storeInfo = s == null ? new JSONObject() : HomePaths.copy(s, "store_id", "store_name", "store_avatar");
        storeInfo.put("is_own_shop", s != null && s.getIntValue("is_own_shop") == 1 ? "1" : "0");
        vo.put("store_info", storeInfo);
        vo.put("goods_commend_list", commend);
        vo.put("goods_image", g.getString("goods_image"));
        JSONArray images = new JSONArray();
        images.add(g.getString("goods_image"));
        vo.put("new_goods_image", images);
        vo.put("is_favorate", req.member != null && favorite(req.store, req.member, "goods", id) != null);
        JSONObject share = new JSONObject(true);
        share.put("imgUrl", g.getString("goods_image"));
        share.put("linkUrl", "https://shop.example/goods?goodId=" + id);
        share.put("title", g.getString("goods_name"));
        vo.put("shareurl", share);
        vo.put("openid", req.member == null ? "" : req.member.getString("member_id"));
        vo.put("sharing_person_member_name", req.member == null ? "" : req.member.getString("username"));
        vo.put("sharing_person_member_avatar", req.member == null ? "" : req.member.getString("avatar"));

        if (req.member != null) {
            JSONArray browse = req.store.list("browse");
            browse.removeAll(HomePaths.filter(browse, b -> req.member.getString("member_id").equals(b.getString("member_id"))
                    && id.equals(b.getString("goods_id"))));
            JSONObject b = new JSONObject(true);
            b.put("member_id", req.member.getIntValue("member_id"));
            b.put("goods_id", g.getIntValue("goods_id"));
            b.put("browsetime", System.currentTimeMillis() / 1000);
            browse.add(b);
        }
        return vo;
    }

    static String freight(JSONObject g) {
        return g.getString("goods_freight") == null ? "0.00" : g.getString("goods_freight");
    }

    static JSONObject variant(JSONObject v, String specId) {
        JSONObject bean = HomePaths.copy(v, "goods_id", "goods_price", "goods_name", "goods_storage");
        bean.put("spec_id", specId);
        bean.put("spec_image", v.getString("goods_image"));
        return bean;
    }

    /**
     * data {goods_id, curpage, page, type}: type 0 all, 1 with pictures, 2 appended, 3 bad (1-2
     * stars). The answer is an EvaluateVo with the counts of each kind.
     */
    static Object evaluate(Request req) throws ApiException {
        String id = goods(req, req.need("goods_id")).getString("goods_id");
        int type = req.intVal("type", 0);
        List<JSONObject> all = evaluations(req.store, id);
        JSONObject info = new JSONObject(true);
        info.put("all", all.size());
        info.put("img", MemberPaths.count(all, GoodsPaths::hasPictures));
        info.put("review", MemberPaths.count(all, GoodsPaths::appended));
        info.put("notgood", MemberPaths.count(all, GoodsPaths::bad));
        info.put("good_percent", goodPercent(all));
        int stars = 0;
        for (JSONObject e : all) {
            stars += e.getIntValue("geval_scores");
        }
        info.put("good_star", all.isEmpty() ? 5 : Math.round((float) stars / all.size()));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject e : all) {
            if (type == 0 || type == 1 && hasPictures(e) || type == 2 && appended(e) || type == 3 && bad(e)) {
                found.add(e);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject e : HomePaths.page(req, found)) {
            JSONObject bean = HomePaths.copy(e, "geval_frommembername", "geval_scores", "geval_content", "geval_explain",
                    "geval_content_again", "geval_explain_again");
            bean.put("geval_addtime_date", e.getString("geval_addtime"));
            bean.put("geval_addtime_again_date", e.getString("geval_addtime_again"));
            bean.put("member_avatar", "");
            bean.put("geval_image_1024", e.getJSONArray("geval_image") == null ? new JSONArray() : e.getJSONArray("geval_image"));
            bean.put("geval_image_again_1024", e.getJSONArray("geval_image_again") == null ? new JSONArray() : e.getJSONArray("geval_image_again"));
            list.add(bean);
        }
        JSONObject vo = HomePaths.paged(req, found.size());
        vo.put("goods_evaluate_info", info);
        vo.put("goods_counts", found.size());
        vo.put("goods_eval_list", list);
        return vo;
    }

    static boolean hasPictures(JSONObject e) {
        JSONArray images = e.getJSONArray("geval_image");
        return images != null && !images.isEmpty();
    }

    static boolean appended(JSONObject e) {
        String again = e.getString("geval_content_again");
        return again != null && !again.isEmpty();
    }

    static boolean bad(JSONObject e) {
        return e.getIntValue("geval_scores") <= 2;
    }
}
