// Backend stand-in (stands in for the app's own server): the member's orders (member_order/*: lists,
// details, cancel, receive, delete, pay data, logistics), the open-platform orders ("open_orders",
// same record form as "orders"), the partner-platform lists ("taobao_orders", "jd_orders",
// "xc_orders") and the missing-Taobao-order reports, evaluations (member_evaluate/*, into the goods
// reviews "evaluations") and the picture uploads these screens use. Orders come from the cart
// (CartPaths) or the seed; times are epoch seconds, a seed record's days_ago sets them at the start.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class OrderPaths {

    static final int CLOSED = 0, NEW = MemberPaths.ORDER_NEW, PAID = MemberPaths.ORDER_PAID,
            SENT = MemberPaths.ORDER_SENT, DONE = MemberPaths.ORDER_DONE;
    /** The close reason of an unpaid order whose pay time ran out. */
    static final String TIMEOUT = "超时未支付，系统自动取消";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Map<String, Handler> paths) {
        AfterSalePaths.register(paths);
        // {curpage, page, state_type ""|state_new|state_payed|state_send|state_noeval | order_key}
        paths.put("phone/member_order/order_list", req -> list(req, "orders"));
        paths.put("phone/member_order/open_order_list", req -> list(req, "open_orders"));
        // {order_id}: an OrderDetailVo.
        paths.put("phone/member_order/order_info", req -> detail(req, "orders"));
        paths.put("phone/member_order/open_order_info", req -> detail(req, "open_orders"));
        // {order_id}: what PayActivity needs; residue_time 0 once the pay time ran out.
        paths.put("phone/member_order/get_order_pay", req -> {
            JSONObject o = order(req);
            boolean timedOut = state(o) == CLOSED && TIMEOUT.equals(o.getString("refund_info"));
            if (state(o) != NEW && !timedOut) {
                throw new ApiException(ApiException.BAD_INPUT, "订单不是待付款状态");
            }
            JSONObject vo = HomePaths.copy(o, "order_sn", "order_amount");
            int left = timedOut ? 0 : CartPaths.secondsLeft(req.store, o);
            vo.put("residue_time", left);
            vo.put("rest_second", left);
            return vo;
        });
        // No data: the cancel reasons.
        paths.put("phone/member_order/reason_info", req -> {
            JSONObject vo = new JSONObject(true);
            vo.put("refund_return", req.store.list("cancel_reasons"));
            return vo;
        });
        // {order_id, refund_info}: an unpaid order is closed; its goods go back to stock.
        paths.put("phone/member_order/order_cancel", req -> {
            JSONObject o = order(req);
            String reason = req.need("refund_info");
            if (state(o) != NEW) {
                throw new ApiException(ApiException.BAD_INPUT, "订单不能取消");
            }
            close(req.store, o, reason);
            return null;
        });
        // {order_id}
        paths.put("phone/member_order/order_receive", req -> {
            JSONObject o = order(req);
            if (state(o) != SENT) {
                throw new ApiException(ApiException.BAD_INPUT, "订单不是待收货状态");
            }
            if (AfterSalePaths.locked(req.store, o)) {
                throw new ApiException(ApiException.BAD_INPUT, "申请售后中，无法确认收货");
            }
            o.put("order_state", DONE);
            o.put("finnshed_time", now());
            return null;
        });
        // {order_id}: a closed or finished order leaves the member's list.
        paths.put("phone/member_order/order_delete", req -> {
            JSONObject o = order(req);
            if (state(o) != CLOSED && state(o) != DONE) {
                throw new ApiException(ApiException.BAD_INPUT, "订单不能删除");
            }
            if (AfterSalePaths.locked(req.store, o)) {
                throw new ApiException(ApiException.BAD_INPUT, "申请售后中，无法删除");
            }
            req.store.list(listOf(req.store, o)).remove(o);
            return new JSONObject();
        });
        // {order_id}: the courier, the waybill and the tracking entries, newest first (DeliveryVo).
        paths.put("phone/member_order/search_deliver", OrderPaths::deliver);
        paths.put("phone/member_order/open_search_deliver", OrderPaths::deliver);

        paths.put("phone/member_order/taobao_order_list", req -> partner(req, "taobao_orders", o -> {
            int s = o.getIntValue("order_status");
            switch (req.str("state_type")) {
                case "state_send": return s == 1 || s == 2;
                case "state_completed": return s == 3;
                case "state_close": return s == 4;
                default: return true;
            }
        }));
        // JD states: 1 in progress, 2 credited, 3 invalid.
        paths.put("phone/member_order/jd_order_list", req -> {
            int wanted = stateType(req, "", "state_send", "state_confirm", "state_cancel");
            return partner(req, "jd_orders", o -> wanted == 0 || wanted == o.getIntValue("state"));
        });
        // XC states: 1 submitted, 2 dealt, 3 returned, else cancelled.
        paths.put("phone/member_order/xc_order_list", req -> partner(req, "xc_orders", o -> {
            int s = o.getIntValue("order_state");
            switch (req.str("state_type")) {
                case "state_send": return s == 1;
                case "state_completed": return s == 2;
                case "state_close": return s == 3;
                case "state_new": return s < 1 || s > 3;
                default: return true;
            }
        }));
        // {pic}: a Base64 picture (UploadPicVo).
        paths.put("phone/member_order/upload_pic", OrderPaths::upload);
        paths.put("phone/sns_album/swfupload_fz", OrderPaths::upload);
        // {order_id (the Taobao order number), order_pic (an uploaded picture's name), type "tbk"}
        paths.put("phone/member_order/rep_order_post", req -> {
            JSONObject m = req.requireMember();
            String oid = req.need("order_id");
            if (!oid.matches("\\d{6,20}") || !"tbk".equals(req.str("type"))) {
                throw new ApiException(ApiException.BAD_INPUT, "订单编号有误");
            }
            JSONObject pic = req.store.find("uploads", "pic_name", req.need("order_pic"));
            if (pic == null || !m.getString("member_id").equals(pic.getString("member_id"))) {
                throw new ApiException(ApiException.BAD_INPUT, "请上传订单截图");
            }
            if (req.store.find("taobao_orders", "taobao_oid", oid) != null) {
                throw new ApiException(ApiException.BAD_INPUT, "该订单已存在，无需补单");
            }
            if (req.store.find("order_reports", "taobao_oid", oid) != null) {
                throw new ApiException(ApiException.BAD_INPUT, "该订单已提交，请等待审核");
            }
            JSONObject report = new JSONObject(true);
            report.put("report_id", req.store.nextId("order_reports", "report_id"));
            report.put("member_id", m.getIntValue("member_id"));
            report.put("taobao_oid", oid);
            report.put("order_pic", pic.getString("pic_name"));
            report.put("add_time", now());
            req.store.list("order_reports").add(report);
            return null;
        });
        paths.put("phone/member_evaluate/save", req -> evaluate(req, false));
        paths.put("phone/member_evaluate/save_again", req -> evaluate(req, true));
    }

    static Object list(Request req, String listName) throws ApiException {
        JSONObject m = req.requireMember();
        int wanted = stateType(req, "", "state_new", "state_payed", "state_send", "state_noeval");
        String key = req.str("order_key");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : mine(req.store, listName, m)) {
            int s = state(o);
            boolean stateOk = wanted == 0 || wanted == 1 && s == NEW || wanted == 2 && s == PAID || wanted == 3 && s == SENT
                    || wanted == 4 && s == DONE && o.getIntValue("evaluation_state") == 0;
            if (stateOk && (key.isEmpty() || matches(o, key))) {
                found.add(o);
            }
        }
        JSONObject vo = HomePaths.paged(req, found.size());
        JSONArray beans = new JSONArray();
        for (JSONObject o : HomePaths.page(req, found)) {
            JSONObject b = HomePaths.copy(o, "order_id", "order_sn", "store_id", "store_name", "order_amount", "goods_amount",
                    "shipping_fee", "evaluation_state");
            b.put("order_state", state(o));
            b.put("state_desc", describe(o));
            int count = 0;
            for (Object g : o.getJSONArray("goods")) {
                count += ((JSONObject) g).getIntValue("goods_num");
            }
            b.put("goods_count", count);
            b.put("real_pay_amount", o.getString("order_amount"));
            flags(req.store, o, b, "if_cancel");
            b.put("extend_order_goods", lines(req.store, o, "goods_image_url"));
            beans.add(b);
        }
        vo.put("order_list", beans);
        return vo;
    }

    static Object detail(Request req, String listName) throws ApiException {
        JSONObject o = order(req);
        if (!listName.equals(listOf(req.store, o))) {
            throw new ApiException(ApiException.BAD_INPUT, "订单不存在");
        }
        int s = state(o);
        JSONObject b = HomePaths.copy(o, "order_id", "order_sn", "store_id", "store_name", "goods_amount", "shipping_fee", "refund_info");
        b.put("order_state", s);
        JSONObject a = o.getJSONObject("address");
        if (a != null) {
            b.put("reciver_name", a.getString("true_name"));
            b.put("reciver_phone", a.getString("mob_phone"));
            b.put("reciver_addr", a.getString("area_info"));
        }
        String voucher = o.getString("voucher_price");
        b.put("voucher", voucher == null || CartPaths.amount(voucher).signum() == 0 ? "" : voucher);
        b.put("cashcard", "");
        b.put("real_pay_amount", o.getString("order_amount"));
        b.put("fc_monry", o.getString("order_amount"));
        b.put("fc_score", "0.00");
        b.put("fc_ticket", o.containsKey("ticket_amount") ? o.getString("ticket_amount") : "0.00");
        for (String f : new String[]{"add_time", "payment_time", "shipping_time", "finnshed_time"}) {
            b.put(f, o.containsKey(f) ? format(o.getLongValue(f)) : "");
        }
        b.put("payment_name", o.containsKey("payment_time") ? "在线支付" : "未支付");
        JSONObject inv = req.store.find("invoices", "inv_id", o.getString("invoice_id"));
        b.put("invoice_conte", inv == null ? "不开发票" : inv.getString("inv_title"));
        b.put("invoice_type", inv == null ? "无" : "company".equals(inv.getString("inv_title_select")) ? "单位" : "个人");
        b.put("shipping_express", o.containsKey("express_name") ? o.getString("express_name") : o.getOrDefault("shipping_name", "快递"));
        b.put("order_message", o.getString("pay_message"));
        b.put("residue_time", s == NEW ? CartPaths.secondsLeft(req.store, o) : 0);
        long receiveBy = (o.containsKey("shipping_time") ? o.getLongValue("shipping_time") : now())
                + req.store.data.getJSONObject("order_settings").getLongValue("receive_days") * 86400;
        b.put("fa_time", s == SENT ? (int) Math.max(0, receiveBy - now()) : 0);
        flags(req.store, o, b, "if_buyer_cancel");
        b.put("goods_list", lines(req.store, o, "image_url"));
        JSONObject vo = new JSONObject(true);
        vo.put("order_info", b);
        return vo;
    }

    static Object deliver(Request req) throws ApiException {
        JSONObject o = order(req);
        if (!o.containsKey("express_name")) {
            throw new ApiException(ApiException.BAD_INPUT, "订单尚未发货");
        }
        List<JSONObject> entries = new ArrayList<>();
        JSONArray info = o.getJSONArray("deliver_info");
        if (info != null) {
            info.forEach(e -> entries.add(HomePaths.copy((JSONObject) e, "context", "time")));
        }
        entries.sort(Comparator.comparing((JSONObject e) -> e.getString("time")).reversed());
        JSONObject vo = new JSONObject(true);
        vo.put("express_name", o.getString("express_name"));
        vo.put("invoice_no", o.getString("shipping_code"));
        vo.put("deliver_info", entries);
        return vo;
    }

    static Object partner(Request req, String listName, Predicate<JSONObject> keep) throws ApiException {
        List<JSONObject> found = new ArrayList<>(MemberPaths.mine(req.store, listName, req.requireMember()));
        found.removeIf(keep.negate());
        JSONObject vo = HomePaths.paged(req, found.size());
        JSONArray beans = new JSONArray();
        for (JSONObject o : HomePaths.page(req, found)) {
            JSONObject b = (JSONObject) o.clone();
            b.remove("member_id");
            if (o.containsKey("state")) {
                b.put("order_desc", new String[]{"", "进行中", "已存入", "无效"}[o.getIntValue("state")]);
            }
            beans.add(b);
        }
        vo.put("order_list", beans);
        return vo;
    }

    /** {pic}: the picture is kept as a file; its file address is the picture's url. */
    static Object upload(Request req) throws ApiException {
        JSONObject m = req.requireMember();
        req.need("pic");
        Path file = req.savePicture("pic");
        String name = file.getFileName().toString();
        JSONObject up = new JSONObject(true);
        up.put("id", req.store.nextId("uploads", "id"));
        up.put("member_id", m.getIntValue("member_id"));
        up.put("pic_name", name);
        up.put("pic_url", file.toUri().toString());
        req.store.list("uploads").add(up);
        JSONObject vo = HomePaths.copy(up, "pic_name", "pic_url");
        vo.put("path", up.getString("pic_url"));
        return vo;
    }

    /** The urls of a list, each a picture this member uploaded, at most max of them. */
    static JSONArray pictures(Request req, JSONArray urls, int max) throws ApiException {
        JSONArray out = new JSONArray();
        for (Object u : urls == null ? new JSONArray() : urls) {
            JSONObject up = req.store.find("uploads", "pic_url", u);
            if (up == null || !req.member.getString("member_id").equals(up.getString("member_id"))) {
                throw new ApiException(ApiException.BAD_INPUT, "图片不存在，请重新上传");
            }
            out.add(u.toString());
        }
        if (out.size() > max) {
            throw new ApiException(ApiException.BAD_INPUT, String.format("最多上传%d张图片", max));
        }
        return out;
    }

    /** OrderEvaluateVo: a first evaluation (stars required) or an appended one, per goods line. */
    static Object evaluate(Request req, boolean again) throws ApiException {
        JSONObject m = req.requireMember();
        JSONObject o = order(req);
        if (state(o) != DONE || o.getIntValue("evaluation_state") != (again ? 1 : 0)) {
            throw new ApiException(ApiException.BAD_INPUT, again ? "该订单不能追加评价" : "该订单不能评价");
        }
        JSONObject credits = HomePaths.copy(req.data, "store_desccredit", "store_deliverycredit", "store_servicecredit");
        if (!again && (credits.size() < 3 || credits.values().stream().anyMatch(c -> !stars(c)))) {
            throw new ApiException(ApiException.BAD_INPUT, "请为店铺评分");
        }
        JSONArray goods = req.data.getJSONArray("goods");
        if (goods == null || goods.isEmpty()) {
            throw new ApiException(ApiException.BAD_INPUT, "无可评价商品！");
        }
        List<Runnable> writes = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (Object x : goods) {
            JSONObject g = (JSONObject) x;
            JSONObject line = line(o, g.getString("rec_id"));
            String comment = g.getString("comment") == null ? "" : g.getString("comment").trim();
            if (!again && !stars(g.get("score"))) {
                throw new ApiException(ApiException.BAD_INPUT, "请为商品评分");
            }
            if (comment.isEmpty()) {
                throw new ApiException(ApiException.BAD_INPUT, "请填写评价内容");
            }
            JSONArray images = pictures(req, g.getJSONArray("evaluate_image"), 6);
            JSONObject e = HomePaths.filter(req.store.list("evaluations"), r -> o.getString("order_id").equals(r.getString("geval_orderid"))
                    && line.getString("rec_id").equals(r.getString("geval_ordergoodsid"))).stream().findFirst().orElse(null);
            if (again ? e == null : e != null || AfterSalePaths.refundCode(req.store, o, line) == 3) {
                throw new ApiException(ApiException.BAD_INPUT, line.getString("goods_name") + " 不能评价");
            }
            if (again) {
                writes.add(() -> {
                    e.put("geval_content_again", comment);
                    e.put("geval_image_again", images);
                    e.put("geval_addtime_again", today);
                });
            } else {
                boolean anonymous = g.getIntValue("anony") == 1;
                String name = m.getString("username");
                JSONObject n = new JSONObject(true);
                n.put("geval_orderid", o.getString("order_id"));
                n.put("geval_ordergoodsid", line.getString("rec_id"));
                n.put("geval_goodsid", line.getIntValue("goods_id"));
                n.put("geval_goodsname", line.getString("goods_name"));
                n.put("geval_frommemberid", m.getIntValue("member_id"));
                n.put("geval_frommembername", anonymous ? name.charAt(0) + "***" : name);
                n.put("geval_isanonymous", anonymous ? 1 : 0);
                n.put("geval_scores", g.getIntValue("score"));
                n.put("geval_content", comment);
                n.put("geval_image", images);
                n.put("geval_addtime", today);
                writes.add(() -> {
                    n.put("geval_id", req.store.nextId("evaluations", "geval_id"));
                    req.store.list("evaluations").add(n);
                });
            }
        }
        writes.forEach(Runnable::run);
        if (!again) {
            o.put("store_credits", credits);
        }
        o.put("evaluation_state", again ? 2 : 1);
        return null;
    }

    static boolean stars(Object value) {
        try {
            int n = Integer.parseInt(String.valueOf(value));
            return n >= 1 && n <= 5;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The member's order (own or open platform) of data's order_id. */
    static JSONObject order(Request req) throws ApiException {
        JSONObject m = req.requireMember();
        String id = req.need("order_id");
        for (String list : new String[]{"orders", "open_orders"}) {
            JSONObject o = req.store.find(list, "order_id", id);
            if (o != null && m.getString("member_id").equals(o.getString("member_id"))) {
                settle(req.store, o);
                return o;
            }
        }
        throw new ApiException(ApiException.BAD_INPUT, "订单不存在");
    }

    /** The member's orders of a list, newest first, each settled. */
    static List<JSONObject> mine(Store store, String listName, JSONObject m) {
        List<JSONObject> found = MemberPaths.mine(store, listName, m);
        found.forEach(o -> settle(store, o));
        found.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("add_time")).reversed());
        return found;
    }

    /** Gives the seed's orders their times at the stand-in's start, so lists sort as their times say. */
    static void seed(Store store) {
        for (String list : new String[]{"orders", "open_orders"}) {
            store.list(list).forEach(o -> settle(store, (JSONObject) o));
        }
    }

    /** Gives a seed record its times once, and closes an unpaid order whose pay time ran out. */
    static void settle(Store store, JSONObject o) {
        if (o.containsKey("days_ago")) {
            long t = now() - o.getLongValue("days_ago") * 86400;
            int s = state(o);
            o.put("add_time", t);
            if (s >= PAID) {
                o.put("payment_time", t + 300);
            }
            if (s >= SENT) {
                o.put("shipping_time", t + 86400);
            }
            if (s == DONE) {
                o.put("finnshed_time", t + 2 * 86400);
            }
            o.remove("days_ago");
        }
        if (state(o) == NEW && CartPaths.secondsLeft(store, o) <= 0) {
            close(store, o, TIMEOUT);
        }
    }

    /** Closes an unpaid order: the goods go back to stock and the 提货券 it took back to the member. */
    static void close(Store store, JSONObject o, String reason) {
        o.put("order_state", CLOSED);
        o.put("refund_info", reason);
        for (Object x : o.getJSONArray("goods")) {
            JSONObject g = store.find("goods", "goods_id", ((JSONObject) x).getString("goods_id"));
            if (g != null) {
                g.put("goods_storage", g.getIntValue("goods_storage") + ((JSONObject) x).getIntValue("goods_num"));
            }
        }
        String tickets = o.getString("ticket_amount");
        if (tickets != null && new BigDecimal(tickets).signum() > 0) {
            JSONObject r = new JSONObject(true);
            r.put("Id", store.nextId("ledger", "Id"));
            r.put("member_id", o.getIntValue("member_id"));
            r.put("kind", "voucher");
            r.put("state", WalletPaths.CREDITED);
            r.put("ToScore", tickets);
            r.put("ItemTitle", "取消订单退回提货券");
            r.put("RecordTime", LocalDateTime.now().format(TIME));
            store.list("ledger").add(r);
        }
    }

    /** The buttons an order allows, as the if_* flags. */
    static void flags(Store store, JSONObject o, JSONObject b, String cancelKey) {
        int s = state(o);
        int eval = o.getIntValue("evaluation_state");
        b.put("if_pay", s == NEW);
        b.put(cancelKey, s == NEW);
        b.put("if_receive", s == SENT);
        b.put("if_deliver", (s == SENT || s == DONE) && o.containsKey("express_name"));
        b.put("if_evaluation", s == DONE && eval == 0);
        b.put("if_evaluation_again", s == DONE && eval == 1);
        b.put("if_delete", s == CLOSED || s == DONE);
        b.put("if_buy", s == CLOSED || s == DONE);
        b.put("if_locka", AfterSalePaths.locked(store, o));
    }

    static JSONArray lines(Store store, JSONObject o, String imageKey) {
        JSONArray out = new JSONArray();
        for (Object x : o.getJSONArray("goods")) {
            JSONObject g = (JSONObject) x;
            JSONObject l = HomePaths.copy(g, "rec_id", "goods_id", "goods_name", "goods_price", "goods_num", "goods_spec", "goods_type");
            l.put(imageKey, g.getString("goods_image_url"));
            l.put("refund", AfterSalePaths.refundCode(store, o, g));
            JSONObject r = AfterSalePaths.refundOf(store, o, g);
            if (r != null) {
                l.put("refund_id", r.getString("refund_id"));
            }
            out.add(l);
        }
        return out;
    }

    /** The goods line of an order by rec_id. */
    static JSONObject line(JSONObject o, String recId) throws ApiException {
        for (Object x : o.getJSONArray("goods")) {
            if (((JSONObject) x).getString("rec_id").equals(recId)) {
                return (JSONObject) x;
            }
        }
        throw new ApiException(ApiException.BAD_INPUT, "订单中没有该商品");
    }

    static String describe(JSONObject o) {
        switch (state(o)) {
            case NEW: return "待付款";
            case PAID: return "待发货";
            case SENT: return "待收货";
            case DONE: return o.getIntValue("evaluation_state") == 0 ? "待评价" : "已完成";
            default: return "已取消";
        }
    }

    static boolean matches(JSONObject o, String key) {
        if (o.getString("order_sn").contains(key) || String.valueOf(o.getString("store_name")).contains(key)) {
            return true;
        }
        return o.getJSONArray("goods").stream().anyMatch(g -> ((JSONObject) g).getString("goods_name").contains(key));
    }

    /** The index of data's state_type among the values, or a 10001 error. */
    static int stateType(Request req, String... values) throws ApiException {
        String t = req.str("state_type");
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(t)) {
                return i;
            }
        }
        throw new ApiException(ApiException.BAD_INPUT, "state_type 有误");
    }

    static String listOf(Store store, JSONObject o) {
        return store.list("orders").contains(o) ? "orders" : "open_orders";
    }

    static int state(JSONObject o) {
        return o.getIntValue("order_state");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String format(long epochSeconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), ZoneId.systemDefault()).format(TIME);
    }
}
