// Backend stand-in (stands in for the app's own server): the cart (member_cart/*), the order
// confirmation and creation (member_buy/*, member_voucher/voucher_choice_list,
// member_invoice/invoice_add), payment requests and the paid state (pay/getOrderInfo,
// member_order/get_order_state) and the goods recommended after paying (goods/Recommended).
// Nothing here marks an order paid: the billing services are not rebuilt.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CartPaths {

    /** The error code whose answer the confirmation screen shows in a blocking dialog. */
    static final int CANNOT_BUY = 0;
    static final int VOUCHER_UNUSED = 1, VOUCHER_USED = 2;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, Handler> paths) {
        // {goods_id, quantity}: adds to the member's line of that goods, or makes one (ticked).
        paths.put("phone/member_cart/cart_add", req -> {
            JSONObject m = req.requireMember();
            JSONObject goods = req.store.find("goods", "goods_id", req.need("goods_id"));
            if (goods == null || !onShelf(goods)) {
                throw new ApiException(ApiException.BAD_INPUT, "商品已下架");
            }
            JSONObject line = null;
            for (JSONObject c : MemberPaths.mine(req.store, "cart", m)) {
                if (c.getString("goods_id").equals(goods.getString("goods_id"))) {
                    line = c;
                }
            }
            int quantity = (line == null ? 0 : line.getIntValue("goods_num")) + positive(req, "quantity");
            checkQuantity(goods, quantity, ApiException.BAD_INPUT);
            if (line == null) {
                line = new JSONObject(true);
                line.put("cart_id", req.store.nextId("cart", "cart_id"));
                line.put("member_id", m.getIntValue("member_id"));
                line.put("goods_id", goods.getIntValue("goods_id"));
                line.put("is_check", true);
                req.store.list("cart").add(line);
            }
            line.put("goods_num", quantity);
            return cartAnswer(req.store, m, line);
        });
        // No data: the member's lines grouped by store.
        paths.put("phone/member_cart/cart_list", req -> {
            JSONObject m = req.requireMember();
            Map<String, JSONObject> stores = new LinkedHashMap<>();
            List<JSONObject> lines = MemberPaths.mine(req.store, "cart", m);
            for (JSONObject c : lines) {
                JSONObject goods = req.store.find("goods", "goods_id", c.getString("goods_id"));
                JSONObject group = stores.computeIfAbsent(goods.getString("store_id"), id -> storeGroup(req.store, id));
                JSONObject g = HomePaths.copy(goods, "goods_id", "goods_name", "goods_price", "goods_image");
                g.put("cart_id", c.getString("cart_id"));
                g.put("goods_num", c.getIntValue("goods_num"));
                g.put("goods_spec", spec(goods));
                g.put("storage_alarm", goods.getIntValue("goods_storage"));
                g.put("storage_state", goods.getIntValue("goods_storage") >= c.getIntValue("goods_num"));
                g.put("g_purchasing", goods.getIntValue("g_purchasing"));
                g.put("goods_total", WalletPaths.money(lineTotal(goods, c.getIntValue("goods_num"))));
                g.put("goods_state", onShelf(goods));
                g.put("is_check", ticked(c));
                group.getJSONArray("goods").add(g);
            }
            JSONObject vo = new JSONObject(true);
            vo.put("cart_num", lines.size());
            vo.put("cart_list", new JSONArray(new ArrayList<>(stores.values())));
            return vo;
        });
        // {cart_id (comma list), is_check 1|0}
        paths.put("phone/member_cart/change_check", req -> {
            JSONObject m = req.requireMember();
            int check = req.intVal("is_check", -1);
            if (check != 0 && check != 1) {
                throw new ApiException(ApiException.BAD_INPUT, "is_check 只能是 0 或 1");
            }
            for (JSONObject c : cartLines(req, m, req.need("cart_id"))) {
                c.put("is_check", check == 1);
            }
            return null;
        });
        // {cart_id, quantity}: the line's new total comes back.
        paths.put("phone/member_cart/cart_edit_quantity", req -> {
            JSONObject m = req.requireMember();
            JSONObject line = cartLines(req, m, req.need("cart_id")).get(0);
            int quantity = positive(req, "quantity");
            checkQuantity(req.store.find("goods", "goods_id", line.getString("goods_id")), quantity, ApiException.BAD_INPUT);
            line.put("goods_num", quantity);
            return cartAnswer(req.store, m, line);
        });
        // {cart_id (comma list)}
        paths.put("phone/member_cart/cart_del", req -> {
            JSONObject m = req.requireMember();
            req.store.list("cart").removeAll(cartLines(req, m, req.need("cart_id")));
            return cartAnswer(req.store, m, null);
        });
        paths.put("phone/member_buy/buy_step1_new", CartPaths::confirm);
        paths.put("phone/member_buy/buy_step2_new", CartPaths::createOrders);
        // {curpage, page, voucher_limit, voucher_state, voucher_store_id, voucher_goods}: the member's
        // vouchers of that store and state whose threshold the amount reaches.
        paths.put("phone/member_voucher/voucher_choice_list", req -> {
            JSONObject m = req.requireMember();
            BigDecimal amount = amount(req.str("voucher_limit"));
            int state = req.intVal("voucher_state", VOUCHER_UNUSED);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject v : MemberPaths.mine(req.store, "vouchers", m)) {
                JSONObject t = template(req.store, v);
                if (t != null && v.getIntValue("voucher_state") == state && t.getString("store_id").equals(req.str("voucher_store_id"))
                        && (state != VOUCHER_UNUSED || usable(t, amount))) {
                    JSONObject store = req.store.find("stores", "store_id", t.getString("store_id"));
                    JSONObject item = HomePaths.copy(store, "store_name", "store_avatar");
                    item.put("voucher_id", v.getString("voucher_id"));
                    item.put("voucher_price", t.getString("voucher_t_price"));
                    item.put("voucher_limit", t.getString("voucher_t_limit"));
                    item.put("voucher_start_date", t.getString("voucher_t_start_date"));
                    item.put("voucher_end_date", t.getString("voucher_t_end_date"));
                    found.add(item);
                }
            }
            JSONObject vo = HomePaths.paged(req, found.size());
            vo.put("list", new JSONArray(new ArrayList<>(HomePaths.page(req, found))));
            return vo;
        });
        // InvoiceVo {inv_title, inv_code, inv_title_select person|company, phone}
        paths.put("phone/member_invoice/invoice_add", req -> {
            JSONObject m = req.requireMember();
            String kind = req.need("inv_title_select");
            if (!kind.equals("person") && !kind.equals("company")) {
                throw new ApiException(ApiException.BAD_INPUT, "发票类型有误");
            }
            JSONObject inv = new JSONObject(true);
            inv.put("inv_id", req.store.nextId("invoices", "inv_id"));
            inv.put("member_id", m.getIntValue("member_id"));
            inv.put("inv_title_select", kind);
            inv.put("inv_title", req.need("inv_title"));
            inv.put("inv_code", kind.equals("company") ? req.need("inv_code") : "");
            inv.put("phone", req.need("phone"));
            req.store.list("invoices").add(inv);
            JSONObject vo = new JSONObject(true);
            vo.put("inv_id", inv.getString("inv_id"));
            return vo;
        });
        // {pay_sn | order_sn, type, payway wechat|alipay}: the signed request the payment SDK takes.
        paths.put("phone/pay/getOrderInfo", req -> {
            List<JSONObject> orders = payOrders(req, req.requireMember());
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject o : orders) {
                if (o.getIntValue("order_state") != MemberPaths.ORDER_NEW) {
                    throw new ApiException(ApiException.BAD_INPUT, "订单不是待付款状态");
                }
                if (secondsLeft(req.store, o) <= 0) {
                    throw new ApiException(ApiException.BAD_INPUT, "该订单已超时");
                }
                total = total.add(o.getBigDecimal("order_amount"));
            }
            String sn = req.str("pay_sn").isEmpty() ? req.str("order_sn") : req.str("pay_sn");
            JSONObject settings = req.store.data.getJSONObject("checkout");
            JSONObject vo = new JSONObject(true);
            vo.put("order_no", sn);
            if (req.str("payway").equals("alipay")) {
                // The Alipay string here holds only four unencoded fields and no signature. The
                // order string of Alipay app payment carries fields such as method, charset,
                // timestamp and biz_content, plus an RSA sign, so it is not a request Alipay would
                // take.
                vo.put("key", "app_id=" + settings.getString("alipay_app_id") + "&out_trade_no=" + sn
                        + "&total_amount=" + WalletPaths.money(total) + "&subject=" + orders.get(0).getString("store_name"));
            } else if (req.str("payway").equals("wechat")) {
                vo.put("appid", settings.getString("wx_appid"));
                vo.put("partnerid", settings.getString("wx_partnerid"));
                // The prepayid is built locally from the sn and a random number. With WeChat Pay,
                // a prepay id is issued by WeChat's unified-order call for the merchant, so this
                // one is not known to WeChat.
                vo.put("prepayid", "wx" + sn + Long.toHexString(RANDOM.nextLong() >>> 1));
                vo.put("noncestr", Long.toHexString(RANDOM.nextLong() >>> 1));
                vo.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                vo.put("package", "Sign=WXPay");
                // The sign is the hex of Java's hashCode of the JSON text. WeChat Pay instead
                // checks an MD5 or HMAC-SHA256 signature made with the merchant key over the
                // sorted fields, so its SDK would not accept this request.
                vo.put("sign", Integer.toHexString(vo.toJSONString().hashCode()));
            } else {
                throw new ApiException(ApiException.BAD_INPUT, "不支持的支付方式");
            }
            return vo;
        });
        // {pay_sn | order_sn}: 10 while any order of the payment is unpaid.
        paths.put("phone/member_order/get_order_state", req -> {
            List<JSONObject> orders = payOrders(req, req.requireMember());
            int state = orders.get(0).getIntValue("order_state");
            for (JSONObject o : orders) {
                if (o.getIntValue("order_state") == MemberPaths.ORDER_NEW) {
                    state = MemberPaths.ORDER_NEW;
                }
            }
            JSONObject vo = new JSONObject(true);
            vo.put("order_state", state);
            return vo;
        });
        // No data: the goods marked commend.
        paths.put("phone/goods/Recommended", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject g : HomePaths.filter(req.store.list("goods"), g -> g.getIntValue("commend") == 1)) {
                JSONObject item = HomePaths.copy(g, "goods_id", "goods_commonid", "goods_name", "goods_image",
                        "goods_marketprice", "goods_price", "goods_type");
                item.put("is_exchange", g.getIntValue("ex") == 0 ? "0" : "1");
                list.add(item);
            }
            JSONObject vo = new JSONObject(true);
            vo.put("goods_list", list);
            return vo;
        });
    }

    /** buy_step1_new {cart_id, ifcart, goods_type, voucher?, address_id?}: the order preview. */
    static Object confirm(Request req) throws ApiException {
        JSONObject m = req.requireMember();
        JSONObject address = address(req, m, req.str("address_id"));
        Map<String, JSONObject> vouchers = new LinkedHashMap<>();
        for (String part : req.str("voucher").split(",")) {
            String[] sv = part.split("\\|");
            if (sv.length == 2) {
                vouchers.put(sv[0], req.store.find("vouchers", "voucher_id", sv[1]));
            }
        }
        List<JSONObject> stores = storeGroups(req, m);
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject s : stores) {
            BigDecimal goodsTotal = s.getBigDecimal("goods_total_price");
            JSONArray chosen = new JSONArray();
            if (vouchers.containsKey(s.getString("store_id"))) {
                JSONObject v = vouchers.get(s.getString("store_id"));
                JSONObject t = v == null ? null : template(req.store, v);
                if (!usableBy(v, t, m, s, goodsTotal)) {
                    throw new ApiException(ApiException.BAD_INPUT, "优惠券不可用");
                }
                JSONObject info = HomePaths.copy(v, "voucher_id", "voucher_t_id");
                info.put("voucher_limit", t.getString("voucher_t_limit"));
                info.put("voucher_price", t.getString("voucher_t_price"));
                chosen.add(info);
                goodsTotal = goodsTotal.subtract(t.getBigDecimal("voucher_t_price"));
            }
            boolean any = false;
            for (JSONObject v : MemberPaths.mine(req.store, "vouchers", m)) {
                any |= usableBy(v, template(req.store, v), m, s, s.getBigDecimal("goods_total_price"));
            }
            s.put("goods_total", WalletPaths.money(goodsTotal));
            s.put("store_voucher_info", chosen);
            s.put("is_voucher", any);
            s.put("remark", "");
            s.put("deliveryTicket", "0");
            // Freight needs an address to go to.
            JSONArray freight = new JSONArray();
            if (address != null) {
                for (Object o : req.store.list("freight_options")) {
                    JSONObject f = HomePaths.copy((JSONObject) o, "type", "price");
                    f.put("is_select", false);
                    freight.add(f);
                }
            }
            s.put("freight", freight);
            total = total.add(goodsTotal);
        }
        boolean tickets = req.intVal("goods_type", 1) == 2;
        BigDecimal balance = WalletPaths.sum(WalletPaths.ledger(req.store, m), "voucher", null);
        JSONObject fc = new JSONObject(true);
        for (String f : new String[]{"Score", "max_score", "TicketB", "poverty", "minPoverty", "maxPoverty",
                "ticket_fee", "post_ticketA", "useTicketB", "useScore"}) {
            fc.put(f, 0);
        }
        fc.put("TicketA", balance);
        fc.put("use_ticket", tickets ? total.min(balance) : BigDecimal.ZERO);
        fc.put("useTicketA", tickets ? total.min(balance) : BigDecimal.ZERO);
        JSONObject hash = new JSONObject(true);
        String h = hash(m, req.str("cart_id"), address);
        for (String f : new String[]{"offpay_hash", "offpay_hash_batch", "vat_hash", "freight_hash"}) {
            hash.put(f, h);
        }
        JSONObject vo = new JSONObject(true);
        if (address != null) {
            vo.put("address_info", addressInfo(address));
        }
        vo.put("fcdata", fc);
        vo.put("hash", hash);
        vo.put("order_amount", WalletPaths.money(total));
        vo.put("pay_way", "0");
        vo.put("store_list", stores);
        return vo;
    }

    /**
     * buy_step2_new ConfirmUploadVo: one unpaid order per store under one pay_sn; the goods leave the
     * stock, the chosen vouchers are used up and, from the cart, the lines leave it.
     */
    static Object createOrders(Request req) throws ApiException {
        JSONObject m = req.requireMember();
        String addressId = req.str("address_id");
        JSONObject address = addressId.isEmpty() ? null : address(req, m, addressId);
        if (address == null) {
            throw new ApiException(ApiException.BAD_INPUT, "请先选择收货地址");
        }
        if (!hash(m, req.str("cart_id"), address).equals(req.str("offpay_hash"))) {
            throw new ApiException(ApiException.BAD_INPUT, "订单信息已变更，请重新确认");
        }
        String invoiceId = req.str("invoice_id");
        if (!invoiceId.isEmpty() && !invoiceId.equals("0") && MemberPaths.mine(req.store, "invoices", m).stream()
                .noneMatch(i -> i.getString("inv_id").equals(invoiceId))) {
            throw new ApiException(ApiException.BAD_INPUT, "发票信息不存在");
        }
        if (amount(req.str("fc_score")).signum() > 0) {
            throw new ApiException(ApiException.BAD_INPUT, "积分不足");
        }
        Map<String, String> freight = pairs(req.str("fredkg"), "=");
        Map<String, String> messages = pairs(req.str("pay_message"), "|");
        Map<String, JSONObject> used = new LinkedHashMap<>();
        for (String part : req.str("voucher").split(",")) {
            String[] tsp = part.split("\\|");
            if (tsp.length != 3) {
                continue;
            }
            JSONObject v = null;
            for (JSONObject c : MemberPaths.mine(req.store, "vouchers", m)) {
                if (c.getString("voucher_t_id").equals(tsp[0]) && c.getIntValue("voucher_state") == VOUCHER_UNUSED) {
                    v = c;
                }
            }
            used.put(tsp[1], v);
        }
        boolean tickets = req.intVal("goods_type", 1) == 2;
        List<JSONObject> stores = storeGroups(req, m);
        BigDecimal ticketTotal = BigDecimal.ZERO;
        List<JSONObject> orders = new ArrayList<>();
        int orderId = req.store.nextId("orders", "order_id");
        int recId = 1;
        for (Object o : req.store.list("orders")) {
            for (Object g : ((JSONObject) o).getJSONArray("goods")) {
                recId = Math.max(recId, ((JSONObject) g).getIntValue("rec_id") + 1);
            }
        }
        String paySn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%05d", orderId);
        for (JSONObject s : stores) {
            String storeId = s.getString("store_id");
            BigDecimal goodsAmount = s.getBigDecimal("goods_total_price");
            BigDecimal shipping = amount(freight.get(storeId));
            List<JSONObject> options = HomePaths.filter(req.store.list("freight_options"),
                    f -> f.getBigDecimal("price").compareTo(shipping) == 0);
            if (!freight.containsKey(storeId) || options.isEmpty()) {
                throw new ApiException(ApiException.BAD_INPUT, "请选择配送方式");
            }
            BigDecimal discount = BigDecimal.ZERO;
            if (used.containsKey(storeId)) {
                JSONObject v = used.get(storeId);
                if (v == null || !usableBy(v, template(req.store, v), m, s, goodsAmount)) {
                    throw new ApiException(ApiException.BAD_INPUT, "优惠券不可用");
                }
                discount = template(req.store, v).getBigDecimal("voucher_t_price");
            }
            BigDecimal goodsPay = goodsAmount.subtract(discount);
            if (tickets) {
                ticketTotal = ticketTotal.add(goodsPay);
            }
            BigDecimal pay = (tickets ? BigDecimal.ZERO : goodsPay).add(shipping);
            JSONObject order = new JSONObject(true);
            order.put("order_id", orderId);
            order.put("order_sn", LocalDate.now().getYear() + String.format("%05d", orderId));
            order.put("pay_sn", paySn);
            order.put("member_id", m.getIntValue("member_id"));
            order.put("store_id", s.getIntValue("store_id"));
            order.put("store_name", s.getString("store_name"));
            order.put("order_state", MemberPaths.ORDER_NEW);
            order.put("state_desc", "待付款");
            order.put("evaluation_state", 0);
            order.put("add_time", System.currentTimeMillis() / 1000);
            order.put("goods_type", req.intVal("goods_type", 1));
            order.put("goods_amount", WalletPaths.money(goodsAmount));
            order.put("voucher_price", WalletPaths.money(discount));
            order.put("ticket_amount", WalletPaths.money(tickets ? goodsPay : BigDecimal.ZERO));
            order.put("shipping_fee", WalletPaths.money(shipping));
            order.put("shipping_name", options.get(0).getString("name"));
            order.put("order_amount", WalletPaths.money(pay));
            order.put("real_pay_amount", WalletPaths.money(pay));
            order.put("goods_count", s.getIntValue("goods_num"));
            order.put("address", addressInfo(address));
            order.put("invoice_id", invoiceId.isEmpty() ? "0" : invoiceId);
            order.put("pay_message", messages.getOrDefault(storeId, ""));
            order.put("if_pay", true);
            order.put("if_cancel", true);
            for (String f : new String[]{"if_delete", "if_deliver", "if_evaluation", "if_evaluation_again",
                    "if_receive", "if_buy", "if_locka"}) {
                order.put(f, false);
            }
            JSONArray goods = new JSONArray();
            JSONArray extend = new JSONArray();
            for (Object g : s.getJSONArray("goods_list")) {
                JSONObject line = (JSONObject) g;
                JSONObject rec = new JSONObject(true);
                rec.put("rec_id", recId++);
                rec.put("goods_id", line.getIntValue("goods_id"));
                rec.put("goods_num", line.getIntValue("goods_num"));
                rec.put("goods_name", line.getString("goods_name"));
                rec.put("goods_price", line.getString("goods_price"));
                rec.put("goods_image_url", line.getString("goods_image"));
                rec.put("goods_spec", line.getString("goods_spec"));
                rec.put("goods_type", line.getIntValue("goods_type"));
                rec.put("refund", 0);
                goods.add(rec);
                extend.add(rec.clone());
            }
            order.put("goods", goods);
            order.put("extend_order_goods", extend);
            orders.add(order);
            orderId++;
        }
        List<JSONObject> ledger = WalletPaths.ledger(req.store, m);
        if (tickets && ticketTotal.compareTo(WalletPaths.sum(ledger, "voucher", null)) > 0) {
            throw new ApiException(ApiException.BAD_INPUT, "提货券不足");
        }
        // All checked: now the changes.
        if (ticketTotal.signum() > 0) {
            JSONObject r = new JSONObject(true);
            r.put("Id", req.store.nextId("ledger", "Id"));
            r.put("member_id", m.getIntValue("member_id"));
            r.put("kind", "voucher");
            r.put("state", WalletPaths.CREDITED);
            r.put("ToScore", WalletPaths.money(ticketTotal.negate()));
            r.put("ItemTitle", "提货券兑换");
            r.put("RecordTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            req.store.list("ledger").add(r);
        }
        for (JSONObject v : used.values()) {
            v.put("voucher_state", VOUCHER_USED);
        }
        BigDecimal totalPay = BigDecimal.ZERO;
        for (JSONObject order : orders) {
            for (Object g : order.getJSONArray("goods")) {
                JSONObject goods = req.store.find("goods", "goods_id", ((JSONObject) g).getString("goods_id"));
                goods.put("goods_storage", goods.getIntValue("goods_storage") - ((JSONObject) g).getIntValue("goods_num"));
            }
            totalPay = totalPay.add(order.getBigDecimal("order_amount"));
            req.store.list("orders").add(order);
        }
        for (JSONObject s : stores) {
            for (Object g : s.getJSONArray("goods_list")) {
                if (req.str("ifcart").equals("1")) {
                    req.store.list("cart").remove(req.store.find("cart", "cart_id", ((JSONObject) g).getString("cart_id")));
                }
            }
        }
        JSONObject vo = new JSONObject(true);
        vo.put("pay_sn", paySn);
        vo.put("total_pay", WalletPaths.money(totalPay));
        vo.put("time", secondsLeft(req.store, orders.get(0)));
        return vo;
    }

    /**
     * The goods of cart_id grouped by store: "cartId|n,..." names the member's cart lines (ifcart 1),
     * "goodsId|n" one goods bought at once. Each group has store_id, store_name, goods_list,
     * goods_num and goods_total_price.
     */
    static List<JSONObject> storeGroups(Request req, JSONObject m) throws ApiException {
        boolean fromCart = req.str("ifcart").equals("1");
        Map<String, JSONObject> stores = new LinkedHashMap<>();
        for (String part : req.need("cart_id").split(",")) {
            String[] idNum = part.split("\\|");
            JSONObject cart = null;
            JSONObject goods;
            int num;
            if (fromCart) {
                cart = cartLines(req, m, idNum[0]).get(0);
                goods = req.store.find("goods", "goods_id", cart.getString("goods_id"));
                num = cart.getIntValue("goods_num");
            } else {
                goods = req.store.find("goods", "goods_id", idNum[0]);
                num = idNum.length < 2 ? 1 : intOf(idNum[1]);
            }
            if (goods == null || !onShelf(goods)) {
                throw new ApiException(CANNOT_BUY, "商品已下架");
            }
            checkQuantity(goods, num, CANNOT_BUY);
            JSONObject s = stores.computeIfAbsent(goods.getString("store_id"), id -> {
                JSONObject group = HomePaths.copy(req.store.find("stores", "store_id", id), "store_id", "store_name");
                group.put("goods_list", new JSONArray());
                group.put("goods_num", 0);
                group.put("goods_total_price", BigDecimal.ZERO);
                return group;
            });
            JSONObject line = HomePaths.copy(goods, "goods_id", "goods_commonid", "goods_name", "goods_image",
                    "goods_type", "goods_price");
            line.put("cart_id", cart == null ? "" : cart.getString("cart_id"));
            line.put("goods_spec", spec(goods));
            line.put("goods_num", String.valueOf(num));
            line.put("goods_total", WalletPaths.money(lineTotal(goods, num)));
            s.getJSONArray("goods_list").add(line);
            s.put("goods_num", s.getIntValue("goods_num") + num);
            s.put("goods_total_price", WalletPaths.money(s.getBigDecimal("goods_total_price").add(lineTotal(goods, num))));
        }
        return new ArrayList<>(stores.values());
    }

    /** The member's cart lines of a comma list of ids, each one required. */
    static List<JSONObject> cartLines(Request req, JSONObject m, String ids) throws ApiException {
        List<JSONObject> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject c = req.store.find("cart", "cart_id", id.trim());
            if (c == null || !c.getString("member_id").equals(m.getString("member_id"))) {
                throw new ApiException(ApiException.BAD_INPUT, "购物车中没有该商品");
            }
            lines.add(c);
        }
        return lines;
    }

    /** The answer of a cart change (CartAddVo): the line's quantity and total, and the line count. */
    static JSONObject cartAnswer(Store store, JSONObject m, JSONObject line) {
        JSONObject vo = new JSONObject(true);
        vo.put("cart_num", MemberPaths.mine(store, "cart", m).size());
        if (line != null) {
            JSONObject goods = store.find("goods", "goods_id", line.getString("goods_id"));
            vo.put("quantity", line.getIntValue("goods_num"));
            vo.put("goods_total", WalletPaths.money(lineTotal(goods, line.getIntValue("goods_num"))));
        } else {
            BigDecimal ticked = BigDecimal.ZERO;
            for (JSONObject c : MemberPaths.mine(store, "cart", m)) {
                if (ticked(c)) {
                    ticked = ticked.add(lineTotal(store.find("goods", "goods_id", c.getString("goods_id")), c.getIntValue("goods_num")));
                }
            }
            vo.put("goods_total", WalletPaths.money(ticked));
        }
        return vo;
    }

    static JSONObject storeGroup(Store store, String storeId) {
        JSONObject group = HomePaths.copy(store.find("stores", "store_id", storeId), "store_id", "store_name");
        for (JSONObject t : HomePaths.filter(store.list("voucher_templates"), t -> storeId.equals(t.getString("store_id")))) {
            if (current(t)) {
                group.put("voucher", HomePaths.copy(t, "voucher_t_price", "voucher_t_limit"));
                break;
            }
        }
        group.put("goods", new JSONArray());
        return group;
    }

    /** Stock and the per-member limit (g_purchasing, 0 none) allow the quantity. */
    static void checkQuantity(JSONObject goods, int quantity, int code) throws ApiException {
        if (quantity > goods.getIntValue("goods_storage")) {
            throw new ApiException(code, "库存不足");
        }
        int limit = goods.getIntValue("g_purchasing");
        if (limit > 0 && quantity > limit) {
            throw new ApiException(code, String.format("商品限购%d件", limit));
        }
    }

    static int positive(Request req, String field) throws ApiException {
        int n = req.intVal(field, 0);
        if (n < 1) {
            throw new ApiException(ApiException.BAD_INPUT, "数量至少为1");
        }
        return n;
    }

    static int intOf(String s) throws ApiException {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_INPUT, "数量不是数字");
        }
    }

    static BigDecimal amount(String s) throws ApiException {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_INPUT, "金额有误: " + s);
        }
    }

    static boolean onShelf(JSONObject goods) {
        return !Boolean.FALSE.equals(goods.getBoolean("goods_state"));
    }

    static boolean ticked(JSONObject cartLine) {
        return !Boolean.FALSE.equals(cartLine.getBoolean("is_check"));
    }

    static BigDecimal lineTotal(JSONObject goods, int num) {
        return goods.getBigDecimal("goods_price").multiply(BigDecimal.valueOf(num));
    }

    /** The goods' spec as text, e.g. "重量：5kg" ("" when it has none). */
    static String spec(JSONObject goods) {
        return goods.containsKey("spec_value") ? goods.getString("spec_name") + "：" + goods.getString("spec_value") : "";
    }

    static JSONObject template(Store store, JSONObject voucher) {
        return store.find("voucher_templates", "voucher_t_id", voucher.getString("voucher_t_id"));
    }

    /** Within its dates today. */
    static boolean current(JSONObject t) {
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        return t.getString("voucher_t_start_date").compareTo(today) <= 0 && today.compareTo(t.getString("voucher_t_end_date")) <= 0;
    }

    static boolean usable(JSONObject t, BigDecimal amount) {
        return current(t) && t.getBigDecimal("voucher_t_limit").compareTo(amount) <= 0;
    }

    /** An unused voucher of the member, for this store's goods of that amount. */
    static boolean usableBy(JSONObject v, JSONObject t, JSONObject m, JSONObject storeGroup, BigDecimal amount) {
        return t != null && v.getString("member_id").equals(m.getString("member_id")) && v.getIntValue("voucher_state") == VOUCHER_UNUSED
                && t.getString("store_id").equals(storeGroup.getString("store_id")) && usable(t, amount);
    }

    /** The member's address of that id, else the default one (or the first); null when none. */
    static JSONObject address(Request req, JSONObject m, String id) throws ApiException {
        List<JSONObject> mine = MemberPaths.mine(req.store, "addresses", m);
        JSONObject found = null;
        for (JSONObject a : mine) {
            if (id.isEmpty() ? found == null || a.getBooleanValue("is_default") : a.getString("address_id").equals(id)) {
                found = a;
            }
        }
        if (!id.isEmpty() && found == null) {
            throw new ApiException(ApiException.BAD_INPUT, "收货地址不存在");
        }
        return found;
    }

    static JSONObject addressInfo(JSONObject a) {
        JSONObject info = HomePaths.copy(a, "address_id", "true_name", "mob_phone");
        info.put("area_info", a.getString("area_info") + " " + a.getString("address"));
        return info;
    }

    /** Ties step 2 to what step 1 showed: the member, the goods asked for and the address. */
    static String hash(JSONObject m, String cartId, JSONObject address) {
        String text = m.getString("member_id") + "|" + cartId + "|" + (address == null ? "" : address.getString("address_id"));
        return Integer.toHexString(text.hashCode());
    }

    /** "k{sep}v,k{sep}v" as a map; parts without the separator are left out. */
    static Map<String, String> pairs(String text, String sep) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String part : text.split(",")) {
            int at = part.indexOf(sep);
            if (at > 0) {
                map.put(part.substring(0, at), part.substring(at + 1));
            }
        }
        return map;
    }

    /** The member's orders (own, else open platform) of the request's pay_sn (or its order_sn), at least one. */
    static List<JSONObject> payOrders(Request req, JSONObject m) throws ApiException {
        boolean byPay = !req.str("pay_sn").isEmpty();
        String sn = byPay ? req.str("pay_sn") : req.need("order_sn");
        Predicate<JSONObject> ofSn = o -> sn.equals(o.getString(byPay ? "pay_sn" : "order_sn"))
                && m.getString("member_id").equals(o.getString("member_id"));
        List<JSONObject> orders = HomePaths.filter(req.store.list("orders"), ofSn);
        if (orders.isEmpty()) {
            orders = HomePaths.filter(req.store.list("open_orders"), ofSn);
        }
        if (orders.isEmpty()) {
            throw new ApiException(ApiException.BAD_INPUT, "订单不存在");
        }
        return orders;
    }

    /** Seconds left to pay an order (orders without add_time never time out). */
    static int secondsLeft(Store store, JSONObject order) {
        if (!order.containsKey("add_time")) {
            return store.data.getJSONObject("checkout").getIntValue("pay_seconds");
        }
        long elapsed = System.currentTimeMillis() / 1000 - order.getLongValue("add_time");
        return (int) Math.max(0, store.data.getJSONObject("checkout").getIntValue("pay_seconds") - elapsed);
    }
}
