// Backend stand-in (stands in for the app's own server): the member's own lists in the Me tab.
// Shipping addresses ("addresses": AddressVo.ListBean fields plus member_id), favourite goods and
// followed stores ("favorites", fav_type goods/store), browsing history ("browse", newest last),
// feedback ("feedback") and the maker dashboard (the team is the members whose inviter_id leads
// to the maker; rewards are the maker's ledger records marked maker_reward).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MinePaths {

    static void register(Map<String, Handler> paths) {
        // No data fields; the member's addresses (AddressVo), the default one first.
        paths.put("phone/member_address/address_list", req -> {
            List<JSONObject> mine = MemberPaths.mine(req.store, "addresses", req.requireMember());
            JSONArray list = new JSONArray();
            for (JSONObject a : mine) {
                JSONObject bean = HomePaths.copy(a, "address_id", "true_name", "mob_phone", "address", "area_info", "area_id", "city_id", "is_default");
                list.add(a.getBooleanValue("is_default") ? 0 : list.size(), bean);
            }
            JSONObject vo = new JSONObject(true);
            vo.put("list", list);
            return vo;
        });
        // data AddressVo.ListBean {true_name, mob_phone, address, area_info, area_id, city_id, is_default}.
        paths.put("phone/member_address/address_add", req -> {
            JSONObject m = req.requireMember();
            JSONObject a = new JSONObject(true);
            a.put("address_id", String.valueOf(req.store.nextId("addresses", "address_id")));
            a.put("member_id", m.getIntValue("member_id"));
            fill(req, a);
            req.store.list("addresses").add(a);
            keepOneDefault(req.store, m, a);
            return null;
        });
        // data AddressVo.ListBean with its address_id.
        paths.put("phone/member_address/address_edit", req -> {
            JSONObject m = req.requireMember();
            JSONObject a = address(req, m);
            fill(req, a);
            keepOneDefault(req.store, m, a);
            return null;
        });
        // data {address_id}.
        paths.put("phone/member_address/address_del", req -> {
            JSONObject m = req.requireMember();
            req.store.list("addresses").remove(address(req, m));
            keepOneDefault(req.store, m, null);
            return null;
        });
        // data {curpage, page}: the member's favourite goods, latest first (CollectionGoodsVo).
        paths.put("phone/member_favorites/favorites_list", req -> {
            List<JSONObject> favs = favorites(req, "goods");
            JSONArray list = new JSONArray();
            for (JSONObject f : HomePaths.page(req, favs)) {
                JSONObject g = req.store.find("goods", "goods_id", f.getString("fav_id"));
                JSONObject bean = g == null ? new JSONObject(true)
                        : HomePaths.copy(g, "goods_name", "store_id", "goods_image", "goods_price", "goods_type");
                bean.put("goods_id", f.getString("fav_id"));
                bean.put("goods_state", g != null && CartPaths.onShelf(g));
                if (g != null) {
                    bean.put("coupon_price", GoodsPaths.couponPrice(req.store, g));
                }
                list.add(bean);
            }
            JSONObject vo = HomePaths.paged(req, favs.size());
            vo.put("goods_list", list);
            return vo;
        });
        // data {page, curpage}: the stores the member follows (StoresOfInterestVo).
        paths.put("phone/member_favorites_store/favorites_list", req -> {
            List<JSONObject> favs = favorites(req, "store");
            JSONArray list = new JSONArray();
            for (JSONObject f : HomePaths.page(req, favs)) {
                JSONObject s = req.store.find("stores", "store_id", f.getString("fav_id"));
                JSONObject bean = s == null ? new JSONObject(true) : HomePaths.copy(s, "store_name", "store_avatar", "store_type");
                bean.put("store_id", f.getString("fav_id"));
                list.add(bean);
            }
            JSONObject vo = HomePaths.paged(req, favs.size());
            vo.put("favorites_list", list);
            return vo;
        });
        // data {type, page, curpage}: the goods the member viewed, latest first (BrowsingHistoryVo).
        paths.put("phone/member_goodsbrowse/browse_list", req -> {
            JSONObject m = req.requireMember();
            List<JSONObject> seen = new ArrayList<>();
            Set<String> ids = new HashSet<>();
            List<JSONObject> browse = MemberPaths.mine(req.store, "browse", m);
            Collections.reverse(browse);
            for (JSONObject b : browse) {
                JSONObject g = req.store.find("goods", "goods_id", b.getString("goods_id"));
                if (g != null && ids.add(g.getString("goods_id"))) {
                    seen.add(g);
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject g : HomePaths.page(req, seen)) {
                JSONObject bean = HomePaths.copy(g, "goods_id", "goods_name", "goods_image", "goods_type");
                bean.put("coupon_price", GoodsPaths.couponPrice(req.store, g));
                bean.put("is_favorate", GoodsPaths.favorite(req.store, m, "goods", g.getString("goods_id")) != null);
                list.add(bean);
            }
            JSONObject vo = HomePaths.paged(req, seen.size());
            vo.put("goods_list", list);
            return vo;
        });
        // data {goods_ids?}: removes those goods (comma list) from the history, or all of it.
        paths.put("phone/member_goodsbrowse/browse_clearall", req -> {
            JSONObject m = req.requireMember();
            Set<String> ids = new HashSet<>();
            for (String id : req.str("goods_ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            req.store.list("browse").removeAll(HomePaths.filter(new JSONArray(new ArrayList<>(MemberPaths.mine(req.store, "browse", m))),
                    b -> ids.isEmpty() || ids.contains(b.getString("goods_id"))));
            return null;
        });
        // data {feedback}.
        paths.put("phone/member_feedback/feedback_add", req -> {
            JSONObject m = req.requireMember();
            String text = req.str("feedback");
            if (text.isEmpty()) {
                throw new ApiException(ApiException.BAD_INPUT, "请输入反馈内容");
            }
            JSONObject f = new JSONObject(true);
            f.put("feedback_id", req.store.nextId("feedback", "feedback_id"));
            f.put("member_id", m.getIntValue("member_id"));
            f.put("member_name", m.getString("username"));
            f.put("content", text);
            f.put("ftime", LocalDateTime.now().format(WalletPaths.TIME));
            req.store.list("feedback").add(f);
            return null;
        });
        // No data fields; the maker's team and rewards (MarkerDashVo).
        paths.put("phone/member_index/maker_index", MinePaths::makerIndex);
    }

    static Object makerIndex(Request req) throws ApiException {
        JSONObject m = req.requireMember();
        if (!m.getBooleanValue("is_maker")) {
            throw new ApiException(ApiException.BAD_INPUT, "请先购买创业号成为创客！");
        }
        // The first level are the members the maker invited; the team is everyone below.
        List<JSONObject> first = invited(req.store, m);
        List<JSONObject> team = new ArrayList<>();
        for (List<JSONObject> level = first; !level.isEmpty(); ) {
            team.addAll(level);
            List<JSONObject> next = new ArrayList<>();
            for (JSONObject t : level) {
                next.addAll(invited(req.store, t));
            }
            next.removeAll(team);
            level = next;
        }
        int orders = 0, buyers = 0;
        BigDecimal amount = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        for (JSONObject t : team) {
            List<JSONObject> own = MemberPaths.mine(req.store, "orders", t);
            orders += own.size();
            boolean bought = false;
            for (JSONObject o : own) {
                amount = amount.add(o.getBigDecimal("order_amount"));
                if (o.getIntValue("order_state") >= MemberPaths.ORDER_PAID) {
                    paid = paid.add(o.getBigDecimal("order_amount"));
                    bought = true;
                }
            }
            buyers += bought ? 1 : 0;
        }
        JSONObject maker = new JSONObject(true);
        maker.put("First_Z_User", String.valueOf(kind(first, "Z")));
        maker.put("First_Guest_User", String.valueOf(kind(first, "Guest")));
        maker.put("First_Average_User", String.valueOf(kind(first, "Average")));
        maker.put("Z_User", String.valueOf(kind(team, "Z")));
        maker.put("Guest_User", String.valueOf(kind(team, "Guest")));
        maker.put("Average_User", String.valueOf(kind(team, "Average")));
        maker.put("count", String.valueOf(orders));
        maker.put("sum", WalletPaths.money(amount));
        maker.put("rensu_sum", String.valueOf(team.size()));
        maker.put("ConsumptionNums", String.valueOf(buyers));
        maker.put("EntryConsumption", WalletPaths.money(paid));
        List<JSONObject> rewards = HomePaths.filter(new JSONArray(new ArrayList<>(WalletPaths.ledger(req.store, m))),
                r -> r.getBooleanValue("maker_reward"));
        maker.put("TicketReward", WalletPaths.money(WalletPaths.sum(rewards, "voucher", null)));
        maker.put("ScoreReward", WalletPaths.money(WalletPaths.sum(rewards, "integral", null)));
        JSONObject info = new JSONObject(true);
        info.put("member_mobile", m.getString("member_mobile"));
        info.put("user_name", m.getString("username"));
        info.put("avatar", m.getString("avatar"));
        String id = m.getString("member_id");
        JSONObject vo = new JSONObject(true);
        vo.put("maker", maker);
        vo.put("member_info", info);
        // The startup numbers the maker holds and nobody has used yet.
        vo.put("cvailablecode", String.valueOf(HomePaths.filter(req.store.list("invite_codes"),
                c -> id.equals(c.getString("holder")) && !c.getBooleanValue("used")).size()));
        return vo;
    }

    static List<JSONObject> invited(Store store, JSONObject member) {
        String id = member.getString("member_id");
        return HomePaths.filter(store.list("members"), o -> id.equals(o.getString("inviter_id")));
    }

    /** Z: makers; Guest: members above level 1; Average: the others. */
    static int kind(List<JSONObject> members, String kind) {
        return MemberPaths.count(members, o -> kind.equals(o.getBooleanValue("is_maker") ? "Z"
                : o.getIntValue("member_level") > 1 ? "Guest" : "Average"));
    }

    /** The member's favourites of the type, latest first. */
    static List<JSONObject> favorites(Request req, String type) throws ApiException {
        List<JSONObject> favs = HomePaths.filter(new JSONArray(new ArrayList<>(MemberPaths.mine(req.store, "favorites", req.requireMember()))),
                f -> type.equals(f.getString("fav_type")));
        Collections.reverse(favs);
        return favs;
    }

    /** The member's address named by data's address_id, or an error. */
    static JSONObject address(Request req, JSONObject m) throws ApiException {
        String id = req.need("address_id");
        for (JSONObject a : MemberPaths.mine(req.store, "addresses", m)) {
            if (id.equals(a.getString("address_id"))) {
                return a;
            }
        }
        throw new ApiException(ApiException.BAD_INPUT, "收货地址不存在");
    }

    /** Checks the address fields of data (as the edit screen does) and writes them into a. */
    static void fill(Request req, JSONObject a) throws ApiException {
        if (req.str("true_name").isEmpty()) {
            throw new ApiException(ApiException.BAD_INPUT, "请输入联系人姓名");
        }
        if (!req.str("mob_phone").matches("\\d{11}")) {
            throw new ApiException(ApiException.BAD_INPUT, "请输入11位数手机号码");
        }
        if (req.str("area_info").isEmpty() || req.str("area_id").isEmpty() || req.str("city_id").isEmpty()) {
            throw new ApiException(ApiException.BAD_INPUT, "请选择所在市区");
        }
        if (req.str("address").isEmpty()) {
            throw new ApiException(ApiException.BAD_INPUT, "请输入详细地址");
        }
        for (String f : new String[]{"true_name", "mob_phone", "address", "area_info", "area_id", "city_id"}) {
            a.put(f, req.str(f));
        }
        a.put("is_default", req.data.getBooleanValue("is_default"));
    }

    /**
     * One default address per member: a new default one (chosen) clears the others; a member
     * left without one gets the first address as default.
     */
    static void keepOneDefault(Store store, JSONObject m, JSONObject chosen) {
        List<JSONObject> mine = MemberPaths.mine(store, "addresses", m);
        JSONObject keep = chosen != null && chosen.getBooleanValue("is_default") ? chosen : null;
        for (JSONObject a : mine) {
            if (keep == null && a.getBooleanValue("is_default")) {
                keep = a;
            }
        }
        if (keep == null && !mine.isEmpty()) {
            keep = mine.get(0);
        }
        for (JSONObject a : mine) {
            a.put("is_default", a == keep);
        }
    }
}
