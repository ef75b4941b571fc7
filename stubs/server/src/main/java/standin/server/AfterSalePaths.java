// Backend stand-in (stands in for the app's own server): after-sale requests ("refunds") on order
// goods lines (member_refund/*, member_return/ship_express). A request keeps a copy of its goods
// line; refund_state 1 open / 3 closed, seller_state 1 waiting / 2 agreed / 3 refused (the seller's
// side is not part of the app). An open request locks its order.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AfterSalePaths {

    static final int REFUND_ONLY = 1, RETURN = 2;
    static final int SELLER_WAITING = 1, SELLER_AGREED = 2, SELLER_REFUSED = 3;
    static final String RETURN_NAME = "退货退款";

    static void register(Map<String, Handler> paths) {
        // {order_goods_id, order_id}: the line and the reasons (OrderRefundVo).
        paths.put("phone/member_refund/refund_form", req -> {
            JSONObject o = OrderPaths.order(req);
            JSONObject line = applicable(req, o);
            JSONObject goods = HomePaths.copy(line, "goods_name", "goods_spec", "goods_price", "goods_num", "goods_type");
            goods.put("goods_img_360", line.getString("goods_image_url"));
            goods.put("goods_pay_price", WalletPaths.money(amount(line)));
            goods.put("cashcard", "0.00");
            goods.put("fc_score", "0.00");
            goods.put("fc_ticket", WalletPaths.money(line.getIntValue("goods_type") == 2 ? amount(line) : BigDecimal.ZERO));
            goods.put("shipping_fee", "0.00");
            JSONObject vo = new JSONObject(true);
            vo.put("goods", goods);
            vo.put("reason_list", req.store.list("refund_reasons"));
            return vo;
        });
        paths.put("phone/member_refund/upload_pic", OrderPaths::upload);
        // UploadRefundVo: the request; amounts come from the order, not from the form.
        paths.put("phone/member_refund/refund_post", req -> {
            JSONObject m = req.requireMember();
            int type = req.intVal("refund_type", 0);
            if (type != REFUND_ONLY && type != RETURN) {
                throw new ApiException(ApiException.BAD_INPUT, "售后类型有误");
            }
            JSONObject o = OrderPaths.order(req);
            JSONObject line = applicable(req, o);
            if (type == RETURN && OrderPaths.state(o) == OrderPaths.PAID) {
                throw new ApiException(ApiException.BAD_INPUT, "未发货的订单只能申请退款");
            }
            JSONObject reason = req.store.find("refund_reasons", "reason_id", req.str("reason_id"));
            if (reason == null) {
                throw new ApiException(ApiException.BAD_INPUT, "请选择退款原因");
            }
            if (type == RETURN && !req.str("invoice").matches("[01]")) {
                throw new ApiException(ApiException.BAD_INPUT, "请选择是否有发票");
            }
            JSONArray pics = OrderPaths.pictures(req, req.data.getJSONArray("refund_pic"), 3);
            JSONObject r = HomePaths.copy(line, "goods_id", "goods_name", "goods_price", "goods_num", "goods_spec", "goods_image_url", "goods_type");
            int id = req.store.nextId("refunds", "refund_id");
            r.put("refund_id", id);
            r.put("refund_sn", "RF" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", id));
            r.put("member_id", m.getIntValue("member_id"));
            r.putAll(HomePaths.copy(o, "order_id", "order_sn", "store_id", "store_name"));
            r.put("order_goods_id", line.getString("rec_id"));
            r.put("refund_type", type);
            r.put("reason_id", reason.getString("reason_id"));
            r.put("reason_info", reason.getString("reason_info"));
            r.put("buyer_message", req.str("buyer_message"));
            r.put("invoice", type == RETURN ? Integer.parseInt(req.str("invoice")) : 0);
            r.put("pics", pics);
            r.put("refund_amount", WalletPaths.money(amount(line)));
            r.put("refund_state", 1);
            r.put("seller_state", SELLER_WAITING);
            r.put("add_time", OrderPaths.now());
            req.store.list("refunds").add(r);
            return null;
        });
        // {curpage, page, keyword}: the member's requests, newest first (AfterSaleVo).
        paths.put("phone/member_refund/get_RefundReturn_list", req -> {
            String key = req.str("keyword");
            List<JSONObject> found = MemberPaths.mine(req.store, "refunds", req.requireMember());
            found.removeIf(r -> !key.isEmpty() && !r.getString("goods_name").contains(key)
                    && !r.getString("refund_sn").contains(key) && !r.getString("order_sn").contains(key));
            found.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("refund_id")).reversed());
            JSONObject vo = HomePaths.paged(req, found.size());
            JSONArray beans = new JSONArray();
            for (JSONObject r : HomePaths.page(req, found)) {
                JSONObject b = HomePaths.copy(r, "refund_id", "store_id", "store_name", "refund_amount");
                b.put("seller_state", stateText(r));
                b.put("refund_type", typeText(r));
                JSONObject goods = HomePaths.copy(r, "goods_name", "goods_spec", "goods_price", "goods_num", "goods_type");
                goods.put("goods_img_360", r.getString("goods_image_url"));
                b.put("goods_list", goods);
                beans.add(b);
            }
            vo.put("refund_list", beans);
            return vo;
        });
        // {refund_id}: one request (AfterSaleDetailVo).
        paths.put("phone/member_refund/get_RefundReturn_info", req -> {
            JSONObject r = refund(req, req.need("refund_id"));
            JSONObject b = HomePaths.copy(r, "refund_sn", "refund_amount", "reason_info", "buyer_message", "invoice", "invoice_no");
            b.put("refund_type", typeText(r));
            b.put("seller_state", stateText(r));
            b.put("proc_result", result(r));
            b.put("express_name", r.containsKey("express_name"));
            b.put("express_names", r.getString("express_name"));
            JSONObject goods = HomePaths.copy(r, "goods_name", "goods_spec", "goods_price", "goods_num", "goods_type");
            goods.put("image_url", r.getString("goods_image_url"));
            b.put("goods", goods);
            JSONObject vo = new JSONObject(true);
            vo.put("refund", b);
            vo.put("pic_list", r.getJSONArray("pics") == null ? new JSONArray() : r.getJSONArray("pics"));
            return vo;
        });
        // {express_name, invoice_no, return_id}: the buyer's return shipment.
        paths.put("phone/member_return/ship_express", req -> {
            JSONObject r = refund(req, req.need("return_id"));
            String company = req.need("express_name");
            String waybill = req.need("invoice_no");
            if (r.getIntValue("refund_type") != RETURN || r.getIntValue("refund_state") != 1
                    || r.getIntValue("seller_state") != SELLER_AGREED) {
                throw new ApiException(ApiException.BAD_INPUT, "当前状态不能填写物流信息");
            }
            if (r.containsKey("express_name")) {
                throw new ApiException(ApiException.BAD_INPUT, "物流信息已填写");
            }
            if (!waybill.matches("[A-Za-z0-9]{6,30}")) {
                throw new ApiException(ApiException.BAD_INPUT, "物流单号有误");
            }
            r.put("express_name", company);
            r.put("invoice_no", waybill);
            r.put("ship_time", OrderPaths.now());
            return null;
        });
    }

    /** The member's request of that id. */
    static JSONObject refund(Request req, String id) throws ApiException {
        JSONObject r = req.store.find("refunds", "refund_id", id);
        if (r == null || !req.requireMember().getString("member_id").equals(r.getString("member_id"))) {
            throw new ApiException(ApiException.BAD_INPUT, "售后记录不存在");
        }
        return r;
    }

    /** The order line of data's order_goods_id, when an after-sale request may be made for it. */
    static JSONObject applicable(Request req, JSONObject o) throws ApiException {
        JSONObject line = OrderPaths.line(o, req.need("order_goods_id"));
        if (refundCode(req.store, o, line) != 1) {
            throw new ApiException(ApiException.BAD_INPUT, "该商品不能申请售后");
        }
        return line;
    }

    static BigDecimal amount(JSONObject line) {
        return line.getBigDecimal("goods_price").multiply(BigDecimal.valueOf(line.getIntValue("goods_num")));
    }

    /** The request made for an order line, or null. */
    static JSONObject refundOf(Store store, JSONObject o, JSONObject line) {
        for (Object x : store.list("refunds")) {
            JSONObject r = (JSONObject) x;
            if (o.getString("order_id").equals(r.getString("order_id")) && line.getString("rec_id").equals(r.getString("order_goods_id"))) {
                return r;
            }
        }
        return null;
    }

    /** A line's after-sale state: 0 none possible, 1 may apply, 2 open, 3 refunded, 4 refused. */
    static int refundCode(Store store, JSONObject o, JSONObject line) {
        JSONObject r = refundOf(store, o, line);
        if (r != null) {
            return r.getIntValue("refund_state") != MemberPaths.REFUND_DONE ? 2 : r.getIntValue("seller_state") == SELLER_REFUSED ? 4 : 3;
        }
        int s = OrderPaths.state(o);
        return s == OrderPaths.PAID || s == OrderPaths.SENT || s == OrderPaths.DONE ? 1 : 0;
    }

    /** An open request on one of the order's lines. */
    static boolean locked(Store store, JSONObject o) {
        return HomePaths.filter(store.list("refunds"), r -> o.getString("order_id").equals(r.getString("order_id"))
                && r.getIntValue("refund_state") != MemberPaths.REFUND_DONE).size() > 0;
    }

    static String typeText(JSONObject r) {
        return r.getIntValue("refund_type") == RETURN ? RETURN_NAME : "仅退款";
    }

    static String stateText(JSONObject r) {
        if (r.getIntValue("refund_state") != MemberPaths.REFUND_DONE) {
            return "审核中";
        }
        return r.getIntValue("seller_state") == SELLER_REFUSED ? "已拒绝" : "已通过";
    }

    static String result(JSONObject r) {
        if (r.getIntValue("refund_state") == MemberPaths.REFUND_DONE) {
            return r.getIntValue("seller_state") == SELLER_REFUSED ? "商家已拒绝" : "退款已完成";
        }
        if (r.getIntValue("seller_state") != SELLER_AGREED) {
            return "等待商家处理";
        }
        if (r.getIntValue("refund_type") != RETURN) {
            return "商家已同意,等待平台退款";
        }
        return r.containsKey("express_name") ? "商家已同意,等待商家收货" : "商家已同意,等待买家退货";
    }
}
