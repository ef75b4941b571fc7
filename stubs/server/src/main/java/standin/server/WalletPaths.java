// Backend stand-in (stands in for the app's own server): the wallet (HOST_1): totals, ledgers,
// monthly history, annualized returns, points transfer, gifts to other members and the payout
// bank account, all computed from the member's stored records. A balance is the sum of the
// credited ledger records of its kind; a spend is a new negative record.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class WalletPaths {

    /** Ledger state of a credited record (2 pending, 3 cancelled, as the ledger screens' tabs). */
    static final int CREDITED = 1, PENDING = 2, CANCELLED = 3;
    /** Credit bill states (1 repaid). */
    static final int UNPAID = 0, REFUSED = 2;
    /** Points accounts of "integral" records (the app's drawtype); a record without one is goods payment. */
    static final int PERSONAL = 0, FUNDING = 1, GOODS = 2, REFUND = 3;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The giftable kinds, by the app's type 0 cash points, 1 pick-up coupons, 2 deduction coupons. */
    static final String[] GIFT_KINDS = {"integral", "voucher", "deduction"};
    static final String[] GIFT_NAMES = {"现金积分", "提货券", "抵用券"};
    /** A checked SMS code lets the member finish one step within this time. */
    static final long VERIFIED_MS = 10 * 60 * 1000L;

    static void register(Map<String, Handler> paths) {
        // data {}; the answer is a WalletVo.
        paths.put("kb/Account/GetUserIncomeDetail", req -> {
            JSONObject member = req.requireMember();
            List<JSONObject> ledger = ledger(req.store, member);
            LocalDate yesterday = LocalDate.now().minusDays(1);
            JSONObject vo = new JSONObject(true);
            vo.put("YEarnings", money(sum(ledger, "profit", yesterday.toString())));
            vo.put("TConsumption", money(sum(ledger, "consumption", null)));
            vo.put("CIncome", money(sum(ledger, "profit", null)));
            vo.put("AIncome", money(rate(ledger, yesterday)));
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

        // The ledgers, each a WalletDealVo: data {detailtype, currentPage, pagesize, month?, type?}.
        paths.put("kb/Account/GetUserConsumptionList", req -> deals(req, "consumption", r -> true));
        paths.put("kb/Account/GetUserProfitRecordList", req -> deals(req, "profit", r -> true));
        paths.put("kb/Account/GetUserShareProfitRecordList", req -> deals(req, "share", r -> true));
        paths.put("kb/Account/GetUserScoreRecordList", req -> deals(req, "poverty", r -> true));
        // type 1 pick-up coupons, 2 deduction coupons.
        paths.put("kb/Account/GetUserVoucherList", req -> deals(req, req.intVal("type", 1) == 2 ? "deduction" : "voucher", r -> true));
        // type 1 cash points, 2 personal points.
        paths.put("kb/Account/GetUserIntegralList", req -> {
            boolean personal = req.intVal("type", 1) == 2;
            return deals(req, "integral", r -> (account(r) == PERSONAL) == personal);
        });

        // Monthly totals (HistoryLogsVo): type 1 deposit, 2 income, 3 pick-up, 4 deduction, 5 poverty points.
        paths.put("kb/Account/GetUserMonthlyProfitList", req -> {
            String[] kinds = {null, "consumption", "profit", "voucher", "deduction", "poverty"};
            int type = req.intVal("type", 0);
            if (type < 1 || type >= kinds.length) {
                throw new ApiException(ApiException.BAD_INPUT, "type 不正确");
            }
            return months(req, of(ledger(req.store, req.requireMember()), kinds[type], r -> true));
        });
        paths.put("kb/Account/GetUserIntegralMonthlyList", req ->
                months(req, of(ledger(req.store, req.requireMember()), "integral", r -> true)));

        // data {month (yyyy-MM-dd), currentPage, pagesize}: the daily rates of that month up to yesterday.
        paths.put("kb/Account/GetUserAnnualizedList", req -> {
            List<JSONObject> ledger = ledger(req.store, req.requireMember());
            LocalDate asked = day(req.need("month"));
            LocalDate last = asked.withDayOfMonth(asked.lengthOfMonth());
            LocalDate yesterday = LocalDate.now().minusDays(1);
            if (last.isAfter(yesterday)) {
                last = yesterday;
            }
            List<JSONObject> days = new ArrayList<>();
            BigDecimal max = BigDecimal.ZERO;
            for (LocalDate d = asked.withDayOfMonth(1); !d.isAfter(last); d = d.plusDays(1)) {
                BigDecimal rate = rate(ledger, d);
                max = max.max(rate);
                JSONObject row = new JSONObject(true);
                row.put("StatDate", d + "T00:00:00");
                row.put("CreateTime", d.plusDays(1) + "T00:00:00");
                row.put("Rate", money(rate));
                days.add(row);
            }
            JSONObject vo = paged(req, days);
            vo.put("MaxRate", money(max));
            vo.put("Rate", days.isEmpty() ? money(BigDecimal.ZERO) : days.get(days.size() - 1).getString("Rate"));
            return vo;
        });

        // data {Status 1 unused, 2 used, 3 expired; CurrPage, PageSize}: the member's cash cards of
        // that status, with the amounts of each status (WalletCashCouponItemVo, VoucherVo).
        paths.put("phone/cash_card/MyCashCardList", req -> {
            int status = req.intVal("Status", 1);
            int page = Math.max(1, req.intVal("CurrPage", 1));
            int size = Math.max(1, req.intVal("PageSize", 10));
            String now = LocalDateTime.now().format(TIME);
            BigDecimal[] amounts = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject card : MemberPaths.mine(req.store, "cash_cards", req.requireMember())) {
                String end = card.getString("EndTime");
                int s = card.getBooleanValue("used") ? 2 : end != null && !end.isEmpty() && end.compareTo(now) < 0 ? 3 : 1;
                amounts[s] = amounts[s].add(card.getBigDecimal("Amount"));
                if (s == status) {
                    JSONObject row = HomePaths.copy(card, "Id", "CashCardId", "CashCardName", "CashCardOrderId", "Amount",
                            "BeginTime", "EndTime", "ShopName", "Remark", "IsForever", "IsLimitProduct");
                    row.put("Status", s);
                    rows.add(row);
                }
            }
            JSONObject vo = new JSONObject(true);
            vo.put("TotalAmount", money(amounts[1].add(amounts[2]).add(amounts[3])));
            vo.put("NoUseAmount", money(amounts[1]));
            vo.put("UsedAmount", money(amounts[2]));
            vo.put("ExpiredAmount", money(amounts[3]));
            vo.put("CurrPage", page);
            vo.put("PageSize", size);
            vo.put("TotalItems", rows.size());
            vo.put("Data", new JSONArray(new ArrayList<>(page(rows, page, size))));
            return vo;
        });

        // The four points accounts that can be transferred (WithDrawBalanceVo).
        paths.put("kb/Account/GetWithdrawBalance", req -> {
            List<JSONObject> ledger = ledger(req.store, req.requireMember());
            JSONObject vo = new JSONObject(true);
            vo.put("Personal", points(ledger, PERSONAL));
            vo.put("Funding", points(ledger, FUNDING));
            vo.put("Goods", points(ledger, GOODS));
            vo.put("Refund", points(ledger, REFUND));
            vo.put("Timestamp", LocalDateTime.now().format(TIME));
            return vo;
        });
        // data {applyscore, drawtype}: takes the points off that account and files the transfer for review.
        paths.put("kb/Account/Withdraw", req -> {
            JSONObject member = req.requireMember();
            BigDecimal amount = amount(req, "applyscore");
            int drawtype = req.intVal("drawtype", -1);
            if (drawtype < PERSONAL || drawtype > REFUND) {
                throw new ApiException(ApiException.BAD_INPUT, "转让账户不正确");
            }
            synchronized (req.store) {
                if (amount.compareTo(points(ledger(req.store, member), drawtype)) > 0) {
                    throw new ApiException(ApiException.BAD_INPUT, "转让积分超过可用余额");
                }
                JSONObject record = addLedger(req.store, member, "integral", drawtype, amount.negate(), "积分转让");
                JSONObject draw = new JSONObject(true);
                draw.put("member_id", member.get("member_id"));
                draw.put("Amount", money(amount));
                draw.put("ApplyDate", record.getString("RecordTime"));
                draw.put("CheckState", 0);
                draw.put("DrawType", drawtype);
                draw.put("CheckAdvice", "");
                req.store.list("withdraws").add(draw);
            }
            return null;
        });
        // data {pageindex, pagesize}: the member's transfers, newest first (AccountWithDrawVo).
        paths.put("kb/Account/GetWithdrawList", req -> {
            List<JSONObject> mine = MemberPaths.mine(req.store, "withdraws", req.requireMember());
            mine.sort(Comparator.comparing((JSONObject w) -> w.getString("ApplyDate")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject w : page(mine, req.intVal("pageindex", 1), req.intVal("pagesize", 10))) {
                list.add(HomePaths.copy(w, "Amount", "ApplyDate", "CheckState", "DrawType", "CheckAdvice"));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("list", list);
            return vo;
        });

        // The cash points and coupons that can be given (IntegralReceiptPayVo).
        paths.put("kb/Account/QueryCashScoreAndTicket", req -> {
            List<JSONObject> ledger = ledger(req.store, req.requireMember());
            JSONObject vo = new JSONObject(true);
            vo.put("CashScore", money(cashPoints(ledger)));
            vo.put("TicketA", money(sum(ledger, "voucher", null)));
            vo.put("TicketB", money(sum(ledger, "deduction", null)));
            vo.put("Openid", "");
            vo.put("QueryTime", LocalDateTime.now().format(TIME));
            return vo;
        });
        // data {integral, type, phone}, after the SMS check: moves points or coupons to the member
        // with that phone and answers the gift's number (IncreaseByTransferringVo).
        paths.put("kb/Account/SetUserIntegral", req -> {
            JSONObject member = req.requireMember();
            BigDecimal amount = amount(req, "integral");
            int type = req.intVal("type", -1);
            if (type < 0 || type >= GIFT_KINDS.length) {
                throw new ApiException(ApiException.BAD_INPUT, "转赠类型不正确");
            }
            JSONObject receiver = req.store.find("members", "member_mobile", req.need("phone"));
            if (receiver == null) {
                throw new ApiException(ApiException.BAD_INPUT, "受赠人不存在");
            }
            if (receiver == member) {
                throw new ApiException(ApiException.BAD_INPUT, "不能转赠给自己");
            }
            synchronized (req.store) {
                List<JSONObject> ledger = ledger(req.store, member);
                String kind = GIFT_KINDS[type];
                BigDecimal have = type == 0 ? cashPoints(ledger) : sum(ledger, kind, null);
                if (amount.compareTo(have) > 0) {
                    throw new ApiException(ApiException.BAD_INPUT, "余额不足");
                }
                useVerification(member);
                String title = "转赠" + GIFT_NAMES[type];
                if (type == 0) {
                    // Cash points go out of goods payment first, then refund, then the fund.
                    BigDecimal left = amount;
                    for (int account : new int[]{GOODS, REFUND, FUNDING}) {
                        BigDecimal take = left.min(points(ledger, account).max(BigDecimal.ZERO));
                        if (take.signum() > 0) {
                            addLedger(req.store, member, kind, account, take.negate(), title);
                            left = left.subtract(take);
                        }
                    }
                } else {
                    addLedger(req.store, member, kind, null, amount.negate(), title);
                }
                JSONObject in = addLedger(req.store, receiver, kind, type == 0 ? GOODS : null, amount, "受赠" + GIFT_NAMES[type]);
                JSONObject gift = new JSONObject(true);
                gift.put("GiveNo", in.getString("RecordTime").replaceAll("\\D", "") + String.format("%04d", in.getIntValue("Id") % 10000));
                gift.put("member_id", member.get("member_id"));
                gift.put("receiver_id", receiver.get("member_id"));
                gift.put("type", type);
                gift.put("ToScore", money(amount));
                gift.put("CreateTime", in.getString("RecordTime"));
                req.store.list("givings").add(gift);
                JSONObject vo = new JSONObject(true);
                vo.put("OrderNo", gift.getString("GiveNo"));
                return vo;
            }
        });
        // data {detailtype (0 cash points, 1 pick-up, 2 deduction), type (1 all, 2 given, 3 received), currentPage, pagesize}.
        paths.put("kb/Account/GetUserShopGivingList", req -> {
            String id = req.requireMember().getString("member_id");
            int kind = req.intVal("detailtype", 0);
            int type = req.intVal("type", 1);
            BigDecimal given = BigDecimal.ZERO, received = BigDecimal.ZERO;
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : req.store.list("givings")) {
                JSONObject g = (JSONObject) o;
                boolean gave = id.equals(g.getString("member_id"));
                if (g.getIntValue("type") != kind || !gave && !id.equals(g.getString("receiver_id"))) {
                    continue;
                }
                if (gave) {
                    given = given.add(g.getBigDecimal("ToScore"));
                } else {
                    received = received.add(g.getBigDecimal("ToScore"));
                }
                if (type == 1 || type == 2 && gave || type == 3 && !gave) {
                    rows.add(gift(req.store, g, gave));
                }
            }
            rows.sort(Comparator.comparing((JSONObject g) -> g.getString("CreateTime")).reversed());
            JSONObject vo = paged(req, rows);
            vo.put("data_total", rows.size());
            vo.put("GiftIntegral", money(given));
            vo.put("ReceiveIntegral", money(received));
            return vo;
        });
        // data {giveno}: one gift of the member (IntegralReceiptPayDetailVo).
        paths.put("kb/Account/GetUserShopGivingDetail", req -> {
            String id = req.requireMember().getString("member_id");
            JSONObject g = req.store.find("givings", "GiveNo", req.need("giveno"));
            if (g == null || !id.equals(g.getString("member_id")) && !id.equals(g.getString("receiver_id"))) {
                throw new ApiException(ApiException.BAD_INPUT, "记录不存在");
            }
            return gift(req.store, g, id.equals(g.getString("member_id")));
        });

        // SMS check (VerifyMobileActivity): data {expire, phone, title}, then {code, phone}; a
        // checked code lets the member finish one step (SetUserIntegral, UpdateAccount).
        paths.put("kb/SMS/SendSMSCode", req -> {
            Sms.send(req.store, req.need("phone"));
            return null;
        });
        paths.put("kb/SMS/ValidateSMSCode", req -> {
            JSONObject member = req.requireMember();
            String phone = req.need("phone");
            Sms.use(req.store, phone, req.str("code"));
            if (phone.equals(member.getString("member_mobile"))) {
                member.put("sms_verified", System.currentTimeMillis());
            }
            return null;
        });

        // The payout bank account (PersonalInformationVo); Id 0 when none is set yet.
        paths.put("kb/Users/GetChildShopInfo", req -> {
            JSONObject member = req.requireMember();
            JSONObject account = MemberPaths.mine(req.store, "bank_accounts", member).stream().findFirst().orElse(null);
            JSONObject vo = account == null ? new JSONObject(true)
                    : HomePaths.copy(account, "Id", "RealName", "BankNo", "Province", "City", "OpenBank", "BankName");
            vo.putIfAbsent("Id", 0);
            vo.put("Phone", member.getString("member_mobile"));
            return vo;
        });
        paths.put("kb/Users/GetBankList", req -> {
            JSONArray banks = new JSONArray();
            for (Object name : req.store.list("banks")) {
                JSONObject bank = new JSONObject(true);
                bank.put("Name", name);
                banks.add(bank);
            }
            JSONObject vo = new JSONObject(true);
            vo.put("bank_list", banks);
            return vo;
        });
        // data {realname, bankno, province, city, openbank, bankname, id?}, after the SMS check.
        paths.put("kb/Users/UpdateAccount", req -> {
            JSONObject member = req.requireMember();
            String[] fields = {"RealName", "BankNo", "Province", "City", "OpenBank", "BankName"};
            String[] names = {"realname", "bankno", "province", "city", "openbank", "bankname"};
            JSONObject values = new JSONObject(true);
            for (int i = 0; i < fields.length; i++) {
                values.put(fields[i], req.need(names[i]));
            }
            if (!values.getString("BankNo").matches("\\d{12,19}")) {
                throw new ApiException(ApiException.BAD_INPUT, "银行卡号格式不正确");
            }
            if (!req.store.list("banks").contains(values.getString("OpenBank"))) {
                throw new ApiException(ApiException.BAD_INPUT, "不支持该开户银行");
            }
            synchronized (req.store) {
                List<JSONObject> mine = MemberPaths.mine(req.store, "bank_accounts", member);
                JSONObject account = mine.isEmpty() ? null : mine.get(0);
                int id = req.intVal("id", 0);
                if (id != 0 && (account == null || account.getIntValue("Id") != id)) {
                    throw new ApiException(ApiException.BAD_INPUT, "账户信息不存在");
                }
                useVerification(member);
                if (account == null) {
                    account = new JSONObject(true);
                    account.put("Id", req.store.nextId("bank_accounts", "Id"));
                    account.put("member_id", member.get("member_id"));
                    req.store.list("bank_accounts").add(account);
                }
                account.putAll(values);
            }
            return null;
        });
    }

    /** The member's ledger records (Id, kind, state, ToScore, ItemTitle, RecordTime; account for points). */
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

    /** A new credited ledger record of the member, dated now. */
    static JSONObject addLedger(Store store, JSONObject member, String kind, Integer account, BigDecimal amount, String title) {
        JSONArray list = store.list("ledger");
        synchronized (list) {
            JSONObject r = new JSONObject(true);
            r.put("Id", store.nextId("ledger", "Id"));
            r.put("member_id", member.get("member_id"));
            r.put("kind", kind);
            if (account != null) {
                r.put("account", account);
            }
            r.put("state", CREDITED);
            r.put("ToScore", money(amount));
            r.put("ItemTitle", title);
            r.put("RecordTime", LocalDateTime.now().format(TIME));
            list.add(r);
            return r;
        }
    }

    /** The credited amounts of a kind, of one day (yyyy-MM-dd) or of all days. */
    static BigDecimal sum(List<JSONObject> ledger, String kind, String day) {
        return total(ledger, r -> kind.equals(r.getString("kind")) && r.getIntValue("state") == CREDITED
                && (day == null || r.getString("RecordTime").startsWith(day)));
    }

    static BigDecimal total(List<JSONObject> records, Predicate<JSONObject> keep) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject r : records) {
            if (keep.test(r)) {
                total = total.add(r.getBigDecimal("ToScore"));
            }
        }
        return total;
    }

    static int account(JSONObject r) {
        return r.containsKey("account") ? r.getIntValue("account") : GOODS;
    }

    /** The credited balance of one points account. */
    static BigDecimal points(List<JSONObject> ledger, int account) {
        return total(of(ledger, "integral", r -> account(r) == account), r -> r.getIntValue("state") == CREDITED);
    }

    /** Cash points: every points account but the personal one. */
    static BigDecimal cashPoints(List<JSONObject> ledger) {
        return total(of(ledger, "integral", r -> account(r) != PERSONAL), r -> r.getIntValue("state") == CREDITED);
    }

    /** A day's credited income on the deposit credited by its end, as a yearly rate in percent. */
    static BigDecimal rate(List<JSONObject> ledger, LocalDate day) {
        String end = day.plusDays(1).toString();
        BigDecimal deposit = total(ledger, r -> "consumption".equals(r.getString("kind"))
                && r.getIntValue("state") == CREDITED && r.getString("RecordTime").compareTo(end) < 0);
        return deposit.signum() == 0 ? BigDecimal.ZERO
                : sum(ledger, "profit", day.toString()).multiply(BigDecimal.valueOf(36500)).divide(deposit, 2, RoundingMode.HALF_UP);
    }

    /** The records of a kind that pass the filter, oldest first. */
    static List<JSONObject> of(List<JSONObject> ledger, String kind, Predicate<JSONObject> keep) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : ledger) {
            if (kind.equals(r.getString("kind")) && keep.test(r)) {
                found.add(r);
            }
        }
        found.sort(Comparator.comparing((JSONObject r) -> r.getString("RecordTime")).thenComparing(r -> r.getIntValue("Id")));
        return found;
    }

    /**
     * One ledger as a WalletDealVo. detailtype picks the rows: for income kinds 1 credited, 2
     * pending, 3 cancelled; for coupons and points 1 all credited, 2 credited in, 3 credited out
     * (used), 4 pending, 5 cancelled. A month (yyyy-M-dd) limits rows and totals to that month;
     * ZBalance is always the whole balance, LMonthTotal the net of the month before.
     */
    static JSONObject deals(Request req, String kind, Predicate<JSONObject> keep) throws ApiException {
        List<JSONObject> records = of(ledger(req.store, req.requireMember()), kind, keep);
        boolean income = !"voucher".equals(kind) && !"deduction".equals(kind) && !"integral".equals(kind);
        int detail = req.intVal("detailtype", 1);
        String month = req.str("month").isEmpty() ? null : YearMonth.from(day(req.str("month"))).toString();
        String before = (month == null ? YearMonth.now() : YearMonth.parse(month)).minusMonths(1).toString();
        Predicate<JSONObject> credited = r -> r.getIntValue("state") == CREDITED;
        Predicate<JSONObject> in = r -> month == null || r.getString("RecordTime").startsWith(month);
        Predicate<JSONObject> row;
        if (income) {
            int state = detail == 2 ? PENDING : detail == 3 ? CANCELLED : CREDITED;
            row = r -> r.getIntValue("state") == state;
        } else if (detail == 4 || detail == 5) {
            int state = detail == 4 ? PENDING : CANCELLED;
            row = r -> r.getIntValue("state") == state;
        } else {
            row = credited.and(r -> detail == 2 ? r.getBigDecimal("ToScore").signum() > 0
                    : detail != 3 || r.getBigDecimal("ToScore").signum() < 0);
        }
        // Each row carries the credited balance after it (before it, for a pending or cancelled one).
        List<JSONObject> rows = new ArrayList<>();
        BigDecimal balance = BigDecimal.ZERO;
        for (JSONObject r : records) {
            if (credited.test(r)) {
                balance = balance.add(r.getBigDecimal("ToScore"));
            }
            if (in.test(r) && row.test(r)) {
                JSONObject out = new JSONObject(true);
                out.put("Id", r.get("Id"));
                out.put("ItemTitle", r.getString("ItemTitle"));
                out.put("ItemImg", "");
                out.put("ToScore", money(r.getBigDecimal("ToScore")));
                String time = netTime(r.getString("RecordTime"));
                out.put("RecordTime", time);
                out.put("UpdateTime", time);
                out.put("CreateTime", time);
                out.put("CurrentBalance", money(balance));
                out.put("CurrentPoverty", money(balance));
                out.put("ScoreName", "voucher".equals(kind) ? "提货券" : "deduction".equals(kind) ? "抵用券"
                        : account(r) == PERSONAL ? "个人积分" : "现金积分");
                rows.add(0, out);
            }
        }
        BigDecimal gained = total(records, in.and(credited).and(r -> r.getBigDecimal("ToScore").signum() > 0));
        BigDecimal used = total(records, in.and(credited).and(r -> r.getBigDecimal("ToScore").signum() < 0)).negate();
        JSONObject vo = paged(req, rows);
        vo.put("data_total", String.valueOf(rows.size()));
        vo.put("ZBalance", money(balance));
        vo.put("ZAccoun", money(gained.subtract(used)));
        vo.put("AlreadyAccounted", money(gained));
        vo.put("Used", money(used));
        vo.put("IncomeIntegral", money(gained));
        vo.put("ExpenditureIntegral", money(used));
        vo.put("TakeAccount", money(total(records, in.and(r -> r.getIntValue("state") == PENDING))));
        vo.put("Cancelled", money(total(records, in.and(r -> r.getIntValue("state") == CANCELLED))));
        vo.put("LMonthTotal", money(total(records, credited.and(r -> r.getString("RecordTime").startsWith(before)))));
        if ("integral".equals(kind)) {
            List<JSONObject> all = ledger(req.store, req.requireMember());
            Predicate<JSONObject> inPeriod = credited.and(in);
            vo.put("CashIntegral", money(total(of(all, kind, r -> account(r) != PERSONAL), inPeriod)));
            vo.put("PersonalIntegral", money(total(of(all, kind, r -> account(r) == PERSONAL), inPeriod)));
        }
        vo.put("Remark", "统计截至 " + LocalDateTime.now().format(TIME));
        return vo;
    }

    /** The credited net of each month with records, newest first, as a HistoryLogsVo. */
    static JSONObject months(Request req, List<JSONObject> records) throws ApiException {
        Map<String, BigDecimal> nets = new LinkedHashMap<>();
        for (JSONObject r : records) {
            if (r.getIntValue("state") == CREDITED) {
                nets.merge(r.getString("RecordTime").substring(0, 7), r.getBigDecimal("ToScore"), BigDecimal::add);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : nets.entrySet()) {
            YearMonth m = YearMonth.parse(e.getKey());
            JSONObject row = new JSONObject(true);
            row.put("Year", m.getYear());
            row.put("Month", m.getMonthValue());
            row.put("Profit", money(e.getValue()));
            rows.add(0, row);
        }
        return paged(req, rows);
    }

    /** One gift as the member sees it: "赠送" when the member gave it, else "受赠". */
    static JSONObject gift(Store store, JSONObject g, boolean gave) {
        JSONObject giver = store.find("members", "member_id", g.getString("member_id"));
        JSONObject receiver = store.find("members", "member_id", g.getString("receiver_id"));
        JSONObject vo = new JSONObject(true);
        vo.put("GiveNo", g.getString("GiveNo"));
        vo.put("Remark", gave ? "赠送" : "受赠");
        vo.put("State", 1);
        vo.put("StateName", gave ? "已转赠" : "已受赠");
        vo.put("TicketName", GIFT_NAMES[g.getIntValue("type")]);
        vo.put("ToScore", gave ? "-" + g.getString("ToScore") : g.getString("ToScore"));
        vo.put("CreateTime", netTime(g.getString("CreateTime")));
        vo.put("ShopTitle", giver.getString("username"));
        vo.put("Phone", giver.getString("member_mobile"));
        vo.put("BShopTitle", receiver.getString("username"));
        vo.put("BPhone", receiver.getString("member_mobile"));
        return vo;
    }

    /** Takes the member's last SMS check, or a 10001 error when there is none in time. */
    static void useVerification(JSONObject member) throws ApiException {
        Long at = member.getLong("sms_verified");
        member.remove("sms_verified");
        if (at == null || System.currentTimeMillis() - at > VERIFIED_MS) {
            throw new ApiException(ApiException.BAD_INPUT, "请先验证手机号");
        }
    }

    /** A positive amount field, or a 10001 error. */
    static BigDecimal amount(Request req, String name) throws ApiException {
        try {
            BigDecimal amount = new BigDecimal(req.need(name));
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiException(ApiException.BAD_INPUT, "请输入正确的数量");
    }

    /** A date as the app sends it (yyyy-M-d, month and day maybe unpadded). */
    static LocalDate day(String text) throws ApiException {
        String[] p = text.trim().split("\\D+");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : 1);
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_INPUT, "日期不正确: " + text);
        }
    }

    /** A stored time (yyyy-MM-dd HH:mm:ss) as the app parses it (yyyy-MM-dd'T'HH:mm:ss.SS). */
    static String netTime(String time) {
        String t = time.replace(' ', 'T');
        return t.length() == 19 ? t + ".00" : t;
    }

    /** A page of rows (currentPage from 1, pagesize) with list, hasmore. */
    static JSONObject paged(Request req, List<JSONObject> rows) throws ApiException {
        int page = Math.max(1, req.intVal("currentPage", 1));
        int size = Math.max(1, req.intVal("pagesize", 10));
        JSONObject vo = new JSONObject(true);
        vo.put("hasmore", page * size < rows.size());
        vo.put("list", new JSONArray(new ArrayList<>(page(rows, page, size))));
        return vo;
    }

    static List<JSONObject> page(List<JSONObject> rows, int page, int size) {
        int from = (Math.max(1, page) - 1) * Math.max(1, size);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + Math.max(1, size)));
    }

    static JSONArray toArray(List<JSONObject> list) {
        return new JSONArray(new ArrayList<>(list));
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
