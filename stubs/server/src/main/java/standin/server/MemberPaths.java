// Backend stand-in (stands in for the app's own server): the member's own page (member_index/index)
// and the store the member belongs to (member_index/member_store).
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class MemberPaths {

    /** Order states: new (unpaid), paid (to send), sent (to receive), done. */
    static final int ORDER_NEW = 10, ORDER_PAID = 20, ORDER_SENT = 30, ORDER_DONE = 40;
    /** The refund state of a finished after-sale request. */
    static final int REFUND_DONE = 3;

    static void register(Map<String, Handler> paths) {
        // No data fields; the answer is a MeVo counted from the member's records.
        paths.put("phone/member_index/index", req -> {
            JSONObject m = req.requireMember();
            List<JSONObject> orders = mine(req.store, "orders", m);
            Set<String> browsed = new HashSet<>();
            for (JSONObject b : mine(req.store, "browse", m)) {
                browsed.add(b.getString("goods_id"));
            }
            String mobile = m.getString("member_mobile");
            JSONObject vo = new JSONObject(true);
            vo.put("member_id", m.getString("member_id"));
            vo.put("user_name", m.getString("username"));
            vo.put("avatar", m.getString("avatar"));
            vo.put("mobile", mobile);
            vo.put("mobile_bind", mobile != null && !mobile.isEmpty());
            vo.put("share_pic", req.url(m.getString("share_pic")));
            vo.put("member_level", m.getIntValue("member_level"));
            vo.put("is_maker", m.getBooleanValue("is_maker"));
            vo.put("cart_count", mine(req.store, "cart", m).size());
            vo.put("favorites_goods", favorites(req.store, m, "goods"));
            vo.put("favorites_store", favorites(req.store, m, "store"));
            vo.put("browse_count", browsed.size());
            vo.put("order_new", count(orders, o -> o.getIntValue("order_state") == ORDER_NEW));
            vo.put("order_pay", count(orders, o -> o.getIntValue("order_state") == ORDER_PAID));
            vo.put("order_send", count(orders, o -> o.getIntValue("order_state") == ORDER_SENT));
            vo.put("order_eval", count(orders, o -> o.getIntValue("order_state") == ORDER_DONE
                    && o.getIntValue("evaluation_state") == 0));
            vo.put("return", count(mine(req.store, "refunds", m), r -> r.getIntValue("refund_state") != REFUND_DONE));
            return vo;
        });
        // No data fields; the answer is a MemberVo with the member's store and cash card.
        paths.put("phone/member_index/member_store", req -> {
            JSONObject m = req.requireMember();
            return HomePaths.copy(m, "storeid", "cashcard");
        });
    }

    static List<JSONObject> mine(Store store, String listName, JSONObject member) {
        String id = member.getString("member_id");
        return HomePaths.filter(store.list(listName), r -> id.equals(r.getString("member_id")));
    }

    static int favorites(Store store, JSONObject member, String type) {
        return count(mine(store, "favorites", member), f -> type.equals(f.getString("fav_type")));
    }

    static int count(List<JSONObject> list, Predicate<JSONObject> keep) {
        int n = 0;
        for (JSONObject o : list) {
            if (keep.test(o)) {
                n++;
            }
        }
        return n;
    }
}
