// Backend stand-in (stands in for the app's own server): becoming a maker (创客) and a maker's
// resources (HOST_1 Users/*, Pay/*, Orders/QueryScoreAndTicket). Startup numbers live in
// "invite_codes": the platform's stock (no holder, not used), the codes a maker stored (holder),
// and used ones. Paying with points is done here; WeChat Pay / Alipay orders stay unpaid, as
// those services are outside.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MakerPaths {

    static void register(Map<String, Handler> paths) {
        // data {currentPage, pagesize}; the platform's unused startup numbers (RepertoryVo).
        paths.put("kb/Users/GetUnusedCodeList", req -> {
            req.requireMember();
            List<JSONObject> stock = stock(req.store);
            JSONArray list = new JSONArray();
            for (JSONObject c : LivingPaths.page(req, stock, "currentPage", "pagesize")) {
                list.add(HomePaths.copy(c, "Code"));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("data_total", stock.size());
            vo.put("list", list);
            return vo;
        });
        // data {}; the price of one startup number (UnitpirceVo).
        paths.put("kb/Pay/GetInviteUnitprice", req -> {
            JSONObject vo = new JSONObject(true);
            vo.put("InviteUnitprice", WalletPaths.money(unitPrice(req.store)));
            return vo;
        });
        // data {code}; the number is still free to take (CheckInviteUnitVo).
        paths.put("kb/Pay/CheckInviteUnit", req -> {
            req.requireMember();
            return HomePaths.copy(free(req.store, req.need("code")), "Code");
        });
        // data {}; the member's points (UnitpirceVo.Score).
        paths.put("kb/Orders/QueryScoreAndTicket", req -> {
            JSONObject vo = new JSONObject(true);
            vo.put("Score", WalletPaths.money(LivingPaths.points(req.store, req.requireMember())));
            vo.put("QueryTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return vo;
        });
        paths.put("kb/Pay/AddOrder", MakerPaths::addOrder);
        // data {type 0 unused | 1 used, currentPage, pagesize}; the codes the member stored.
        paths.put("kb/Users/GetInviteCodeList", req -> {
            String id = req.requireMember().getString("member_id");
            boolean used = req.intVal("type", 0) == 1;
            List<JSONObject> codes = HomePaths.filter(req.store.list("invite_codes"),
                    c -> id.equals(c.getString("holder")) && c.getBooleanValue("used") == used);
            JSONArray list = new JSONArray();
            for (JSONObject c : LivingPaths.page(req, codes, "currentPage", "pagesize")) {
                list.add(HomePaths.copy(c, "Code", "OrderType", "PayTime", "Phone", "ShopPic", "ShopTitle"));
            }
            JSONObject vo = LivingPaths.more(req, codes.size(), "currentPage", "pagesize");
            vo.put("data_total", String.valueOf(codes.size()));
            vo.put("invite_list", list);
            return vo;
        });
    }

    /**
     * Pay/AddOrder {paymoney, payscore, paytype, tradetype, unitprice, zmoney, code | num}: one
     * startup number (code) makes the member a maker; num numbers from the stock are stored as the
     * member's resources. paytype jz_score pays with points, paid asks the platform to pay (pending
     * its consent), wxpay/alipay leave an unpaid order and answer the payment parameters.
     */
    static Object addOrder(Request req) throws ApiException {
        JSONObject member = req.requireMember();
        String code = req.str("code");
        int num = code.isEmpty() ? req.intVal("num", 0) : 1;
        if (num < 1) {
            throw new ApiException(ApiException.BAD_INPUT, "购买数量不得小于1");
        }
        List<JSONObject> codes = new ArrayList<>();
        if (!code.isEmpty()) {
            codes.add(free(req.store, code));
        } else {
            List<JSONObject> stock = stock(req.store);
            if (num > stock.size()) {
                throw new ApiException(ApiException.BAD_INPUT, "超出最大可购买数量");
            }
            codes.addAll(stock.subList(0, num));
        }
        BigDecimal total = unitPrice(req.store).multiply(BigDecimal.valueOf(num));
        BigDecimal score = decimal(req, "payscore");
        BigDecimal money = decimal(req, "paymoney");
        String paytype = req.need("paytype");
        if (!"paid".equals(paytype) && (decimal(req, "zmoney").compareTo(total) != 0 || score.add(money).compareTo(total) != 0)) {
            throw new ApiException(ApiException.BAD_INPUT, "订单金额有误");
        }
        JSONObject order = new JSONObject(true);
        int id = req.store.nextId("maker_orders", "Id");
        order.put("Id", id);
        order.put("OrderNo", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%06d", id));
        order.put("member_id", member.get("member_id"));
        order.put("paytype", paytype);
        order.put("zmoney", WalletPaths.money(total));
        order.put("payscore", WalletPaths.money(score));
        order.put("paymoney", WalletPaths.money(money));
        JSONArray orderCodes = new JSONArray();
        codes.forEach(c -> orderCodes.add(c.getString("Code")));
        order.put("codes", orderCodes);
        JSONObject answer = null;
        switch (paytype) {
            case "jz_score":
                if (money.signum() != 0) {
                    throw new ApiException(ApiException.BAD_INPUT, "积分不足以支付全部金额");
                }
                LivingPaths.spend(req.store, member, score, code.isEmpty() ? "储存资源" : "购买创业号");
                take(member, codes, !code.isEmpty());
                order.put("state", "paid");
                break;
            case "paid":
                if (code.isEmpty()) {
                    throw new ApiException(ApiException.BAD_INPUT, "平台代付仅用于申请创业");
                }
                codes.get(0).put("reserved_by", member.get("member_id"));
                order.put("state", "pending");
                break;
            case "wxpay":
            case "alipay":
                if (money.signum() <= 0) {
                    throw new ApiException(ApiException.BAD_INPUT, "订单金额有误");
                }
                order.put("state", "unpaid");
                answer = payParams(order, paytype);
                break;
            default:
                throw new ApiException(ApiException.BAD_INPUT, "不支持的支付方式");
        }
        req.store.list("maker_orders").add(order);
        return answer;
    }

    /** The parameters the app hands to WeChat Pay or Alipay for an unpaid order (WxPayVo). */
    static JSONObject payParams(JSONObject order, String paytype) {
        JSONObject vo = new JSONObject(true);
        vo.put("order_no", order.getString("OrderNo"));
        if ("alipay".equals(paytype)) {
            vo.put("AliBody", "out_trade_no=" + order.getString("OrderNo") + "&total_amount=" + order.getString("paymoney"));
        } else {
            vo.put("prepayid", "wx" + order.getString("OrderNo"));
            vo.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            vo.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            vo.put("package", "Sign=WXPay");
        }
        return vo;
    }

    /** The paid numbers go to the member: one taken as the member's own makes a maker, others are stored. */
    static void take(JSONObject member, List<JSONObject> codes, boolean own) {
        for (JSONObject c : codes) {
            if (own) {
                c.put("used", true);
                c.put("user", member.get("member_id"));
                member.put("is_maker", true);
                member.put("maker_code", c.getString("Code"));
            } else {
                c.put("holder", member.get("member_id"));
            }
        }
    }

    /** The platform's numbers nobody stored, used or asked for. */
    static List<JSONObject> stock(Store store) {
        return HomePaths.filter(store.list("invite_codes"),
                c -> c.get("holder") == null && !c.getBooleanValue("used") && c.get("reserved_by") == null);
    }

    /** The stock number with that code, or an error. */
    static JSONObject free(Store store, String code) throws ApiException {
        for (JSONObject c : stock(store)) {
            if (code.equals(c.getString("Code"))) {
                return c;
            }
        }
        throw new ApiException(ApiException.BAD_INPUT, store.find("invite_codes", "Code", code) == null
                ? "创业号不存在" : "该创业号已被占用，请重新选择");
    }

    static BigDecimal unitPrice(Store store) {
        return store.data.getJSONObject("maker").getBigDecimal("invite_unitprice");
    }

    /** A non-negative amount field of data (absent = 0), or a 10001 error. */
    static BigDecimal decimal(Request req, String name) throws ApiException {
        try {
            BigDecimal value = new BigDecimal(req.str(name).isEmpty() ? "0" : req.str(name));
            if (value.signum() >= 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiException(ApiException.BAD_INPUT, name + " 金额错误");
    }
}
