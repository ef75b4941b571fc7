// Backend stand-in (stands in for the app's own server): the selected picks ("pushes": a village
// secretary recommends the goods of a goods_commonid), their likes ("push_likes") and comments
// ("push_messages").
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PickPaths {

    static void register(Map<String, Handler> paths) {
        // No data; the recommended picks (an OptimalNewVo).
        paths.put("phone/fund/push_recommend", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject p : HomePaths.filter(req.store.list("pushes"), p -> p.getIntValue("recommend") == 1)) {
                list.add(bean(req.store, p, "title", "push_reason", "goods_commonid", "store_id"));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("goods_list", list);
            return vo;
        });
        // data {curpage, page, keyword?}: the picks whose goods name, title or reason holds the
        // keyword (an OptimalVo).
        paths.put("phone/fund/push_list", req -> {
            String keyword = req.str("keyword");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : req.store.list("pushes").toJavaList(JSONObject.class)) {
                JSONObject g = goodsOf(req.store, p);
                if (g != null && (g.getString("goods_name").contains(keyword) || p.getString("title").contains(keyword)
                        || p.getString("push_reason").contains(keyword))) {
                    found.add(p);
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject p : HomePaths.page(req, found)) {
                JSONObject bean = bean(req.store, p, "push_reason", "goods_commonid", "store_id");
                bean.put("goods_type", goodsOf(req.store, p).getString("goods_type"));
                bean.put("up_count", likes(req.store, p).size());
                list.add(bean);
            }
            JSONObject vo = HomePaths.paged(req, found.size());
            vo.put("goods_list", list);
            return vo;
        });
        // data {goods_commonid}: one pick with its goods, likes and comment count (an OptimalDetailVo).
        paths.put("phone/fund/push_info", req -> {
            JSONObject p = pick(req);
            JSONObject g = goodsOf(req.store, p);
            JSONObject info = HomePaths.copy(p, "store_id", "goods_commonid", "title", "push_per_img", "push_work",
                    "push_reason", "push_name_intro", "push_name");
            info.putAll(HomePaths.copy(g, "goods_id", "goods_type", "goods_name", "goods_image", "goods_price"));
            info.put("up_count", String.valueOf(likes(req.store, p).size()));
            info.put("self_up", req.member != null && like(req.store, p, req.member) != null);
            info.put("message", String.valueOf(messages(req.store, p).size()));
            info.put("share_pic", g.getString("goods_image"));
            JSONObject vo = new JSONObject(true);
            vo.put("info", info);
            vo.put("slide", p.getJSONArray("slide") == null ? new JSONArray() : p.getJSONArray("slide"));
            return vo;
        });
        // data {goods_commonid, store_id}: the member likes the pick, or takes the like back (an OptimalZanVo).
        paths.put("phone/member_index/leave_up", req -> {
            JSONObject m = req.requireMember();
            JSONObject p = pick(req);
            JSONObject mine = like(req.store, p, m);
            if (mine == null) {
                JSONObject l = new JSONObject(true);
                l.put("goods_commonid", p.getIntValue("goods_commonid"));
                l.put("member_id", m.getIntValue("member_id"));
                req.store.list("push_likes").add(l);
            } else {
                req.store.list("push_likes").remove(mine);
            }
            JSONObject vo = new JSONObject(true);
            vo.put("is_up", mine == null);
            vo.put("count", String.valueOf(likes(req.store, p).size()));
            return vo;
        });
        // data {curpage, page, goods_commonid} lists the comments, newest first; with {content,
        // type=1} the member posts one first (an OptimalMessageVo).
        paths.put("phone/fund/goods_message", req -> {
            JSONObject p = pick(req);
            int type = req.intVal("type", 0);
            if (type == 1) {
                JSONObject m = req.requireMember();
                JSONObject msg = new JSONObject(true);
                msg.put("goods_commonid", p.getIntValue("goods_commonid"));
                msg.put("member_id", m.getIntValue("member_id"));
                msg.put("member_name", m.getString("username"));
                msg.put("member_avatar", m.getString("avatar"));
                msg.put("content", req.need("content"));
                msg.put("addtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                req.store.list("push_messages").add(msg);
            }
            List<JSONObject> all = messages(req.store, p);
            Collections.reverse(all);
            JSONArray list = new JSONArray();
            for (JSONObject msg : HomePaths.page(req, all)) {
                list.add(HomePaths.copy(msg, "member_name", "content", "addtime", "member_avatar"));
            }
            JSONObject vo = HomePaths.paged(req, all.size());
            vo.put("count", String.valueOf(all.size()));
            vo.put("type", type);
            vo.put("list", list);
            return vo;
        });
    }

    static JSONObject pick(Request req) throws ApiException {
        JSONObject p = req.store.find("pushes", "goods_commonid", req.need("goods_commonid"));
        if (p == null || goodsOf(req.store, p) == null) {
            throw new ApiException(ApiException.BAD_INPUT, "该推荐不存在");
        }
        return p;
    }

    /** The first goods of the pick's goods_commonid. */
    static JSONObject goodsOf(Store store, JSONObject p) {
        return store.find("goods", "goods_commonid", p.getString("goods_commonid"));
    }

    static JSONObject bean(Store store, JSONObject p, String... fields) {
        JSONObject bean = HomePaths.copy(p, fields);
        bean.putAll(HomePaths.copy(goodsOf(store, p), "goods_name", "goods_image"));
        return bean;
    }

    static List<JSONObject> likes(Store store, JSONObject p) {
        return HomePaths.filter(store.list("push_likes"), l -> p.getString("goods_commonid").equals(l.getString("goods_commonid")));
    }

    static JSONObject like(Store store, JSONObject p, JSONObject member) {
        for (JSONObject l : likes(store, p)) {
            if (member.getString("member_id").equals(l.getString("member_id"))) {
                return l;
            }
        }
        return null;
    }

    static List<JSONObject> messages(Store store, JSONObject p) {
        return HomePaths.filter(store.list("push_messages"), m -> p.getString("goods_commonid").equals(m.getString("goods_commonid")));
    }
}
