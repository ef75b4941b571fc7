// Backend stand-in (stands in for the app's own server): the merchant's side of cash cards
// (cash_card/MyCashCard*: the shop's kinds, sold cards, redeemed cards, looking up and redeeming a
// customer's card). A shop's card kinds are "cash_card_kinds" (Id, ShopId, ShopList of the shops
// that take it...); the cards members hold are "cash_cards" (CashCardId = the kind, ShopId, CardNo,
// OrderNo, OutTime = bought; "used" with UseShopId, UseType, UpdateTime once redeemed). The member's
// "cashcard" is the id of the shop it runs.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CashCardShopPaths {

    static void register(Map<String, Handler> paths) {
        // data {CurrPage, PageSize, ShopId}; the shop's card kinds with how many are sold (VoucherShopVo).
        paths.put("phone/cash_card/MyCashCardShopList", req -> {
            String shop = shop(req);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject kind : HomePaths.filter(req.store.list("cash_card_kinds"), k -> shop.equals(k.getString("ShopId")))) {
                JSONObject row = HomePaths.copy(kind, "CashCardName", "Remark", "BeginTime", "EndTime", "SalePrice", "Amount", "ElectronicCoupons");
                row.put("TotalNum", kind.getString("TotalNum"));
                row.put("ReceiveNum", String.valueOf(HomePaths.filter(req.store.list("cash_cards"),
                        c -> kind.getString("Id").equals(c.getString("CashCardId"))).size()));
                rows.add(row);
            }
            return page(req, rows);
        });
        // data {CurrPage, PageSize, ShopId, KeyWord}; the shop's cards by order, newest first, with the
        // number of cards sold (VoucherSaleVo).
        paths.put("phone/cash_card/MyCashCardSaleList", req -> {
            String shop = shop(req);
            Map<String, JSONObject> orders = new LinkedHashMap<>();
            for (JSONObject card : cards(req, c -> shop.equals(c.getString("ShopId")))) {
                JSONObject row = orders.get(card.getString("CashCardOrderId"));
                if (row == null) {
                    row = HomePaths.copy(card, "CashCardName", "UserName", "OrderNo", "Phone", "OutTime");
                    orders.put(card.getString("CashCardOrderId"), row);
                }
                row.put("OrderNum", row.getIntValue("OrderNum") + 1);
            }
            List<JSONObject> rows = new ArrayList<>(orders.values());
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("OutTime")).reversed());
            int sum = 0;
            for (JSONObject r : rows) {
                sum += r.getIntValue("OrderNum");
                r.put("OrderNum", r.getString("OrderNum"));
            }
            JSONObject total = new JSONObject(true);
            total.put("Sum", String.valueOf(sum));
            JSONObject vo = page(req, rows);
            vo.put("Sum", new JSONArray(List.of(total)));
            return vo;
        });
        // data {CurrPage, PageSize, ShopId, KeyWord}; redeemed cards of the shop or redeemed at it,
        // newest first (VoucherCheckVo).
        paths.put("phone/cash_card/MyCashCardWriteOff", req -> {
            String shop = shop(req);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject card : cards(req, c -> c.getBooleanValue("used")
                    && (shop.equals(c.getString("ShopId")) || shop.equals(c.getString("UseShopId"))))) {
                rows.add(HomePaths.copy(card, "UseShopId", "UserName", "CashCardName", "UseType", "UpdateTime", "OutTime", "Phone"));
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("UpdateTime")).reversed());
            return page(req, rows);
        });
        // data {CardNo, ShopId}; a customer's card that the shop can take (ConvertInfoVo).
        paths.put("phone/cash_card/MyCashCardCashCardInfo", req -> {
            JSONObject card = redeemable(req, shop(req));
            JSONObject vo = HomePaths.copy(card, "CardNo", "CashCardName", "Amount", "Remark", "BeginTime", "EndTime");
            vo.put("Phone", holder(req.store, card).getString("member_mobile"));
            JSONObject kind = req.store.find("cash_card_kinds", "Id", card.get("CashCardId"));
            vo.put("ImageUrl", kind == null ? "" : kind.getString("ImageUrl"));
            return vo;
        });
        // data {CardNo, ShopId, Type (how it is redeemed)}; redeems the card once.
        paths.put("phone/cash_card/MyCashCardExchange", req -> {
            String shop = shop(req);
            synchronized (req.store) {
                JSONObject card = redeemable(req, shop);
                card.put("used", true);
                card.put("UseShopId", shop);
                card.put("UseType", req.intVal("Type", 3));
                card.put("UpdateTime", LocalDateTime.now().format(WalletPaths.TIME));
            }
            return null;
        });
    }

    /** The ShopId sent, which must be the shop the logged-in member runs. */
    static String shop(Request req) throws ApiException {
        JSONObject member = req.requireMember();
        String shop = req.str("ShopId");
        if (shop.isEmpty() || !shop.equals(member.getString("cashcard"))) {
            throw new ApiException(ApiException.BAD_INPUT, "您不是该店铺的商家");
        }
        return shop;
    }

    static JSONObject holder(Store store, JSONObject card) {
        JSONObject m = store.find("members", "member_id", card.get("member_id"));
        return m == null ? new JSONObject() : m;
    }

    /** The cards that pass the test and match the KeyWord (card, member name or phone, order number), with their holder. */
    static List<JSONObject> cards(Request req, Predicate<JSONObject> keep) {
        String word = req.str("KeyWord");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject card : HomePaths.filter(req.store.list("cash_cards"), keep)) {
            JSONObject holder = holder(req.store, card);
            JSONObject row = (JSONObject) card.clone();
            row.put("UserName", holder.getString("username"));
            row.put("Phone", holder.getString("member_mobile"));
            if (word.isEmpty() || (row.getString("CashCardName") + "|" + row.getString("UserName") + "|"
                    + row.getString("Phone") + "|" + row.getString("OrderNo")).contains(word)) {
                found.add(row);
            }
        }
        return found;
    }

    /** The card with the CardNo, unused, unexpired and taken by the shop, or the reason it can't be redeemed. */
    static JSONObject redeemable(Request req, String shop) throws ApiException {
        JSONObject card = req.store.find("cash_cards", "CardNo", req.need("CardNo").replace(" ", ""));
        if (card == null) {
            throw new ApiException(ApiException.BAD_INPUT, "代金券不存在");
        }
        if (card.getBooleanValue("used")) {
            throw new ApiException(ApiException.BAD_INPUT, "该代金券已使用");
        }
        String end = card.getString("EndTime");
        if (end != null && !end.isEmpty() && end.compareTo(LocalDateTime.now().format(WalletPaths.TIME)) < 0) {
            throw new ApiException(ApiException.BAD_INPUT, "该代金券已过期");
        }
        JSONObject kind = req.store.find("cash_card_kinds", "Id", card.get("CashCardId"));
        boolean taken = shop.equals(card.getString("ShopId"));
        if (!taken && kind != null && kind.getJSONArray("ShopList") != null) {
            for (Object s : kind.getJSONArray("ShopList")) {
                taken |= shop.equals(((JSONObject) s).getString("ShopId"));
            }
        }
        if (!taken) {
            throw new ApiException(ApiException.BAD_INPUT, "该代金券不能在本店使用");
        }
        return card;
    }

    static JSONObject page(Request req, List<JSONObject> rows) throws ApiException {
        int page = Math.max(1, req.intVal("CurrPage", 1));
        int size = Math.max(1, req.intVal("PageSize", 10));
        JSONObject vo = new JSONObject(true);
        vo.put("TotalItems", rows.size());
        vo.put("CurrPage", page);
        vo.put("PageSize", size);
        vo.put("Data", WalletPaths.toArray(WalletPaths.page(rows, page, size)));
        return vo;
    }
}
