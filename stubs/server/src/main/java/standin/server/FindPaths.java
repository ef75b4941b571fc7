// Backend stand-in (stands in for the app's own server): the find tab (fund/index, fund/search).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class FindPaths {

    static void register(Map<String, Handler> paths) {
        // No data fields; the answer is a FindVo: the classes, the sale row and the slides.
        paths.put("phone/fund/index", req -> {
            List<JSONObject> classes = HomePaths.filter(req.store.list("find_classes"), c -> true);
            classes.sort(Comparator.comparingInt(c -> c.getIntValue("sort")));
            JSONArray classList = new JSONArray();
            for (JSONObject c : classes) {
                JSONObject bean = HomePaths.copy(c, "id", "sort", "class_name");
                bean.put("is_select", false);
                classList.add(bean);
            }
            JSONArray sale = new JSONArray();
            for (JSONObject item : HomePaths.filter(req.store.list("find_goods"), f -> f.getIntValue("sale") == 1)) {
                sale.add(item(req.store, item));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("class_list", classList);
            vo.put("goods_list", sale);
            vo.put("mb_slide", HomePaths.adv(req.store, "find_slide", "banner_image", "link", "type", "title", "storeid", "link_type"));
            return vo;
        });
        // data {class_id, curpage, page} or {keyword, curpage, page}; an empty class_id is all
        // classes. The answer is a FindGoodsVo.
        paths.put("phone/fund/search", req -> {
            String classId = req.str("class_id");
            String keyword = req.str("keyword");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject f : HomePaths.filter(req.store.list("find_goods"),
                    f -> classId.isEmpty() || classId.equals(f.getString("class_id")))) {
                JSONObject bean = item(req.store, f);
                if (bean.getString("goods_name").contains(keyword)) {
                    found.add(bean);
                }
            }
            JSONObject vo = HomePaths.paged(req, found.size());
            vo.put("goods_list", HomePaths.page(req, found));
            return vo;
        });
    }

    /** A find item as the VO's goods bean: type 0 is a goods of the shop, read from its record. */
    static JSONObject item(Store store, JSONObject f) {
        JSONObject bean = HomePaths.copy(f, "goods_id", "goods_name", "goods_image", "goods_price", "goods_url", "type");
        if (f.getIntValue("type") == 0) {
            JSONObject goods = store.find("goods", "goods_id", f.getString("goods_id"));
            if (goods != null) {
                bean.putAll(HomePaths.copy(goods, "goods_name", "goods_image", "goods_price"));
            }
        }
        bean.putIfAbsent("goods_name", "");
        bean.putIfAbsent("goods_url", "");
        return bean;
    }
}
