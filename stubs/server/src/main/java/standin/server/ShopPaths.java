// Backend stand-in (stands in for the app's own server): a store's goods, hot/new/promotion goods,
// picks and coupons, the store search and the member's followed stores ("favorites", fav_type
// store). A goods belongs to the store classes listed in its goods_stcids (comma separated).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ShopPaths {

    static void register(Map<String, Handler> paths) {
        // data {curpage, page, store_id, key, order, stc_id?, keyword?}: the store's goods, sorted
        // as goods/goods_list sorts (a StoreCategoryVo).
        paths.put("phone/store/store_goods", req -> {
            String storeId = store(req).getString("store_id");
            String stc = req.str("stc_id");
            String keyword = req.str("keyword");
            List<JSONObject> found = HomePaths.filter(req.store.list("goods"), g -> storeId.equals(g.getString("store_id"))
                    && (stc.isEmpty() || inStoreClass(req.store, g, stc)) && g.getString("goods_name").contains(keyword));
            GoodsPaths.sort(found, req.intVal("key", 1), req.intVal("order", 1));
            JSONArray list = new JSONArray();
            for (JSONObject g : HomePaths.page(req, found)) {
                list.add(GoodsPaths.listBean(req.store, g));
            }
            JSONObject vo = HomePaths.paged(req, found.size());
            vo.put("count", found.size());
            vo.put("goods_list", list);
            return vo;
        });
        // data {key 1 hot / 2 new / 3 promotion, store_id}: at most ten goods (a StoreGoodsVo).
        // Promotion goods sell under their market price, the deepest cut first.
        paths.put("phone/store/store_hot_goods", req -> {
            String storeId = store(req).getString("store_id");
            int key = req.intVal("key", 0);
            if (key < 1 || key > 3) {
                throw new ApiException(ApiException.BAD_INPUT, "key 无效");
            }
            List<JSONObject> found = HomePaths.filter(req.store.list("goods"), g -> storeId.equals(g.getString("store_id"))
                    && (key != 3 || cut(g).signum() > 0));
            if (key == 3) {
                found.sort(Comparator.comparing(ShopPaths::cut).reversed());
            } else {
                GoodsPaths.sort(found, key, 1);
            }
            JSONArray list = new JSONArray();
            for (JSONObject g : found.subList(0, Math.min(10, found.size()))) {
                list.add(GoodsPaths.listBean(req.store, g));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("count", list.size());
            vo.put("goods_list", list);
            return vo;
        });
        // data {curpage, page, store_id}: the store's picks (a StoreOptimalVo).
        paths.put("phone/store/store_push", req -> {
            String storeId = store(req).getString("store_id");
            List<JSONObject> found = HomePaths.filter(req.store.list("pushes"), p -> storeId.equals(p.getString("store_id")));
            JSONArray list = new JSONArray();
            for (JSONObject p : HomePaths.page(req, found)) {
                JSONObject bean = HomePaths.copy(p, "push_id", "push_name", "push_img", "push_img1", "push_img2",
                        "push_per_img", "push_work", "push_reason", "goods_commonid");
                JSONObject g = PickPaths.goodsOf(req.store, p);
                if (g != null) {
                    bean.putAll(HomePaths.copy(g, "goods_id", "goods_name", "goods_price", "goods_image", "goods_type"));
                }
                list.add(bean);
            }
            JSONObject vo = HomePaths.paged(req, found.size());
            vo.put("goods_list", list);
            return vo;
        });
        // data {store_id}: the store's coupons that can be claimed now (a StoreCouponVo).
        paths.put("phone/voucher/voucher_tpl_list", req -> {
            JSONObject s = store(req);
            JSONObject vo = new JSONObject(true);
            vo.put("store_info", HomePaths.copy(s, "store_id", "store_name", "store_avatar"));
            vo.put("voucher_list", GoodsPaths.vouchers(req, s.getString("store_id")));
            return vo;
        });
        // data {keyword, curpage, page}: stores whose name holds the keyword, each with a few of
        // its goods (a ShopSearchVo).
        paths.put("phone/store/store_search", req -> {
            String keyword = req.str("keyword");
            List<JSONObject> found = HomePaths.filter(req.store.list("stores"), s -> s.getString("store_name").contains(keyword));
            JSONArray list = new JSONArray();
            for (JSONObject s : HomePaths.page(req, found)) {
                JSONObject bean = HomePaths.copy(s, "store_id", "store_name", "store_avatar");
                JSONArray goods = new JSONArray();
                for (JSONObject g : HomePaths.filter(req.store.list("goods"), g -> s.getString("store_id").equals(g.getString("store_id")))) {
                    if (goods.size() < 4) {
                        goods.add(HomePaths.copy(g, "goods_id", "goods_image"));
                    }
                }
                bean.put("goods_list", goods);
                list.add(bean);
            }
            JSONObject vo = HomePaths.paged(req, found.size());
            vo.put("count", found.size());
            vo.put("store_list", list);
            return vo;
        });
        // data {store_id}: follow and unfollow a store.
        paths.put("phone/member_favorites_store/favorites_add", req -> {
            JSONObject m = req.requireMember();
            String storeId = store(req).getString("store_id");
            if (GoodsPaths.favorite(req.store, m, "store", storeId) != null) {
                throw new ApiException(ApiException.BAD_INPUT, "您已关注该店铺");
            }
            GoodsPaths.addFavorite(req.store, m, "store", storeId);
            return null;
        });
        paths.put("phone/member_favorites_store/favorites_del", req -> {
            JSONObject m = req.requireMember();
            JSONObject f = GoodsPaths.favorite(req.store, m, "store", req.need("store_id"));
            if (f == null) {
                throw new ApiException(ApiException.BAD_INPUT, "您未关注该店铺");
            }
            req.store.list("favorites").remove(f);
            return null;
        });
    }

    static JSONObject store(Request req) throws ApiException {
        JSONObject s = req.store.find("stores", "store_id", req.need("store_id"));
        if (s == null) {
            throw new ApiException(ApiException.BAD_INPUT, "店铺不存在");
        }
        return s;
    }

    /** Whether the goods is in the store class or in one of its children. */
    static boolean inStoreClass(Store store, JSONObject g, String stcId) {
        String ids = g.getString("goods_stcids");
        if (ids == null) {
            return false;
        }
        for (String id : Arrays.asList(ids.split(","))) {
            JSONObject c = store.find("store_classes", "stc_id", id.trim());
            if (id.trim().equals(stcId) || c != null && stcId.equals(c.getString("stc_parent_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The share of the market price the goods sells under. */
    static BigDecimal cut(JSONObject g) {
        BigDecimal market = new BigDecimal(g.getString("goods_marketprice"));
        return market.signum() <= 0 ? BigDecimal.ZERO
                : market.subtract(new BigDecimal(g.getString("goods_price"))).divide(market, 4, RoundingMode.HALF_UP);
    }
}
