// Backend stand-in (stands in for the app's own server): bill payments with points (HOST_1
// LivePayment/*): recent payees, owed amounts of utility accounts, phone/fuel top-ups, payment
// records and co-branded cards. Points are the member's "integral" ledger records (WalletPaths).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LivingPaths {

    /** Payment types: 1 water, 2 electricity, 3 gas, 4 phone, 5 fuel card, 6 co-branded card. */
    static final int WATER = 1, GAS = 3, PHONE = 4, FUEL = 5, CARD = 6;
    /** Order status of a payment made (the stand-in settles it at once). */
    static final int PAID = 4;
    static final DateTimeFormatter NET_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SS");
    static final DateTimeFormatter CARD_DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    static void register(Map<String, Handler> paths) {
        // data {curpage, pagesize}; the member's payees, most recently used first (RecentPaymentVo).
        paths.put("kb/LivePayment/PaymentInfoList", req -> {
            List<JSONObject> payees = MemberPaths.mine(req.store, "payees", req.requireMember());
            payees.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("Seq")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject p : page(req, payees, "curpage", "pagesize")) {
                list.add(HomePaths.copy(p, "Id", "PaymentType", "City", "AccountNum", "AccountName", "Phone"));
            }
            JSONObject vo = more(req, payees.size(), "curpage", "pagesize");
            vo.put("payment_list", list);
            return vo;
        });
        // data {}; the member's points (UserIntegralVo).
        paths.put("kb/LivePayment/GetUserIntegral", req -> {
            JSONObject vo = new JSONObject(true);
            vo.put("Score", WalletPaths.money(points(req.store, req.requireMember())));
            return vo;
        });
        // data {id}; forgets one of the member's payees.
        paths.put("kb/LivePayment/DelPaymentInfo", req -> {
            JSONObject member = req.requireMember();
            String id = req.need("id");
            if (!req.store.list("payees").removeIf(p -> id.equals(((JSONObject) p).getString("Id"))
                    && member.getString("member_id").equals(((JSONObject) p).getString("member_id")))) {
                throw new ApiException(ApiException.BAD_INPUT, "缴费记录不存在");
            }
            return null;
        });
        // data {payment_type}; the cities where that bill can be paid (AddressVo).
        paths.put("kb/LivePayment/GetPaymentAddress", req -> {
            JSONArray list = new JSONArray();
            for (Object city : cities(req.store, utilityType(req))) {
                JSONObject bean = new JSONObject(true);
                bean.put("Name", city);
                list.add(bean);
            }
            JSONObject vo = new JSONObject(true);
            vo.put("address_list", list);
            return vo;
        });
        // data {account_num, city, payment_type}; the owed amount of a utility account.
        paths.put("kb/LivePayment/GetSearchOwe", req -> {
            req.requireMember();
            JSONObject account = account(req);
            JSONObject vo = new JSONObject(true);
            vo.put("AccountNum", account.getString("AccountNum"));
            vo.put("BillAmount", WalletPaths.money(account.getBigDecimal("Owe")));
            vo.put("CustomerName", account.getString("CustomerName"));
            return vo;
        });
        // data {}; the phone top-up amounts (Money in cents).
        paths.put("kb/LivePayment/GetPaymentMoneySpec", req -> {
            JSONObject vo = new JSONObject(true);
            vo.put("spec_list", req.store.list("phone_specs"));
            return vo;
        });
        // data {payment_type}; the hours in which payments are taken (ValidTimeVo).
        paths.put("kb/LivePayment/GetPaymentTime", req -> {
            JSONObject hours = req.store.data.getJSONObject("payment_time");
            return HomePaths.copy(hours, "StartTime", "EndTime");
        });
        paths.put("kb/LivePayment/PaymentOrder", LivingPaths::pay);
        // data {curpage, pagesize}; the member's payments, newest first, with this year's points.
        paths.put("kb/LivePayment/PaymentOrderList", req -> {
            List<JSONObject> orders = MemberPaths.mine(req.store, "living_orders", req.requireMember());
            orders.sort(Comparator.comparing((JSONObject o) -> o.getString("CreationTime")).reversed());
            String year = String.valueOf(LocalDate.now().getYear());
            BigDecimal yearScore = BigDecimal.ZERO;
            for (JSONObject o : orders) {
                if (o.getString("CreationTime").startsWith(year)) {
                    yearScore = yearScore.add(o.getBigDecimal("PayScore"));
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject o : page(req, orders, "curpage", "pagesize")) {
                list.add(HomePaths.copy(o, "Id", "OrderNo", "PaymentType", "OrderStatus", "OrderAmount", "PayScore",
                        "CreationTime", "PayTime", "AccountName", "AccountNum", "Phone"));
            }
            JSONObject vo = more(req, orders.size(), "curpage", "pagesize");
            vo.put("payscore", yearScore.doubleValue());
            vo.put("order_list", list);
            return vo;
        });
        // data {order_no}; one of the member's payments (LivingOrderDetailVo).
        paths.put("kb/LivePayment/GetPaymentOrder", req -> {
            String no = req.need("order_no");
            for (JSONObject o : MemberPaths.mine(req.store, "living_orders", req.requireMember())) {
                if (no.equals(o.getString("OrderNo"))) {
                    return HomePaths.copy(o, "Id", "OrderNo", "PaymentType", "OrderStatus", "OrderAmount",
                            "CreationTime", "AccountName", "AccountNum", "Phone", "City");
                }
            }
            throw new ApiException(ApiException.BAD_INPUT, "账单不存在");
        });
        // data {numno, cardno, password}; a co-branded card's amount and state (BrandedCardInfoVo):
        // Type 0 can be activated, 1 used, 2 not yet valid, 3 expired.
        paths.put("kb/LivePayment/GetCardAmount", req -> {
            req.requireMember();
            JSONObject card = card(req);
            JSONObject vo = HomePaths.copy(card, "CardNo", "Lines", "STime", "ETime");
            vo.put("Type", String.valueOf(cardType(card)));
            return vo;
        });
        // data {numno, cardno, password}; activates the card: its amount becomes the member's points.
        paths.put("kb/LivePayment/GetBindCard", req -> {
            JSONObject member = req.requireMember();
            JSONObject card = card(req);
            if (cardType(card) != 0) {
                throw new ApiException(ApiException.BAD_INPUT, "该联名卡不可激活");
            }
            card.put("bound_by", member.get("member_id"));
            earn(req.store, member, card.getBigDecimal("Lines"), "联名卡激活");
            remember(req.store, member, CARD, card.getString("CardNo"), "", "", "");
            return null;
        });
    }

    /** PaymentOrder: pays a bill or a top-up with points; answers the order number. */
    static Object pay(Request req) throws ApiException {
        JSONObject member = req.requireMember();
        int type = req.intVal("payment_type", 0);
        BigDecimal score = amount(req, "pay_score");
        String accountNum = req.str("account_num");
        String phone = req.str("phone");
        JSONObject account = null;
        if (type >= WATER && type <= GAS) {
            account = account(req);
        } else if (type == PHONE) {
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new ApiException(ApiException.BAD_INPUT, "手机号格式错误");
            }
            boolean offered = false;
            for (Object spec : req.store.list("phone_specs")) {
                offered |= score.compareTo(BigDecimal.valueOf(((JSONObject) spec).getIntValue("Money"), 2)) == 0;
            }
            if (!offered) {
                throw new ApiException(ApiException.BAD_INPUT, "充值金额不在可选范围内");
            }
        } else if (type == FUEL) {
            req.need("account_num");
        } else {
            throw new ApiException(ApiException.BAD_INPUT, "不支持的缴费类型");
        }
        spend(req.store, member, score, "生活缴费");
        if (account != null) {
            account.put("Owe", WalletPaths.money(account.getBigDecimal("Owe").subtract(score).max(BigDecimal.ZERO)));
        }
        LocalDateTime now = LocalDateTime.now();
        int id = req.store.nextId("living_orders", "Id");
        JSONObject order = new JSONObject(true);
        order.put("Id", id);
        order.put("member_id", member.get("member_id"));
        order.put("OrderNo", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%08d", id));
        order.put("PaymentType", type);
        order.put("OrderStatus", PAID);
        order.put("PayScore", WalletPaths.money(score));
        order.put("OrderAmount", WalletPaths.money(score));
        order.put("CreationTime", now.format(NET_TIME));
        order.put("PayTime", now.format(NET_TIME));
        order.put("AccountNum", accountNum);
        order.put("AccountName", req.str("account_name"));
        order.put("Phone", phone);
        order.put("City", req.str("city"));
        req.store.list("living_orders").add(order);
        remember(req.store, member, type, accountNum, req.str("account_name"), phone, req.str("city"));
        JSONObject vo = new JSONObject(true);
        vo.put("OrderNo", order.getString("OrderNo"));
        return vo;
    }

    /** The member's points: the credited "integral" records of all the accounts (the wallet's total). */
    static BigDecimal points(Store store, JSONObject member) {
        return WalletPaths.sum(WalletPaths.ledger(store, member), "integral", null);
    }

    /**
     * Takes points from the member as negative ledger records, out of goods payment, refund, the
     * fund and then personal points; more than the balance is refused.
     */
    static void spend(Store store, JSONObject member, BigDecimal score, String title) throws ApiException {
        synchronized (store) {
            List<JSONObject> ledger = WalletPaths.ledger(store, member);
            if (score.compareTo(points(store, member)) > 0) {
                throw new ApiException(ApiException.BAD_INPUT, "可用积分不足");
            }
            BigDecimal left = score;
            for (int account : new int[]{WalletPaths.GOODS, WalletPaths.REFUND, WalletPaths.FUNDING, WalletPaths.PERSONAL}) {
                BigDecimal take = left.min(WalletPaths.points(ledger, account).max(BigDecimal.ZERO));
                if (take.signum() > 0) {
                    WalletPaths.addLedger(store, member, "integral", account, take.negate(), title);
                    left = left.subtract(take);
                }
            }
        }
    }

    /** Adds points (goods payment) to the member's ledger. */
    static void earn(Store store, JSONObject member, BigDecimal score, String title) {
        WalletPaths.addLedger(store, member, "integral", WalletPaths.GOODS, score, title);
    }

    /** A positive amount field of data, or a 10001 error. */
    static BigDecimal amount(Request req, String name) throws ApiException {
        try {
            BigDecimal value = new BigDecimal(req.need(name));
            if (value.signum() > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiException(ApiException.BAD_INPUT, name + " 金额错误");
    }

    /** Keeps the payee on the member's recent list, as the most recent one. */
    static void remember(Store store, JSONObject member, int type, String accountNum, String name, String phone, String city) {
        String key = type == PHONE ? phone : accountNum;
        JSONObject payee = null;
        for (JSONObject p : MemberPaths.mine(store, "payees", member)) {
            if (p.getIntValue("PaymentType") == type && key.equals(type == PHONE ? p.getString("Phone") : p.getString("AccountNum"))) {
                payee = p;
            }
        }
        if (payee == null) {
            payee = new JSONObject(true);
            payee.put("Id", store.nextId("payees", "Id"));
            payee.put("member_id", member.get("member_id"));
            payee.put("PaymentType", type);
            store.list("payees").add(payee);
        }
        payee.put("Seq", store.nextId("payees", "Seq"));
        payee.put("AccountNum", accountNum);
        payee.put("AccountName", name);
        payee.put("Phone", phone);
        payee.put("City", city);
    }

    static int utilityType(Request req) throws ApiException {
        int type = req.intVal("payment_type", 0);
        if (type < WATER || type > GAS) {
            throw new ApiException(ApiException.BAD_INPUT, "不支持的缴费类型");
        }
        return type;
    }

    static JSONArray cities(Store store, int type) {
        JSONArray cities = store.data.getJSONObject("payment_cities").getJSONArray(String.valueOf(type));
        return cities == null ? new JSONArray() : cities;
    }

    /** The utility account of the request's type, city ("市" or not) and number, or an error. */
    static JSONObject account(Request req) throws ApiException {
        int type = utilityType(req);
        String city = req.need("city").replace("市", "");
        String num = req.need("account_num");
        if (!cities(req.store, type).stream().anyMatch(c -> city.equals(c.toString().replace("市", "")))) {
            throw new ApiException(ApiException.BAD_INPUT, "该地区暂不支持缴费");
        }
        for (Object o : req.store.list("utility_accounts")) {
            JSONObject a = (JSONObject) o;
            if (a.getIntValue("PaymentType") == type && num.equals(a.getString("AccountNum"))
                    && city.equals(a.getString("City").replace("市", ""))) {
                return a;
            }
        }
        throw new ApiException(ApiException.BAD_INPUT, "未查询到该户号的缴费信息");
    }

    /** The co-branded card with that serial and card number and password, or an error. */
    static JSONObject card(Request req) throws ApiException {
        JSONObject card = req.store.find("branded_cards", "CardNo", req.need("cardno"));
        if (card == null || !req.need("numno").equals(card.getString("NumNo"))
                || !req.need("password").equals(card.getString("Password"))) {
            throw new ApiException(ApiException.BAD_INPUT, "序列号、卡号或密码错误");
        }
        return card;
    }

    static int cardType(JSONObject card) {
        LocalDate today = LocalDate.now();
        if (card.get("bound_by") != null) {
            return 1;
        }
        if (today.isBefore(LocalDate.parse(card.getString("STime"), CARD_DAY))) {
            return 2;
        }
        return today.isAfter(LocalDate.parse(card.getString("ETime"), CARD_DAY)) ? 3 : 0;
    }

    /** One page of a list paged by the given page-number (from 1) and page-size fields. */
    static List<JSONObject> page(Request req, List<JSONObject> all, String pageField, String sizeField) throws ApiException {
        int size = Math.max(1, req.intVal(sizeField, 10));
        int from = (Math.max(1, req.intVal(pageField, 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** data_total and hasmore of a list of total items paged by those fields. */
    static JSONObject more(Request req, int total, String pageField, String sizeField) throws ApiException {
        int size = Math.max(1, req.intVal(sizeField, 10));
        JSONObject vo = new JSONObject(true);
        vo.put("data_total", total);
        vo.put("hasmore", Math.max(1, req.intVal(pageField, 1)) * size < total);
        return vo;
    }
}
