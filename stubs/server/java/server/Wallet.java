/*
 * Serves the wallet, application, profile, invitation, partner and pay-password endpoints from
 * memory. Repair applications, deposits, bank cards, partner applications and fee searches live in
 * this object's maps and last only for the run. Balances, payments, recharges, invitations and fee
 * records live in the shared Store tables. A deposit counts as held only while some "payments" row
 * carries its order number and it is not refunded, and this class writes no payment row when a
 * deposit is made. Applications stay under review for REVIEW_MS after they are sent, and are
 * decided lazily by review() or status() the next time something reads them.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the wallet, applications, profile, invitations, settings, partner and pay password (MINE).
 * Top-ups go through the billing stand-in, which answers unpaid, so only a paid recharge (the seed's, from
 * before this run) would raise the balance; withdrawals lower it and, like deposit refunds, land in the
 * "payments" table that the balance details list. Applications are reviewed REVIEW_MS after they are sent, by the rules in review().
 */
final class Wallet {
    /** How long the office takes to review an application. */
    static final long REVIEW_MS = 1000;

    private final Map<String, Map<String, Object>> repairs = new HashMap<>();
    private final List<Map<String, Object>> deposits = new ArrayList<>();
    private final List<Map<String, Object>> cards = new ArrayList<>();
    private final Map<String, Map<String, Map<String, Object>>> partners = new HashMap<>();
    private final Map<String, List<String>> searches = new HashMap<>();

    private Wallet() {
    }

