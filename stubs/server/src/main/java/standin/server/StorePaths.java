// Backend stand-in (stands in for the app's own server): a store's home page (store/store_info).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class StorePaths {

    static void register(Map<String, Handler> paths) {
        // data {store_id, goods_id?}; an empty store_id (a visitor's home tab) means the home store.
        // The answer is a StoreVo; a given goods of the store heads the recommended list.
        paths.put("phone/store/store_info", req -> {
            String storeId = req.str("store_id");
            if (storeId.isEmpty()) {
                storeId = req.store.data.getJSONObject("app").getString("home_store_id");
            }
            JSONObject store = req.store.find("stores", "store_id", storeId);
            if (store == null) {
                throw new ApiException(ApiException.BAD_INPUT, "店铺不存在");
            }
            String id = store.getString("store_id");
            List<JSONObject> goods = HomePaths.filter(req.store.list("goods"), g -> id.equals(g.getString("store_id")));

            JSONObject info = HomePaths.copy(store, "store_id", "store_name", "store_avatar", "store_banner",
                    "store_new", "store_hot", "store_sale", "credit", "is_cashcard", "local");
            info.put("is_favorate", req.member != null && !HomePaths.filter(req.store.list("favorites"),
                    f -> "store".equals(f.getString("fav_type")) && id.equals(f.getString("fav_id"))
                            && req.member.getString("member_id").equals(f.getString("member_id"))).isEmpty());
            info.put("goods_count", goods.size());

            JSONArray classes = new JSONArray();
            for (JSONObject c : HomePaths.filter(req.store.list("store_classes"),
                    c -> id.equals(c.getString("store_id")) && c.getIntValue("stc_parent_id") == 0)) {
                JSONObject top = HomePaths.copy(c, "stc_id", "stc_name");
                JSONArray child = new JSONArray();
                for (JSONObject s : HomePaths.filter(req.store.list("store_classes"),
                        s -> c.getString("stc_id").equals(s.getString("stc_parent_id")))) {
                    child.add(HomePaths.copy(s, "stc_id", "stc_name"));
                }
                top.put("child", child);
                classes.add(top);
            }

            String first = req.str("goods_id");
            JSONArray recommended = new JSONArray();
            for (JSONObject g : goods) {
                boolean chosen = first.equals(g.getString("goods_id"));
                if (chosen || g.getIntValue("commend") == 1) {
                    recommended.add(chosen ? 0 : recommended.size(), GoodsPaths.listBean(req.store, g));
                }
            }

            JSONObject vo = new JSONObject(true);
            vo.put("store_info", info);
            vo.put("store_class", classes);
            vo.put("goods_rocommoned", recommended);
            JSONArray sliders = store.getJSONArray("mb_sliders");
            vo.put("mb_sliders", sliders == null ? new JSONArray() : sliders);
            return vo;
        });
    }
}
