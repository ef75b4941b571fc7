// Backend stand-in (stands in for the app's own server): the home tab's first requests
// (index/index, index/app_version, goods/goods_list).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class HomePaths {

    static void register(Map<String, Handler> paths) {
        // NewHomeFragment sends no data fields; the answer is a HomeVo.
        paths.put("phone/index/index", req -> {
            JSONObject vo = new JSONObject(true);
            vo.put("banner", adv(req.store, "home_banner", "banner_image", "title", "link", "type", "link_type", "storeid"));
            // The hint bar holds three titles per TitleBean.
            JSONArray titles = new JSONArray();
            List<JSONObject> hints = advList(req.store, "home_title");
            for (int i = 0; i < hints.size(); i += 3) {
                JSONObject bean = new JSONObject(true);
                for (int j = 0; j < 3 && i + j < hints.size(); j++) {
                    bean.put("title" + (j + 1), hints.get(i + j).getString("title"));
                }
                titles.add(bean);
            }
            vo.put("title", titles);
            vo.put("active", adv(req.store, "home_active", "title1", "active_image", "banner_image", "title", "link", "type", "link_type", "storeid"));
            return vo;
        });
        // The update check: isNew only when the seed's release is newer than the version code
        // the request names (the form field "version" that RequestParams adds); a request naming
        // none runs the current release.
        paths.put("phone/index/app_version", req -> {
            JSONObject app = req.store.data.getJSONObject("app");
            int latest = app.getIntValue("version_code");
            int current;
            try {
                current = Integer.parseInt(req.form.getOrDefault("version", String.valueOf(latest)));
            } catch (NumberFormatException e) {
                throw new ApiException(ApiException.BAD_INPUT, "version 不是数字");
            }
            JSONObject vo = new JSONObject(true);
            vo.put("isNew", current < latest);
            vo.put("isUpdate", current < latest && app.getBooleanValue("force_update"));
            vo.put("url", app.getString("download_url"));
            vo.put("deviceType", req.form.getOrDefault("client", "android"));
            vo.put("appVersion", String.valueOf(latest));
            return vo;
        });
        // The goods list (home strip, categories, search, barter lists): see GoodsPaths.goodsList.
        paths.put("phone/goods/goods_list", GoodsPaths::goodsList);
    }

    /** The ads of a position, sorted, each with the given fields. */
    static JSONArray adv(Store store, String position, String... fields) {
        JSONArray list = new JSONArray();
        for (JSONObject a : advList(store, position)) {
            list.add(copy(a, fields));
        }
        return list;
    }

    static List<JSONObject> advList(Store store, String position) {
        List<JSONObject> found = filter(store.list("adv"), a -> position.equals(a.getString("position")));
        found.sort(Comparator.comparingInt(a -> a.getIntValue("sort")));
        return found;
    }

    /** A new object with those fields of src that it has. */
    static JSONObject copy(JSONObject src, String... fields) {
        JSONObject out = new JSONObject(true);
        for (String f : fields) {
            if (src.containsKey(f)) {
                out.put(f, src.get(f));
            }
        }
        return out;
    }

    static List<JSONObject> filter(JSONArray list, Predicate<JSONObject> keep) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : list) {
            if (keep.test((JSONObject) o)) {
                found.add((JSONObject) o);
            }
        }
        return found;
    }

    /** The slice of the request's page: curpage counts from 1, page is the page size (10 if absent). */
    static List<JSONObject> page(Request req, List<JSONObject> all) throws ApiException {
        int size = Math.max(1, req.intVal("page", 10));
        int from = (Math.max(1, req.intVal("curpage", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** page_total and hasmore for a list of total items paged as the request asks. */
    static JSONObject paged(Request req, int total) throws ApiException {
        int size = Math.max(1, req.intVal("page", 10));
        int pages = (total + size - 1) / size;
        JSONObject vo = new JSONObject(true);
        vo.put("page_total", pages);
        vo.put("hasmore", Math.max(1, req.intVal("curpage", 1)) < pages);
        return vo;
    }
}
