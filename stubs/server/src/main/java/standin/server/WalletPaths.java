// Backend stand-in (stands in for the app's own server): the wallet tab's totals (HOST_1), computed
// from the member's ledger records and credit bills.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public class WalletPaths {

    /** Ledger state of a credited record (2 pending, 3 cancelled, as the ledger screens' tabs). */
    static final int CREDITED = 1;
    /** Credit bill states (1 repaid). */
    static final int UNPAID = 0, REFUSED = 2;

    static void register(Map<String, Handler> paths) {
        // data {}; the answer is a WalletVo.
        paths.put("kb/Account/GetUserIncomeDetail", req -> {
            JSONObject member = req.requireMember();
            List<JSONObject> ledger = ledger(req.store, member);
            String yesterday = LocalDate.now().minusDays(1).toString();
            BigDecimal deposit = sum(ledger, "consumption", null);
            BigDecimal earnedYesterday = sum(ledger, "profit", yesterday);
            JSONObject vo = new JSONObject(true);
            vo.put("YEarnings", money(earnedYesterday));
            vo.put("TConsumption", money(deposit));
            vo.put("CIncome", money(sum(ledger, "profit", null)));
            // Yesterday's earnings on the deposit, as a yearly rate in percent.
            vo.put("AIncome", money(deposit.signum() == 0 ? BigDecimal.ZERO
                    : earnedYesterday.multiply(BigDecimal.valueOf(36500)).divide(deposit, 2, RoundingMode.HALF_UP)));
            vo.put("ZVoucher", money(sum(ledger, "voucher", null)));
            vo.put("PAPoints", money(sum(ledger, "poverty", null)));
            vo.put("ZIntegral", money(sum(ledger, "integral", null)));
            vo.put("Credit", sum(ledger, "credit", null).toPlainString());
            vo.put("ShareIncome", money(sum(ledger, "share", null)));
            vo.put("ShopType", member.getBooleanValue("is_maker") ? 1 : 0);
            return vo;
        });
        // data {}; the answer is a CreditVo: refused bills, the unpaid amount, unpaid bills past due.
        paths.put("kb/Credit/GetWalletData", req -> {
            JSONObject member = req.requireMember();
            String today = LocalDate.now().toString();
            int refused = 0, overdue = 0;
            BigDecimal pending = BigDecimal.ZERO;
            for (JSONObject bill : mine(req.store, "credit_bills", "DueDate", member)) {
                int state = bill.getIntValue("State");
                if (state == REFUSED) {
                    refused++;
                } else if (state == UNPAID) {
                    pending = pending.add(bill.getBigDecimal("Amount"));
                    if (bill.getString("DueDate").substring(0, 10).compareTo(today) < 0) {
                        overdue++;
                    }
                }
            }
            JSONObject vo = new JSONObject(true);
            vo.put("Date", today);
            vo.put("Count", String.valueOf(refused));
            vo.put("Pending", money(pending));
            vo.put("PastPending", String.valueOf(overdue));
            return vo;
        });
    }

    /** The member's ledger records (Id, kind, state, ToScore, ItemTitle, RecordTime). */
    static List<JSONObject> ledger(Store store, JSONObject member) {
        return mine(store, "ledger", "RecordTime", member);
    }

    /**
     * The member's records of a list. A seed record may give its date as days_ago (days before
     * today); it gets its date field from that once, so the seed stays current.
     */
    static List<JSONObject> mine(Store store, String listName, String dateField, JSONObject member) {
        JSONArray list = store.list(listName);
        synchronized (list) {
            for (Object o : list) {
                JSONObject r = (JSONObject) o;
                if (!r.containsKey(dateField) && r.containsKey("days_ago")) {
                    r.put(dateField, LocalDate.now().minusDays(r.getIntValue("days_ago")) + " 10:00:00");
                    r.remove("days_ago");
                }
            }
        }
        String id = member.getString("member_id");
        return HomePaths.filter(list, r -> id.equals(r.getString("member_id")));
    }

    /** The credited amounts of a kind, of one day (yyyy-MM-dd) or of all days. */
    static BigDecimal sum(List<JSONObject> ledger, String kind, String day) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject r : ledger) {
            if (kind.equals(r.getString("kind")) && r.getIntValue("state") == CREDITED
                    && (day == null || r.getString("RecordTime").startsWith(day))) {
                total = total.add(r.getBigDecimal("ToScore"));
            }
        }
        return total;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