    static void register(Backend backend) {
        Wallet w = new Wallet();
        // applications reviewed before this run: rows of table "partners" with userId, type and status
        for (Map<String, Object> p : backend.store.table("partners")) {
            // status() returns a seeded row's "status" as it stands, and its Integer cast works
            // because the Store reads whole numbers as Integer.
            w.partners.computeIfAbsent((String) p.get("userId"), k -> new LinkedHashMap<>()).put((String) p.get("type"), p);
        }
        // applications
        backend.on("/mine/getRepairType", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : call.store.seed.getAsJsonArray("repairTypes")) {
                JsonObject t = e.getAsJsonObject();
                list.add(row("repairType", t.get("repairType").getAsString(), "typeName", t.get("typeName").getAsString(),
                        "typePrice", t.get("typePrice").getAsString()));
            }
            return Call.ok("list", list);
        });
        backend.on("/mine/selectDeposit", call -> {
            call.user();
            Map<String, Object> held = w.heldDeposit(call.store, call.str("phone"));
            return Call.ok("user", held == null ? row("money", "0", "orderNum", "")
                    : row("money", held.get("money"), "orderNum", held.get("orderNum")));
        });
        backend.on("/mine/deposit", call -> {
            Store.User user = call.user();
            String phone = call.need("phone", "请先输入电话");
            if (w.heldDeposit(call.store, phone) != null) {
                throw Call.refuse("已充值");
            }
            Map<String, Object> order = row("orderNum", call.store.newId("YJ"), "userId", user.userId, "phone", phone,
                    "money", money(call.need("money", "请输入押金金额")).toPlainString(), "refunded", false);
            w.deposits.add(order);
            return Call.ok("user", row("money", order.get("money"), "orderNum", order.get("orderNum")));
        });
        backend.on("/notice/reback", call -> {
            Store.User user = call.user();
            for (Map<String, Object> d : w.deposits) {
                if (d.get("orderNum").equals(call.str("order_num")) && d.get("userId").equals(user.userId)
                        && paid(call.store, d) && !(Boolean) d.get("refunded")) {
                    Map<String, Object> repair = w.repairs.get(user.userId);
                    // The refund is blocked only while the repair application is still under
                    // review ("z"); an approved or rejected application lets it through.
                    if (repair != null && "z".equals(w.review(repair).get("repairStatus"))) {
                        throw Call.refuse("申请审核中,暂不能退还押金");
                    }
                    d.put("refunded", true);
                    credit(call.store, user, money((String) d.get("money")), "押金退还", (String) d.get("orderNum"));
                    return Call.ok();
                }
            }
            throw Call.refuse("没有可退还的押金");
        });
        // the pay-success screen's details of a paid order (a deposit, type 8), from its payment record
        backend.on("/notice/payOrderDetail", call -> {
            Store.User user = call.user();
            for (Map<String, Object> p : call.store.table("payments")) {
                if (call.str("order_num").equals(p.get("orderNum")) && user.userId.equals(String.valueOf(p.get("userId")))) {
                    return Call.ok("pay_time", p.get("time"), "phone", p.get("phone"));
                }
            }
            throw Call.refuse("订单不存在");
        });
        backend.on("/mine/repaById", call -> {
            Store.User user = call.user();
            Map<String, Object> repair = w.repairs.get(user.userId);
            if (repair == null) {
                return Call.ok("is_deposit", "n", "is_repair", "n");
            }
            w.review(repair);
            boolean held = w.heldDeposit(call.store, (String) repair.get("repairPhone")) != null;
            // A rejected application ("n") whose deposit is no longer held is marked "t"; nothing
            // in this class changes it from "t" again.
            if ("n".equals(repair.get("repairStatus")) && !held) {
                repair.put("repairStatus", "t");
            }
            repair.put("repairDeposit", held ? "y" : "n");
            return Call.ok("is_deposit", held ? "y" : "n", "is_repair", "y", "repair", repair);
        });
        backend.on("/mine/applyRepair", call -> {
            Store.User user = call.user();
            Map<String, Object> old = w.repairs.get(user.userId);
            if (old != null && !"y".equals(w.review(old).get("repairStatus"))) {
                throw Call.refuse("您已提交过申请");
            }
            if (call.files.isEmpty()) {
                throw Call.refuse("请先上传上岗证");
            }
            Map<String, Object> repair = row("repairId", call.store.newId("R"), "repairWordcard", "");
            w.fillRepair(call, repair);
            w.repairs.put(user.userId, repair);
            return Call.ok();
        });
        backend.on("/mine/updateRepair", call -> {
            Map<String, Object> repair = w.repairs.get(call.user().userId);
            if (repair == null || !repair.get("repairId").equals(call.str("repair_id"))) {
                throw Call.refuse("申请不存在");
            }
            if ("z".equals(w.review(repair).get("repairStatus"))) {
                throw Call.refuse("正在审核中,请耐心等待");
            }
            w.fillRepair(call, repair);
            return Call.ok();
        });
        // profile
        backend.on("/mine/myDetails", call -> {
            Store.User user = call.user();
            if (user.phone == null) {
                user.phone = user.mobile;
            }
            Map<String, Object> address = null;
            for (Map<String, Object> a : call.store.table("addresses")) {
                if (user.userId.equals(String.valueOf(a.get("userId")))) {
                    address = a;
                }
            }
            return Call.ok("user", user, "addressEntity", address);
        });
        backend.on("/mine/uploadAvatar", call -> {
            Store.User user = call.user();
            if (call.files.isEmpty()) {
                throw Call.refuse("请选择头像");
            }
            user.avatar = call.files.get(0);
            return Call.ok("url", user.avatar);
        });
        backend.on("/mine/updateUserInfo", call -> {
            Store.User user = call.user();
            if (!call.str("username").isEmpty()) {
                user.username = call.str("username");
            }
            if (call.str("sax").matches("[12]")) {
                user.sax = call.str("sax");
            }
            if (!call.str("phone").isEmpty()) {
                if (!call.str("phone").matches("1\\d{10}")) {
                    throw Call.refuse("手机号码格式不正确");
                }
                user.phone = call.str("phone");
            }
            if (!call.str("avatar").isEmpty()) {
                user.avatar = call.str("avatar");
            }
            return Call.ok();
        });
        // invitations: rows of table "invitations", each a friend (username, avatar, create_time) who came
        // with the invite of userId, and the gold (gold_num) that gave; the app's registration sends no
        // invite code, so they are the seed's
        backend.on("/api/invitation/my", call -> {
            List<Map<String, Object>> friends = invited(call.store, call.user().userId);
            return Call.ok("no", call.user().userId, "count", friends.size(),
                    "list", page(friends, call.num("page", 1), call.num("limit", 10)));
        });
        backend.on("/api/invitation/mylist", call -> Call.ok("list",
                page(invited(call.store, call.user().userId), call.num("page", 1), call.num("limit", 10))));
        backend.on("/api/invitation/rank", call -> {
            List<Map<String, Object>> rank = new ArrayList<>();
            for (Store.User user : call.store.usersByMobile.values()) {
                int count = invited(call.store, user.userId).size();
                if (count > 0) {
                    rank.add(row("avatar", user.avatar, "username", user.username, "count", count));
                }
            }
            rank.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count"));
            return Call.ok("data", rank);
        });
        // settings
        backend.on("/mine/updatePassword", call -> {
            Store.User user = call.user();
            String mobile = call.need("mobile", "请输入手机号");
            if (!mobile.equals(user.mobile)) {
                throw Call.refuse("请输入本账号的手机号");
            }
            if (!call.store.codeMatches(mobile, call.str("verification"))) {
                throw Call.refuse("验证码错误");
            }
            user.password = call.need("password", "请输入密码");
            return Call.ok();
        });
        // partner programme
        backend.on("/splitting/splittingStatus", call -> {
            Map<String, Map<String, Object>> mine = w.partners(call.user());
            return Call.ok("data", row("zfstatus", w.status(mine.get("1")), "qystatus", w.status(mine.get("2")),
                    "systatus", w.status(mine.get("3")), "csstatus", w.status(mine.get("4"))));
        });
        backend.on("/splitting/splittingSave", call -> {
            Map<String, Map<String, Object>> mine = w.partners(call.user());
            String type = call.need("type", "请选择合伙人类型");
            int status = w.status(mine.get(type));
            // Only status 0 (none) or 3 (rejected) goes on, and the new application replaces the
            // old one under the same type key.
            if (status == 1 || status == 2) {
                throw Call.refuse(status == 1 ? "正在审核中,请耐心等待" : "您已是该类合伙人");
            }
            if (call.files.size() < 3) {
                throw Call.refuse("请上传证件照片");
            }
            StringBuilder images = new StringBuilder();
            for (String f : call.files) {
                images.append(images.length() == 0 ? "" : ",").append(f);
            }
            mine.put(type, row("name", call.need("name", "请输入真实姓名"), "sex", call.str("sex"),
                    "phone", call.str("phone"), "birthday", call.str("birthday"), "cardType", call.str("card_type"),
                    "cardNum", call.str("card_num"), "position", call.str("position"), "cardImages", images.toString(),
                    "sent", System.currentTimeMillis()));
            return Call.ok();
        });
        backend.on("/splitting/splittingDetail", call -> {
            for (Map<String, Object> p : w.partners(call.user()).values()) {
                if (w.status(p) == 3) {
                    return Call.ok("data", row("base", "审核失败", "splittingEntity", p));
                }
            }
            throw Call.refuse("没有审核失败的申请");
        });
        // a partner's income: rows of table "feeRecords" (userId, name, createTime, desc, money), found by
        // name; searches are remembered
        backend.on("/splitting/feeRecord", call -> {
            Store.User user = call.user();
            String name = call.str("desc");
            List<String> history = w.searches.computeIfAbsent(user.userId, k -> new ArrayList<>());
            if (!name.isEmpty() && !history.contains(name)) {
                history.add(0, name);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : call.store.table("feeRecords")) {
                if (user.userId.equals(r.get("userId")) && String.valueOf(r.get("name")).contains(name)) {
                    list.add(r);
                }
            }
            return Call.ok("data", row("list", page(list, call.num("offset", 1), call.num("limit", 10))));
        });
        backend.on("/splitting/feeSearch", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String name : w.searches.getOrDefault(call.user().userId, new ArrayList<>())) {
                list.add(row("searchName", name));
            }
            return Call.ok("data", row("list", list));
        });
        // pay password
        backend.on("/mine/updateTradePassword", call -> {
            Store.User user = call.user();
            String pwd = call.need("trade_password", "请输入支付密码");
            // Case is ignored here and in the withdrawal check, so "Ab12" and "ab12" count as the
            // same pay password.
            if (pwd.equalsIgnoreCase(user.tradePassword)) {
                throw Call.refuse("密码与原来密码重复");
            }
            user.tradePassword = pwd;
            return Call.ok();
        });
        // wallet
        backend.on("/change/beginChange", call -> {
            Store.User user = call.user();
            BigDecimal amount = money(call.need("money", "请输入充值金额"));
            if (amount.signum() <= 0) {
                throw Call.refuse("充值金额应大于0元");
            }
            Map<String, Object> order = row("order_num", call.store.newId("CZ"), "user_id", Integer.parseInt(user.userId),
                    "recharge_money", amount.toPlainString(), "pay_satus", 0, "rr_time", now());
            call.store.table("recharges").add(order);
            return Call.ok("data", row("orderNum", order.get("order_num"), "rechargeMoney", order.get("recharge_money")));
        });
        backend.on("/mine/rechargeRecord", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map<String, Object> r : call.store.table("recharges")) {
                if (r.get("user_id").equals(Integer.parseInt(user.userId)) && r.get("pay_satus").equals(1)) {
                    paid.add(0, r);
                }
            }
            return Call.ok("list", page(paid, call.num("offset", 1), call.num("limit", 10)));
        });
        backend.on("/api/cardType/list", call -> {
            List<Object> types = new ArrayList<>();
            for (JsonElement e : call.store.seed.getAsJsonArray("cardTypes")) {
                types.add(e);
            }
            return Call.ok("data", page(types, call.num("page", 1), call.num("limit", 10)));
        });
        backend.on("/api/user/bankCardList", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : w.cards) {
                if (c.get("userId").equals(user.userId)) {
                    mine.add(c);
                }
            }
            return Call.ok("data", page(mine, call.num("page", 1), call.num("limit", 10)));
        });
        backend.on("/api/user/addBankCard", call -> {
            Store.User user = call.user();
            String cardNum = call.need("cardNum", "请先输入卡号");
            if (!cardNum.matches("\\d{12,19}")) {
                throw Call.refuse("卡号输入有误");
            }
            String typeName = null;
            for (JsonElement e : call.store.seed.getAsJsonArray("cardTypes")) {
                if (e.getAsJsonObject().get("cardType").getAsString().equals(call.str("cardType"))) {
                    typeName = e.getAsJsonObject().get("typeName").getAsString();
                }
            }
            if (typeName == null) {
                throw Call.refuse("请先选择卡的类型");
            }
            for (Map<String, Object> c : w.cards) {
                if (c.get("userId").equals(user.userId) && c.get("cardNum").equals(cardNum)) {
                    throw Call.refuse("该银行卡已添加");
                }
            }
            w.cards.add(row("bankId", call.store.newId("B"), "userId", user.userId, "typeName", typeName,
                    "cardNum", cardNum, "cardType", call.str("cardType"), "userName", call.need("userName", "请输入真实姓名"),
                    "phone", call.str("phone"), "idCard", call.str("idCard"), "city", call.str("city"),
                    "kaihuhang", call.str("kaihuhang")));
            return Call.ok();
        });
        backend.on("/api/user/deleteBankCard", call -> {
            Store.User user = call.user();
            if (!w.cards.removeIf(c -> c.get("bankId").equals(call.str("bankId")) && c.get("userId").equals(user.userId))) {
                throw Call.refuse("银行卡不存在");
            }
            return Call.ok();
        });
        backend.on("/api/account/enchashment", call -> {
            Store.User user = call.user();
            if (user.tradePassword.isEmpty()) {
                throw Call.refuse("请先设置支付密码");
            }
            if (!user.tradePassword.equalsIgnoreCase(call.str("password"))) {
                throw Call.refuse("支付密码错误");
            }
            Map<String, Object> card = null;
            for (Map<String, Object> c : w.cards) {
                if (c.get("userId").equals(user.userId) && c.get("cardNum").equals(call.str("cardNum"))) {
                    card = c;
                }
            }
            if (card == null) {
                throw Call.refuse("请先选择到账银行卡");
            }
            BigDecimal amount = money(call.need("money", "请先输入提现金额"));
            if (amount.signum() <= 0) {
                throw Call.refuse("提现金额应大于0元");
            }
            if (amount.compareTo(money(user.money)) > 0) {
                throw Call.refuse("余额不足");
            }
            String cardNum = (String) card.get("cardNum");
            // The negated amount makes credit() lower the balance and write a type 0 row whose
            // item ends with the card's last four digits.
            credit(call.store, user, amount.negate(), "提现-" + card.get("typeName") + "("
                    + cardNum.substring(cardNum.length() - 4) + ")", call.store.newId("TX"));
            return Call.ok();
        });
        backend.on("/wallet/recordList", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> p : w.records(call.store, user)) {
                mine.add(row("uwId", p.get("uwId"), "item", p.get("item"), "time", p.get("time"),
                        "type", p.get("type"), "money", p.get("money")));
            }
            return Call.ok("data", page(mine, call.num("page", 1), call.num("limit", 10)));
        });
        backend.on("/wallet/recordDetail", call -> {
            for (Map<String, Object> p : w.records(call.store, call.user())) {
                if (p.get("uwId").equals(call.str("uwId"))) {
                    return Call.ok("data", p);
                }
            }
            throw Call.refuse("记录不存在");
        });
    }

    /** The friends the user invited, newest first. */
    private static List<Map<String, Object>> invited(Store store, String userId) {
        List<Map<String, Object>> friends = new ArrayList<>();
        for (Map<String, Object> r : store.table("invitations")) {
            if (userId.equals(r.get("userId"))) {
                friends.add(0, r);
            }
        }
        return friends;
    }

    /** The user's rows of the shared payment records, newest first, as the balance details show them. */
    private List<Map<String, Object>> records(Store store, Store.User user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        List<Map<String, Object>> payments = store.table("payments");
        for (int i = 0; i < payments.size(); i++) {
            Map<String, Object> p = payments.get(i);
            if (user.userId.equals(String.valueOf(p.get("userId")))) {
                Object orderNum = p.containsKey("orderNum") ? p.get("orderNum") : p.get("order_num");
                // Rows without a numeric type, such as payments other endpoints write without one,
                // are listed as type 0.
                Object type = p.get("type") instanceof Number ? p.get("type") : 0;
                mine.add(0, row("uwId", p.containsKey("uwId") ? p.get("uwId") : "p" + i,
                        "item", p.containsKey("item") ? p.get("item") : p.get("what"), "time", p.get("time"),
                        "type", type, "money", p.get("money"), "orderNum", orderNum, "remind", p.get("remind")));
            }
        }
        return mine;
    }

    /** Changes the balance and writes the payment record (type 1 in, 0 out; remind = the balance after). */
    private static void credit(Store store, Store.User user, BigDecimal amount, String item, String orderNum) {
        // For example, a balance of "10.00" and an amount of -3.456 give 6.544, which rounds to
        // "6.54"; the payment row then holds money "3.46", type 0 and remind "6.54".
        user.money = money(user.money).add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        store.table("payments").add(row("uwId", store.newId("W"), "userId", user.userId, "item", item,
                "type", amount.signum() >= 0 ? 1 : 0, "money", amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "time", now(), "orderNum", orderNum, "remind", user.money));
    }

    /** The paid, not refunded deposit held for the phone, or null. */
    private Map<String, Object> heldDeposit(Store store, String phone) {
        for (Map<String, Object> d : deposits) {
            if (d.get("phone").equals(phone) && !(Boolean) d.get("refunded") && paid(store, d)) {
                return d;
            }
        }
        return null;
    }

    /** An order is paid when whoever took the payment recorded it in "payments". */
    private static boolean paid(Store store, Map<String, Object> order) {
        for (Map<String, Object> p : store.table("payments")) {
            // Both key spellings are checked, because payment rows in the shared table use either
            // "orderNum" or "order_num".
            if (order.get("orderNum").equals(p.get("orderNum")) || order.get("orderNum").equals(p.get("order_num"))) {
                return true;
            }
        }
        return false;
    }

    private void fillRepair(Call call, Map<String, Object> repair) {
        String[][] names = {{"person_type", "personType"}, {"user_name", "repairName"}, {"repair_sax", "repairSax"},
                {"repair_phone", "repairPhone"}, {"repair_card", "repairCard"}, {"province_id", "provinceId"},
                {"city_id", "cityId"}, {"area_id", "areaId"}, {"city_address", "cityAddress"}, {"address", "address"},
                {"emer_contact", "emerContact"}, {"emer_phone", "emerPhone"}, {"repair_type", "repairType"},
                {"type_name", "typeName"}, {"repair_experience", "repairExperience"}};
        for (String[] n : names) {
            if (!call.str(n[0]).isEmpty()) {
                repair.put(n[1], call.str(n[0]));
            }
        }
        if (heldDeposit(call.store, (String) repair.get("repairPhone")) == null) {
            throw Call.refuse("请先交押金");
        }
        if (!call.files.isEmpty()) {
            repair.put("repairWordcard", call.files.get(0));
        }
        repair.put("repairStatus", "z");
        repair.put("sent", System.currentTimeMillis());
    }

    /** The office's review, once REVIEW_MS have passed: a worker must be 18 or older by the ID card number. */
    private Map<String, Object> review(Map<String, Object> repair) {
        if ("z".equals(repair.get("repairStatus")) && reviewed(repair)) {
            Date born = idBirth((String) repair.get("repairCard"));
            // Any card that does not yield a birth date is rejected ("n") rather than left under
            // review.
            repair.put("repairStatus", born != null && age(born) >= 18 ? "y" : "n");
        }
        return repair;
    }

    private Map<String, Map<String, Object>> partners(Store.User user) {
        return partners.computeIfAbsent(user.userId, k -> new LinkedHashMap<>());
    }

    /**
     * 0 none, 1 under review, 2 approved, 3 rejected. The review approves an adult whose birthday
     * matches the one in the ID card number.
     */
    private int status(Map<String, Object> p) {
        if (p == null) {
            return 0;
        }
        if (!p.containsKey("status")) {
            if (!reviewed(p)) {
                return 1;
            }
            Date born = idBirth((String) p.get("cardNum"));
            // The birthday field must be written as year-month-day with dashes, for example
            // "1990-5-7", and must name the same date as the card number.
            p.put("status", born != null && age(born) >= 18 && sameDay(born, (String) p.get("birthday")) ? 2 : 3);
        }
        return (Integer) p.get("status");
    }

    private static boolean reviewed(Map<String, Object> application) {
        return System.currentTimeMillis() - (Long) application.get("sent") >= REVIEW_MS;
    }

    private static Date idBirth(String card) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
            f.setLenient(false);
            // An 18-character card number holds the birth date as yyyyMMdd at positions 6 to 13.
            // Because parsing is strict, an impossible date such as month 13 fails and gives null.
            return card != null && card.length() == 18 ? f.parse(card.substring(6, 14)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static int age(Date born) {
        Calendar b = Calendar.getInstance();
        b.setTime(born);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        // The age drops by one while today's day of the year is still before the birth's day of
        // the year.
        return now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR) ? age - 1 : age;
    }

    private static boolean sameDay(Date born, String birthday) {
        String[] ymd = birthday == null ? new String[0] : birthday.split("-");
        Calendar b = Calendar.getInstance();
        b.setTime(born);
        try {
            return ymd.length == 3 && Integer.parseInt(ymd[0]) == b.get(Calendar.YEAR)
                    && Integer.parseInt(ymd[1]) == b.get(Calendar.MONTH) + 1 && Integer.parseInt(ymd[2]) == b.get(Calendar.DAY_OF_MONTH);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (Exception e) {
            throw Call.refuse("金额输入有误");
        }
    }

    private static <T> List<T> page(List<T> rows, int page, int limit) {
        // For example, page 2 with limit 10 over 15 rows gives rows 10 to 14; a page of 0 or less
        // starts at row 0, and a page past the end gives an empty list.
        int from = Math.max(0, (page - 1) * limit);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size())));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        // A trailing key that has no value is dropped.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }
}
