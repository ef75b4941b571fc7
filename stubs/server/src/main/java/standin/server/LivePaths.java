// Backend stand-in (stands in for the app's own server): local life and buying cash cards. Local
// stores are "oto_stores" (sc_id = a label of "cash_card_labels", store_area = an area of
// "cities"); a store's cards on sale are the "cash_card_kinds" whose ShopId is the store (Rate =
// the share of the price that points may pay). An order ("cash_card_orders": Status 10 unpaid,
// 20 paid, 0 cancelled, 30 closed after the payment window) takes the points and coupons it uses
// off the wallet ledger at once and gives them back when cancelled or closed; a paid order issues
// its cards into "cash_cards", which the wallet's cash_card/MyCashCardList lists. Nothing here
// marks a cash payment done: the billing services are not rebuilt.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LivePaths {

    static final int CANCELLED = 0, UNPAID = 10, PAID = 20, CLOSED = 30;
    /** The order list's Status filter: 0 all, 1 unpaid, 2 paid, 3 cancelled or closed. */
    static final int[][] LIST_STATES = {{UNPAID, PAID, CANCELLED, CLOSED}, {UNPAID}, {PAID}, {CANCELLED, CLOSED}};

    static void register(Map<String, Handler> paths) {
        // No data; the slides and the store labels (LiveVo).
        paths.put("phone/index/oto_index", req -> {
            JSONObject vo = new JSONObject(true);
            vo.put("mb_slide", HomePaths.adv(req.store, "live_slide", "storeid", "type", "banner_image", "title", "link", "link_type"));
            vo.put("cashcardData", WalletPaths.toArray(HomePaths.filter(req.store.list("cash_card_labels"), l -> true)));
            return vo;
        });
        // data {cityName, scId, categoryId (an area), keyword, lnglat, curpage, page}: the city's
        // stores, nearest first when the place is known (LiveSearchVo).
        paths.put("phone/store/oto_store_search", req -> {
            String city = req.need("cityName"), label = req.str("scId"), area = req.str("categoryId"), word = req.str("keyword");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject s : HomePaths.filter(req.store.list("oto_stores"), s -> city.equals(s.getString("store_city_name"))
                    && (label.isEmpty() || label.equals(s.getString("sc_id"))) && (area.isEmpty() || area.equals(s.getString("store_area"))))) {
                List<JSONObject> kinds = onSale(req.store, s.getString("store_id"));
                boolean named = s.getString("store_name").contains(word);
                for (JSONObject k : kinds) {
                    named |= k.getString("CashCardName").contains(word);
                }
                if (named) {
                    JSONObject row = HomePaths.copy(s, "store_id", "store_name", "store_city_name", "store_area_name", "store_phone",
                            "store_address", "store_avatar", "lng_lat", "store_detail", "store_workingtime");
                    row.put("distance", Math.max(0, distance(req.str("lnglat"), s.getString("lng_lat"))));
                    JSONArray vouchers = new JSONArray();
                    for (JSONObject k : kinds) {
                        vouchers.add(HomePaths.copy(k, "Amount", "ElectronicCoupons", "CashCardName", "SalePrice"));
                    }
                    row.put("voucher", vouchers);
                    found.add(row);
                }
            }
            found.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("distance")));
            JSONObject vo = HomePaths.paged(req, found.size());
            vo.put("count", found.size());
            vo.put("store_list", WalletPaths.toArray(HomePaths.page(req, found)));
            return vo;
        });
        // data {store_id, lnglat}: the store with its cards on sale (LiveStoreVo).
        paths.put("phone/store/oto_store_info", req -> {
            JSONObject s = store(req.store, req.need("store_id"));
            JSONObject info = HomePaths.copy(s, "store_id", "store_name", "store_city_name", "store_area", "store_area_name", "store_phone",
                    "store_address", "store_detail", "store_avatar", "lng_lat", "store_workingtime", "member_id", "mb_sliders");
            long metres = distance(req.str("lnglat"), s.getString("lng_lat"));
            info.put("distance", metres < 0 ? "" : String.valueOf(metres));
            JSONArray vouchers = new JSONArray();
            for (JSONObject k : onSale(req.store, s.getString("store_id"))) {
                vouchers.add(HomePaths.copy(k, "Id", "SalePrice", "ElectronicCoupons", "CashCardName", "Amount", "Remark", "ImageUrl"));
            }
            info.put("voucher", vouchers);
            JSONObject vo = new JSONObject(true);
            vo.put("store_info", info);
            return vo;
        });
        // data {Id, AreaType}: a card on sale with how many are left (LiveVoucherVo).
        paths.put("phone/cash_card/GetCashCardCashCardDetail", req -> {
            JSONObject kind = kind(req);
            JSONObject vo = HomePaths.copy(kind, "Id", "CashCardName", "Rate", "ElectronicCoupons", "Amount", "TotalNum", "LimitNum",
                    "Remark", "BeginTime", "EndTime", "IsForever", "SalePrice", "ShopId", "ShopName", "APPDescription", "IsLimitProduct",
                    "ImageUrl", "ShopList");
            vo.putIfAbsent("APPDescription", "");
            vo.put("ReceiveNum", taken(req.store, kind, null));
            long left = kind.getBooleanValue("IsForever") ? Integer.MAX_VALUE
                    : java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(kind.getString("EndTime"), WalletPaths.TIME)).getSeconds();
            vo.put("RemainTime", (int) Math.min(Integer.MAX_VALUE, Math.max(0, left)));
            JSONArray images = new JSONArray();
            images.add(kind.getString("ImageUrl"));
            vo.put("ImageList", images);
            return vo;
        });
        // data {Id, AreaType, Quantity}: the member's points and deduction coupons and how much of
        // each the order may use (LiveScoreVo).
        paths.put("phone/cash_card/GetCashCardGetScore", req -> {
            JSONObject member = req.requireMember();
            JSONObject kind = kind(req);
            BigDecimal total = kind.getBigDecimal("SalePrice").multiply(BigDecimal.valueOf(quantity(req, "Quantity")));
            List<JSONObject> ledger = WalletPaths.ledger(req.store, member);
            BigDecimal score = WalletPaths.cashPoints(ledger), ticket = WalletPaths.sum(ledger, "deduction", null);
            JSONObject vo = new JSONObject(true);
            vo.put("score", score);
            vo.put("ticket", ticket);
            vo.put("maxscore", maxScore(kind, total, score));
            vo.put("maxticket", ticket.min(total).max(BigDecimal.ZERO));
            return vo;
        });
        // data {AreaType, CashCardId, PayNum, StoreId, BuyRemark, PayElectronicCoupons, PayPoints}:
        // a new order; paid at once when points and coupons cover it (LiveBuyVo).
        paths.put("phone/cash_card/GetCashCardPay", req -> {
            JSONObject member = req.requireMember();
            JSONObject kind = kind(req, "CashCardId");
            if (accepts(kind, member.getString("cashcard"))) {
                throw new ApiException(ApiException.BAD_INPUT, "不能购买自己店铺代金券");
            }
            int num = quantity(req, "PayNum");
            boolean exchange = pickUp(kind);
            BigDecimal total = kind.getBigDecimal(exchange ? "ElectronicCoupons" : "SalePrice").multiply(BigDecimal.valueOf(num));
            BigDecimal coupons = spend(req, "PayElectronicCoupons"), points = exchange ? BigDecimal.ZERO : spend(req, "PayPoints");
            synchronized (req.store) {
                int limit = kind.getIntValue("LimitNum") > 0 ? kind.getIntValue("LimitNum") : kind.getIntValue("TotalNum");
                if (taken(req.store, kind, member) + num > limit) {
                    throw new ApiException(ApiException.BAD_INPUT, "每人限购" + limit + "张");
                }
                if (taken(req.store, kind, null) + num > kind.getIntValue("TotalNum")) {
                    throw new ApiException(ApiException.BAD_INPUT, "库存不足");
                }
                List<JSONObject> ledger = WalletPaths.ledger(req.store, member);
                BigDecimal held = WalletPaths.sum(ledger, exchange ? "voucher" : "deduction", null);
                if (exchange ? coupons.compareTo(total) != 0 : coupons.add(points).compareTo(total) > 0) {
                    throw new ApiException(ApiException.BAD_INPUT, "支付金额不正确");
                }
                if (coupons.compareTo(held) > 0 || points.compareTo(maxScore(kind, total, WalletPaths.cashPoints(ledger))) > 0) {
                    throw new ApiException(ApiException.BAD_INPUT, exchange ? "提货券不足" : "积分或抵用券不足");
                }
                JSONObject order = HomePaths.copy(kind, "CashCardName", "ShopName", "ImageUrl", "SalePrice", "ElectronicCoupons", "Amount",
                        "Remark", "BeginTime", "EndTime", "IsForever");
                order.put("Id", req.store.nextId("cash_card_orders", "Id"));
                order.put("member_id", member.get("member_id"));
                String now = LocalDateTime.now().format(WalletPaths.TIME);
                order.put("OrderNo", "CC" + now.replaceAll("\\D", "") + String.format("%04d", order.getIntValue("Id") % 10000));
                order.put("CashCardId", kind.get("Id"));
                order.put("ShopId", req.need("StoreId"));
                order.put("AreaType", exchange ? 1 : 2);
                order.put("OrderNum", num);
                order.put("PayMethod", "1");
                order.put("PayPoints", WalletPaths.money(points));
                order.put("PayElectronicCoupons", WalletPaths.money(coupons));
                order.put("PaySalePrice", WalletPaths.money(exchange ? BigDecimal.ZERO : total.subtract(coupons).subtract(points)));
                order.put("BuyRemark", req.str("BuyRemark"));
                order.put("CreateTime", now);
                order.put("add_time", System.currentTimeMillis() / 1000);
                order.put("Status", UNPAID);
                req.store.list("cash_card_orders").add(order);
                String title = "购买" + kind.getString("CashCardName");
                if (coupons.signum() > 0) {
                    WalletPaths.addLedger(req.store, member, exchange ? "voucher" : "deduction", null, coupons.negate(), title);
                }
                spendPoints(req.store, member, points, title);
                if (order.getBigDecimal("PaySalePrice").signum() == 0) {
                    paid(req.store, order);
                }
                return buy(req.store, order);
            }
        });
        // data {CardOrderNo, payway}: the payment request the WeChat / Alipay app is handed (WxPayVo / AliPayVo).
        paths.put("phone/cash_card/MyCashCardPayOrder", req -> {
            JSONObject order = order(req, "OrderNo", req.need("CardOrderNo"));
            if (order.getIntValue("Status") != UNPAID) {
                throw new ApiException(ApiException.BAD_INPUT, "订单不是待付款状态");
            }
            JSONObject settings = req.store.data.getJSONObject("checkout");
            String sn = order.getString("OrderNo");
            JSONObject vo = new JSONObject(true);
            vo.put("order_no", sn);
            if (req.str("payway").equals("alipay")) {
                // The order string handed to the Alipay app here is a plain query of four fields,
                // with no sign, sign_type or biz_content. Alipay's app payment expects a signed
                // order string, so the Alipay app would not start a real payment from this one.
                vo.put("key", "app_id=" + settings.getString("alipay_app_id") + "&out_trade_no=" + sn
                        + "&total_amount=" + order.getString("PaySalePrice") + "&subject=" + order.getString("CashCardName"));
            } else if (req.str("payway").equals("wechat")) {
                vo.put("appid", settings.getString("wx_appid"));
                vo.put("partnerid", settings.getString("wx_partnerid"));
                // The prepay id is built here from the order number and a clock reading. In WeChat
                // Pay that id is issued by WeChat's own unified order call, so WeChat would not
                // know this one.
                vo.put("prepayid", "wx" + sn + Long.toHexString(System.nanoTime()));
                vo.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
                vo.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                vo.put("package", "Sign=WXPay");
                // The sign is the hex Java hashCode of the fields put so far. WeChat Pay checks a
                // signature made over the sorted fields and the merchant key, so it would reject
                // this value.
                vo.put("sign", Integer.toHexString(vo.toJSONString().hashCode()));
            } else {
                throw new ApiException(ApiException.BAD_INPUT, "不支持的支付方式");
            }
            return vo;
        });
        // data {OrderNo}: the order's state, 10 while unpaid (PayStatusVo).
        paths.put("phone/cash_card/GetCashCardOrder", req -> {
            JSONObject vo = new JSONObject(true);
            vo.put("order_state", order(req, "OrderNo", req.need("OrderNo")).getIntValue("Status"));
            return vo;
        });
        // data {CardOrderNo, StoreId}: an unpaid order to pay again, with the time left (LiveBuyVo).
        paths.put("phone/cash_card/MyCashCardPrePay", req -> {
            JSONObject order = order(req, "OrderNo", req.need("CardOrderNo"));
            if (order.getIntValue("Status") != UNPAID) {
                throw new ApiException(ApiException.BAD_INPUT, "订单不是待付款状态");
            }
            return buy(req.store, order);
        });
        // data {OrderId}: cancels an unpaid order and gives back its points and coupons.
        paths.put("phone/cash_card/MyCashCardCancelOrder", req -> {
            synchronized (req.store) {
                JSONObject order = order(req, "Id", req.need("OrderId"));
                if (order.getIntValue("Status") != UNPAID) {
                    throw new ApiException(ApiException.BAD_INPUT, "该订单不能取消");
                }
                close(req.store, order, CANCELLED);
            }
            return null;
        });
        // data {CurrPage, PageSize, Status}: the member's orders, newest first (VoucherOrderVo).
        paths.put("phone/cash_card/MyCashCardOrderList", req -> {
            int status = req.intVal("Status", 0);
            if (status < 0 || status >= LIST_STATES.length) {
                throw new ApiException(ApiException.BAD_INPUT, "Status 不正确");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : orders(req.store, req.requireMember())) {
                if (java.util.Arrays.stream(LIST_STATES[status]).anyMatch(s -> s == o.getIntValue("Status"))) {
                    rows.add(0, HomePaths.copy(o, "Id", "OrderNo", "ShopId", "ShopName", "CashCardName", "ImageUrl", "OrderNum", "Status",
                            "SalePrice", "PaySalePrice", "ElectronicCoupons"));
                }
            }
            return CashCardShopPaths.page(req, rows);
        });
        // data {OrderId, UserCashCardId?}: an order with its card numbers, or with the one card asked for (VoucherOrderDetailVo).
        paths.put("phone/cash_card/MyCashCardOrderDetail", req -> {
            JSONObject order = order(req, "Id", req.need("OrderId"));
            String cardId = req.str("UserCashCardId");
            JSONObject vo = HomePaths.copy(order, "AreaType", "IsForever", "PayMethod", "PayPoints", "CreateTime", "PaySalePrice",
                    "ShopName", "CashCardId", "BeginTime", "EndTime", "OrderNo", "OrderNum", "ShopId", "Remark", "Amount", "Status",
                    "CashCardName", "PayElectronicCoupons");
            List<String> numbers = new ArrayList<>();
            for (JSONObject card : HomePaths.filter(req.store.list("cash_cards"), c -> order.getString("Id").equals(c.getString("CashCardOrderId"))
                    && order.getString("member_id").equals(c.getString("member_id")) && (cardId.isEmpty() || cardId.equals(c.getString("Id"))))) {
                if (!cardId.isEmpty()) {
                    vo.putAll(HomePaths.copy(card, "CashCardId", "CashCardName", "Amount", "BeginTime", "EndTime", "ShopName", "Remark", "IsForever"));
                }
                if (card.containsKey("CardNo")) {
                    numbers.add(card.getString("CardNo"));
                }
            }
            vo.put("CardNo", String.join(",", numbers));
            JSONArray images = new JSONArray();
            images.add(order.getString("ImageUrl"));
            vo.put("ImageList", images);
            return vo;
        });
        // data {cash_id}: the stores where that card is taken (LiveStoreMapVo).
        paths.put("phone/cash_card/GetCashCardGetStoreInfo", req -> {
            JSONObject kind = req.store.find("cash_card_kinds", "Id", req.need("cash_id"));
            if (kind == null) {
                throw new ApiException(ApiException.BAD_INPUT, "代金券不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Object s : kind.getJSONArray("ShopList")) {
                JSONObject shop = req.store.find("oto_stores", "store_id", ((JSONObject) s).getString("ShopId"));
                if (shop != null) {
                    rows.add(HomePaths.copy(shop, "store_id", "store_name", "store_phone", "store_address", "lng_lat", "member_id"));
                }
            }
            JSONObject vo = new JSONObject(true);
            vo.put("TotalItems", rows.size());
            vo.put("Data", WalletPaths.toArray(rows));
            return vo;
        });
        // No data; the cities by initial (CityVo).
        paths.put("phone/area/area_lists", req -> {
            Map<String, JSONArray> groups = new TreeMap<>();
            for (Object o : req.store.list("cities")) {
                JSONObject c = (JSONObject) o;
                groups.computeIfAbsent(c.getString("idx"), k -> new JSONArray()).add(HomePaths.copy(c, "city_id", "city_name"));
            }
            JSONArray nav = new JSONArray();
            groups.forEach((idx, cities) -> {
                JSONObject group = new JSONObject(true);
                group.put("idx", idx);
                group.put("cities", cities);
                nav.add(group);
            });
            JSONObject vo = new JSONObject(true);
            vo.put("city_nav", nav);
            return vo;
        });
        // data {keyword}: the cities whose name holds it or whose pinyin starts with it (CitySearchVo).
        paths.put("phone/area/search_city", req -> {
            String word = req.need("keyword").toLowerCase();
            JSONArray list = new JSONArray();
            for (JSONObject c : HomePaths.filter(req.store.list("cities"),
                    c -> c.getString("city_name").contains(word) || c.getString("pinyin").startsWith(word))) {
                list.add(HomePaths.copy(c, "city_id", "city_name"));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("city_list", list);
            return vo;
        });
        // data {cityName}: the city's districts (LiveAreaVo).
        paths.put("phone/area/area_list_name", req -> {
            JSONObject city = req.store.find("cities", "city_name", req.need("cityName"));
            if (city == null) {
                throw new ApiException(ApiException.BAD_INPUT, "城市不存在");
            }
            JSONObject vo = new JSONObject(true);
            vo.put("area_list", city.getJSONArray("areas"));
            return vo;
        });
    }

    static JSONObject store(Store store, String id) throws ApiException {
        JSONObject s = store.find("oto_stores", "store_id", id);
        if (s == null) {
            throw new ApiException(ApiException.BAD_INPUT, "店铺不存在");
        }
        return s;
    }

    /** The store's card kinds that can still be bought. */
    static List<JSONObject> onSale(Store store, String storeId) {
        String now = LocalDateTime.now().format(WalletPaths.TIME);
        return HomePaths.filter(store.list("cash_card_kinds"), k -> storeId.equals(k.getString("ShopId"))
                && (k.getBooleanValue("IsForever") || k.getString("EndTime").compareTo(now) > 0));
    }

    static JSONObject kind(Request req) throws ApiException {
        return kind(req, "Id");
    }

    /** The card kind named by the field, on sale and of the AreaType sent (1 bought with pick-up coupons, 2 with money). */
    static JSONObject kind(Request req, String field) throws ApiException {
        JSONObject kind = req.store.find("cash_card_kinds", "Id", req.need(field));
        if (kind == null || !onSale(req.store, kind.getString("ShopId")).contains(kind)) {
            throw new ApiException(ApiException.BAD_INPUT, "代金券不存在或已停售");
        }
        if (!req.need("AreaType").equals(pickUp(kind) ? "1" : "2")) {
            throw new ApiException(ApiException.BAD_INPUT, "AreaType 不正确");
        }
        return kind;
    }

    static boolean pickUp(JSONObject kind) {
        return kind.getBigDecimal("SalePrice").signum() == 0;
    }

    /** Whether the shop takes cards of this kind. */
    static boolean accepts(JSONObject kind, String shop) {
        for (Object s : kind.getJSONArray("ShopList")) {
            if (((JSONObject) s).getString("ShopId").equals(shop)) {
                return true;
            }
        }
        return false;
    }

    /** Cards of the kind issued or held by unpaid orders, of one member or of all. */
    static int taken(Store store, JSONObject kind, JSONObject member) {
        String id = kind.getString("Id");
        int n = 0;
        for (Object o : store.list("cash_card_orders")) {
            JSONObject order = (JSONObject) o;
            expire(store, order);
            if (id.equals(order.getString("CashCardId")) && (order.getIntValue("Status") == UNPAID || order.getIntValue("Status") == PAID)
                    && (member == null || member.getString("member_id").equals(order.getString("member_id")))) {
                n += order.getIntValue("OrderNum");
            }
        }
        return n;
    }

    static BigDecimal maxScore(JSONObject kind, BigDecimal total, BigDecimal points) {
        BigDecimal rate = kind.getBigDecimal("Rate") == null ? BigDecimal.ZERO : kind.getBigDecimal("Rate");
        return points.min(total.multiply(rate).setScale(2, RoundingMode.DOWN)).max(BigDecimal.ZERO);
    }

    static int quantity(Request req, String field) throws ApiException {
        int n = req.intVal(field, 0);
        if (n <= 0) {
            throw new ApiException(ApiException.BAD_INPUT, "购买数量需要大于0");
        }
        return n;
    }

    /** An amount of points or coupons to spend, 0 when absent. */
    static BigDecimal spend(Request req, String field) throws ApiException {
        try {
            BigDecimal amount = req.str(field).isEmpty() ? BigDecimal.ZERO : new BigDecimal(req.str(field));
            if (amount.signum() >= 0) {
                return amount.setScale(2, RoundingMode.HALF_UP);
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiException(ApiException.BAD_INPUT, field + " 不正确");
    }

    /** Takes cash points off goods payment first, then refund, then the fund, as a gift does. */
    static void spendPoints(Store store, JSONObject member, BigDecimal points, String title) {
        List<JSONObject> ledger = WalletPaths.ledger(store, member);
        BigDecimal left = points;
        for (int account : new int[]{WalletPaths.GOODS, WalletPaths.REFUND, WalletPaths.FUNDING}) {
            BigDecimal take = left.min(WalletPaths.points(ledger, account).max(BigDecimal.ZERO));
            if (take.signum() > 0) {
                WalletPaths.addLedger(store, member, "integral", account, take.negate(), title);
                left = left.subtract(take);
            }
        }
    }

    /** The member's orders, oldest first; an unpaid order past its payment window is closed first. */
    static List<JSONObject> orders(Store store, JSONObject member) {
        List<JSONObject> mine = MemberPaths.mine(store, "cash_card_orders", member);
        for (JSONObject o : mine) {
            expire(store, o);
        }
        mine.sort(Comparator.comparing((JSONObject o) -> o.getString("CreateTime")).thenComparing(o -> o.getIntValue("Id")));
        return mine;
    }

    static JSONObject order(Request req, String field, String value) throws ApiException {
        for (JSONObject o : orders(req.store, req.requireMember())) {
            if (value.equals(o.getString(field))) {
                return o;
            }
        }
        throw new ApiException(ApiException.BAD_INPUT, "订单不存在");
    }

    static void expire(Store store, JSONObject order) {
        synchronized (store) {
            if (order.getIntValue("Status") == UNPAID && CartPaths.secondsLeft(store, order) <= 0) {
                close(store, order, CLOSED);
            }
        }
    }

    /** Ends an unpaid order and gives the member back what it took off the ledger. */
    static void close(Store store, JSONObject order, int status) {
        JSONObject member = store.find("members", "member_id", order.get("member_id"));
        String title = (status == CANCELLED ? "取消" : "关闭") + "代金券订单退回";
        boolean exchange = order.getIntValue("AreaType") == 1;
        if (order.getBigDecimal("PayElectronicCoupons").signum() > 0) {
            WalletPaths.addLedger(store, member, exchange ? "voucher" : "deduction", null, order.getBigDecimal("PayElectronicCoupons"), title);
        }
        if (order.getBigDecimal("PayPoints").signum() > 0) {
            WalletPaths.addLedger(store, member, "integral", WalletPaths.GOODS, order.getBigDecimal("PayPoints"), title);
        }
        order.put("Status", status);
    }

    /** Marks the order paid and issues its cards. */
    static void paid(Store store, JSONObject order) {
        order.put("Status", PAID);
        JSONObject kind = store.find("cash_card_kinds", "Id", order.get("CashCardId"));
        String now = LocalDateTime.now().format(WalletPaths.TIME);
        for (int i = 0; i < order.getIntValue("OrderNum"); i++) {
            JSONObject card = HomePaths.copy(kind, "CashCardName", "Amount", "BeginTime", "EndTime", "ShopId", "ShopName", "Remark",
                    "IsForever", "IsLimitProduct");
            card.put("Id", store.nextId("cash_cards", "Id"));
            card.put("member_id", order.get("member_id"));
            card.put("CashCardId", kind.get("Id"));
            card.put("CashCardOrderId", order.get("Id"));
            card.put("OrderNo", order.getString("OrderNo"));
            card.put("CardNo", kind.getString("Id") + String.format("%09d", card.getIntValue("Id")));
            card.put("OutTime", now);
            store.list("cash_cards").add(card);
        }
    }

    static JSONObject buy(Store store, JSONObject order) {
        JSONObject vo = new JSONObject(true);
        vo.put("OrderId", order.getString("Id"));
        vo.put("Amount", order.getString("PaySalePrice"));
        vo.put("CardOrderNo", order.getString("OrderNo"));
        vo.put("UserId", order.getString("member_id"));
        vo.put("ElectronicCoupons", order.getString("PayElectronicCoupons"));
        vo.put("rest_second", order.getIntValue("Status") == UNPAID ? CartPaths.secondsLeft(store, order) : 0);
        return vo;
    }

    /** Metres between two "lng,lat" places, -1 when either is unknown. */
    static long distance(String from, String to) {
        if (from == null || to == null || !from.contains(",") || !to.contains(",")) {
            return -1;
        }
        String[] a = from.split(","), b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[1].trim())), lat2 = Math.toRadians(Double.parseDouble(b[1].trim()));
        double dLng = Math.toRadians(Double.parseDouble(b[0].trim()) - Double.parseDouble(a[0].trim()));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
