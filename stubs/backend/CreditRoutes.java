// Stand-in for the app's backend: credit purchase (赊购) contracts between a buyer and a shop,
// working on the in-memory tables of BackendServer (seeded from seed-credit.json). A row of
// "purchases" moves through its states: 1 applied, 3 agreed (both still to sign), 6 signed by the
// buyer, 7 signed by the shop, 4 in force (credit orders draw on its line: useMoney), 5 refused,
// 55 cancelled by the buyer, 2 terminated by the shop, 8 expired. State changes leave a system
// message ("sysMessages") for the other side.
package backend;

import static backend.BackendServer.*;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CreditRoutes {

    static final int APPLIED = 1, VOID = 2, AGREED = 3, IN_FORCE = 4, REFUSED = 5, USER_SIGNED = 6,
            SHOP_SIGNED = 7, EXPIRED = 8, CANCELLED = 55;
    // the list tabs: buyer 全部/审核中/进行中/已拒绝, shop 全部/待签署/进行中/已拒绝
    private static final int[][] USER_TABS = {{}, {APPLIED}, {AGREED, USER_SIGNED, SHOP_SIGNED, IN_FORCE}, {REFUSED}};
    private static final int[][] SHOP_TABS = {{}, {APPLIED, AGREED, USER_SIGNED, SHOP_SIGNED}, {IN_FORCE}, {REFUSED}};

    private CreditRoutes() {
    }

    static void register() {
        addSeed("seed-credit.json");

        route("credit_purchase/getPurchaseTime", p -> ok(list(table("purchaseTimes"))));

        // the shops the buyer has contracts with (of purchaseType when given)
        route("credit_purchase/getPurchaseShopList", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            List<Map<String, Object>> shops = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> row : filter("purchases", "userId", owner(u).get("id"))) {
                Map<String, Object> shop = find("shops", "id", row.get("shopId"));
                if (ofType(row, p) && shop != null && !shops.contains(shop)) shops.add(shop);
            }
            return ok(list(shops));
        });

        route("credit_purchase/addUserPurchase", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            if (asLong(owner(u).get("userType"), 0) != 0) return error("仅买家可申请赊购");
            Map<String, Object> shop = find("shops", "id", p.get("shopId"));
            if (shop == null) return error("请选择商户");
            double money = num(p.get("money"));
            if (money <= 0) return error("请选择申请金额");
            long expireDay = asLong(p.get("expireDay"), 0);
            if (expireDay <= 0) return error("请输入赊账期");
            Map<String, Object> validity = find("purchaseTimes", "value", p.get("validityMonth"));
            if (validity == null) return error("请选择有效期");
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            long id = nextId("purchases");
            row.put("id", id);
            row.put("purchaseNo", "CP" + now("yyyyMMdd") + String.format("%04d", id));
            row.put("userId", owner(u).get("id"));
            row.put("shopId", shop.get("id"));
            row.put("purchaseType", 0);
            row.put("state", APPLIED);
            row.put("money", money);
            row.put("useMoney", 0.0);
            row.put("cashRepaymentMoney", 0.0);
            row.put("validityMonth", validity.get("value"));
            row.put("expireDay", expireDay);
            row.put("createTime", now("yyyy-MM-dd HH:mm:ss"));
            table("purchases").add(row);
            message(shop.get("userId"), "新的赊购申请", owner(u).get("nickName") + "申请赊欠额度" + text(money) + "元", row);
            return ok(new LinkedHashMap<String, Object>());
        });

        // the buyer's contracts: purchaseType, tab (type) and shop (0 = all)
        route("credit_purchase/getMyPurchaseList", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> row : filter("purchases", "userId", owner(u).get("id"))) {
                if (ofType(row, p) && inTab(row, USER_TABS, p) && (asLong(p.get("shopId"), 0) == 0 || same(row.get("shopId"), p.get("shopId")))) {
                    rows.add(row);
                }
            }
            return ok(entity(beans(rows)));
        });

        // the shop's contracts: purchaseType, tab (type) and buyer (userId, 0 = all); TotalUseMoney
        // is what the buyer (or all buyers) owes the shop on contracts of that purchaseType
        route("credit_purchase/getShopPurchaseList", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            double owed = 0;
            for (Map<String, Object> row : filter("purchases", "shopId", owner(u).get("shopId"))) {
                if (!ofType(row, p) || (asLong(p.get("userId"), 0) != 0 && !same(row.get("userId"), p.get("userId")))) continue;
                owed += num(row.get("useMoney"));
                if (inTab(row, SHOP_TABS, p)) rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("TotalUseMoney", owed);
            data.put("entity", beans(rows));
            return ok(data);
        });

        route("credit_purchase/shopGetPurchaseUserList", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            List<Map<String, Object>> buyers = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> row : filter("purchases", "shopId", owner(u).get("shopId"))) {
                Map<String, Object> buyer = find("users", "id", row.get("userId"));
                if (ofType(row, p) && buyer != null && !buyers.contains(buyer)) buyers.add(buyer);
            }
            List<Map<String, Object>> beans = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> buyer : buyers) beans.add(copy(buyer, "password", "token", "seal", "deviceType", "deviceToken"));
            return ok(entity(beans));
        });

        route("credit_purchase/getCreditPurchaseContent", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> row = mine(u, p);
            if (row == null) return error("合同不存在");
            return ok(entity(contract(row)));
        });

        route("credit_purchase/getUserSeal", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            return ok(seal(u));
        });

        // image = the seal picture as Base64 (PNG or JPEG)
        route("credit_purchase/setUserSeal", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            byte[] image;
            try {
                image = Base64.getDecoder().decode(text(p.get("image")));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) return error("印章图片有误");
            u.put("seal", "data:image/" + (image[0] == (byte) 0xFF ? "jpeg" : "png") + ";base64," + text(p.get("image")));
            return ok(seal(u));
        });

        route("credit_purchase/cancelPurchase", p -> act(p, false, row -> {
            if (!state(row, APPLIED)) return "当前状态不可取消";
            row.put("state", CANCELLED);
            return null;
        }));

        route("credit_purchase/agreePurchase", p -> act(p, true, row -> {
            if (!state(row, APPLIED)) return "当前状态不可同意";
            row.put("state", AGREED);
            message(row.get("userId"), "赊购申请已同意", "商户已同意您的赊购申请，请签署协议", row);
            return null;
        }));

        route("credit_purchase/refusePurchase", p -> act(p, true, row -> {
            if (!state(row, APPLIED, AGREED, USER_SIGNED)) return "当前状态不可拒绝";
            row.put("state", REFUSED);
            message(row.get("userId"), "赊购申请被拒绝", "商户拒绝了您的赊购申请", row);
            return null;
        }));

        route("credit_purchase/signPurchase", p -> act(p, false, row -> {
            Map<String, Object> u = needUser(p);
            if (Boolean.TRUE.equals(u.get("isChild"))) return "子账号不可签署协议";
            if (blank(text(u.get("seal")))) return "请先设置印章";
            if (!state(row, AGREED, SHOP_SIGNED)) return "当前状态不可签署";
            row.put("userSeal", u.get("seal"));
            row.put("userSignTime", now("yyyy-MM-dd HH:mm:ss"));
            signed(row, USER_SIGNED);
            return null;
        }));

        route("credit_purchase/signShopPurchase", p -> act(p, true, row -> {
            if (Boolean.TRUE.equals(needUser(p).get("isChild"))) return "子账号不可签署协议";
            if (!state(row, AGREED, USER_SIGNED)) return "当前状态不可签署";
            row.put("shopSignTime", now("yyyy-MM-dd HH:mm:ss"));
            signed(row, SHOP_SIGNED);
            return null;
        }));

        // the shop ends a contract whose line is unused
        route("credit_purchase/cancellationPurchase", p -> act(p, true, row -> {
            if (!state(row, IN_FORCE)) return "当前状态不可中断";
            if (num(row.get("useMoney")) > 0) return "额度已使用，不可中断";
            row.put("state", VOID);
            message(row.get("userId"), "赊购协议已中断", "商户中断了赊购协议" + row.get("purchaseNo"), row);
            return null;
        }));

        route("credit_purchase/reminderRepayment", p -> act(p, true, row -> {
            if (!state(row, IN_FORCE, EXPIRED) || num(row.get("useMoney")) <= 0) return "没有待还款金额";
            message(row.get("userId"), "还款提醒", "您有赊欠款" + text(num(row.get("useMoney"))) + "元待还，请及时还款", row);
            return null;
        }));

        // the shop confirms the buyer's offline repayment
        route("credit_purchase/paySuccess", p -> act(p, true, row -> {
            double cash = num(row.get("cashRepaymentMoney"));
            if (cash <= 0) return "没有待确认的还款";
            row.put("useMoney", Math.max(0, num(row.get("useMoney")) - cash));
            row.put("cashRepaymentMoney", 0.0);
            message(row.get("userId"), "还款已确认", "商户已确认收到还款" + text(cash) + "元", row);
            return null;
        }));

        // repayment: "cash" records the offline voucher for the shop to confirm; "Alipay" and
        // "weChat" answer a pay order, which nothing marks paid here
        route("credit_purchase/payCreditPurchase", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> row = mine(u, p);
            if (row == null || !same(row.get("userId"), owner(u).get("id"))) return error("合同不存在");
            if (!state(row, IN_FORCE, EXPIRED)) return error("当前状态不可还款");
            double money = num(p.get("money"));
            if (money <= 0) return error("请输入还款金额");
            if (money > num(row.get("useMoney")) - num(row.get("cashRepaymentMoney")) + 1e-9) return error("还款金额不能大于待还款金额");
            String payWay = text(p.get("payWay"));
            if ("cash".equals(payWay)) {
                if (blank(p.get("offlinePayVoucher"))) return error("请上传付款凭证");
                row.put("cashRepaymentMoney", num(row.get("cashRepaymentMoney")) + money);
                row.put("offlinePayVoucher", p.get("offlinePayVoucher"));
                row.put("isCash", true);
                Map<String, Object> shop = find("shops", "id", row.get("shopId"));
                message(shop == null ? null : shop.get("userId"), "买家已线下还款", "请确认收到还款" + text(money) + "元", row);
                return ok(new LinkedHashMap<String, Object>());
            }
            if (!"Alipay".equals(payWay) && !"weChat".equals(payWay)) return error("不支持的支付方式");
            Map<String, Object> pay = new LinkedHashMap<String, Object>();
            long id = nextId("creditRepayments");
            pay.put("id", id);
            pay.put("purchaseId", row.get("id"));
            pay.put("money", money);
            pay.put("payWay", payWay);
            pay.put("paid", false);
            table("creditRepayments").add(pay);
            Map<String, Object> answer = new LinkedHashMap<String, Object>();
            answer.put("orderId", id);
            answer.put("payWay", payWay);
            if ("Alipay".equals(payWay)) {
                // Alipay's app payment takes an order string that the merchant's server builds and
                // signs, carrying app_id, method and a biz_content that holds out_trade_no,
                // total_amount and subject, plus a sign over the whole. This stub answers only
                // those three fields as a plain query string, with no app_id, biz_content or sign.
                answer.put("alipayOrderStr", "out_trade_no=CR" + id + "&total_amount=" + text(money) + "&subject=赊购还款");
            } else {
                // For WeChat Pay in an app, prepayid comes from WeChat's unified order API and
                // paySign is a signature over the other fields made with the merchant's key. Here
                // nothing comes from WeChat: prepayid is built from the repayment id, noncestr is
                // worked out from that id, and partnerid and paySign are fixed texts.
                Map<String, Object> req = new LinkedHashMap<String, Object>();
                req.put("partnerid", "stand-in");
                req.put("prepayid", "CR" + id);
                req.put("packageX", "Sign=WXPay");
                req.put("noncestr", Long.toHexString(id * 7919));
                req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                req.put("paySign", "unsigned");
                answer.put("weChatMinPay", req);
            }
            return ok(answer);
        });
    }

    // ---------------------------------------------------------------- for credit orders

    /** What the buyer may still draw from the shop: the unused lines of the contracts in force. */
    static double availableCredit(Object userId, Object shopId) {
        double free = 0;
        for (Map<String, Object> row : inForce(userId, shopId)) free += num(row.get("money")) - num(row.get("useMoney"));
        return free;
    }

    /** Draws amount from the first contract in force with room for it; its id, or null when none has. */
    static Object drawCredit(Object userId, Object shopId, double amount) {
        for (Map<String, Object> row : inForce(userId, shopId)) {
            if (num(row.get("money")) - num(row.get("useMoney")) + 1e-9 >= amount) {
                row.put("useMoney", num(row.get("useMoney")) + amount);
                return row.get("id");
            }
        }
        return null;
    }

    /** Gives amount back to the contract's line (an order cancelled or its credit lowered). */
    static void returnCredit(Object purchaseId, double amount) {
        Map<String, Object> row = find("purchases", "id", purchaseId);
        if (row != null) row.put("useMoney", Math.max(0, num(row.get("useMoney")) - amount));
    }

    private static List<Map<String, Object>> inForce(Object userId, Object shopId) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : filter("purchases", "userId", userId)) {
            expire(row);
            if (same(row.get("shopId"), shopId) && state(row, IN_FORCE) && asLong(row.get("purchaseType"), 0) == 0) rows.add(row);
        }
        return rows;
    }

    // ---------------------------------------------------------------- helpers

    private interface Change {
        /** Changes the row; an error text when it can't. */
        String apply(Map<String, Object> row);
    }

    /** An action on the contract params["purchaseId"] by its shop (byShop) or its buyer. */
    private static Map<String, Object> act(Map<String, String> p, boolean byShop, Change change) {
        Map<String, Object> u = needUser(p);
        if (u == null) return relogin();
        Map<String, Object> row = mine(u, p);
        if (row == null || (byShop ? !same(row.get("shopId"), owner(u).get("shopId")) : !same(row.get("userId"), owner(u).get("id")))) {
            return error("合同不存在");
        }
        String failed = change.apply(row);
        return failed == null ? ok(new LinkedHashMap<String, Object>()) : error(failed);
    }

    /** The contract params["purchaseId"] if the user (or their main account) is its buyer or its shop. */
    private static Map<String, Object> mine(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> row = find("purchases", "id", p.get("purchaseId"));
        if (row == null) return null;
        Map<String, Object> o = owner(u);
        boolean buyer = same(row.get("userId"), o.get("id"));
        boolean shop = asLong(o.get("shopId"), 0) != 0 && same(row.get("shopId"), o.get("shopId"));
        if (!buyer && !shop) return null;
        expire(row);
        return row;
    }

    /** A sub-account acts for its main account. */
    private static Map<String, Object> owner(Map<String, Object> u) {
        Map<String, Object> parent = asLong(u.get("parentId"), 0) == 0 ? null : find("users", "id", u.get("parentId"));
        return parent == null ? u : parent;
    }

    /** One side has signed: in force once both have, else waiting for the other side (mine). */
    private static void signed(Map<String, Object> row, int mine) {
        boolean both = state(row, mine == USER_SIGNED ? SHOP_SIGNED : USER_SIGNED);
        Map<String, Object> shop = find("shops", "id", row.get("shopId"));
        Object other = mine == USER_SIGNED ? (shop == null ? null : shop.get("userId")) : row.get("userId");
        if (!both) {
            row.put("state", mine);
            message(other, "赊购协议待签署", "对方已签署赊购协议" + row.get("purchaseNo") + "，请签署", row);
            return;
        }
        Calendar end = Calendar.getInstance();
        row.put("signTime", format(end.getTime(), "yyyy-MM-dd HH:mm:ss"));
        end.add(Calendar.MONTH, (int) asLong(row.get("validityMonth"), 0));
        row.put("cancelTime", format(end.getTime(), "yyyy-MM-dd HH:mm:ss"));
        row.put("state", IN_FORCE);
        message(other, "赊购协议已生效", "赊购协议" + row.get("purchaseNo") + "双方已签署，额度已生效", row);
    }

    /** A contract in force past its end (cancelTime) has expired. */
    private static void expire(Map<String, Object> row) {
        if (!state(row, IN_FORCE) || blank(text(row.get("cancelTime")))) return;
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(row.get("cancelTime")));
            if (end.before(new Date())) row.put("state", EXPIRED);
        } catch (ParseException ignored) {
            // an end not written as a time never passes
        }
    }

    private static boolean state(Map<String, Object> row, int... states) {
        for (int s : states) if (asLong(row.get("state"), -1) == s) return true;
        return false;
    }

    private static boolean ofType(Map<String, Object> row, Map<String, String> p) {
        return blank(p.get("purchaseType")) || same(row.get("purchaseType"), p.get("purchaseType"));
    }

    private static boolean inTab(Map<String, Object> row, int[][] tabs, Map<String, String> p) {
        long tab = asLong(p.get("type"), 0);
        if (tab <= 0 || tab >= tabs.length) return true;
        expire(row);
        return state(row, tabs[(int) tab]);
    }

    /** CreditBuyBean shape, newest first. */
    private static List<Map<String, Object>> beans(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows) {
            expire(row);
            Map<String, Object> bean = copy(row, "userSeal", "userSignTime", "shopSignTime");
            Map<String, Object> shop = find("shops", "id", row.get("shopId"));
            Map<String, Object> buyer = find("users", "id", row.get("userId"));
            Map<String, Object> validity = find("purchaseTimes", "value", row.get("validityMonth"));
            bean.put("shopName", shop == null ? "" : shop.get("shopName"));
            bean.put("userName", buyer == null ? "" : buyer.get("nickName"));
            bean.put("validityMonthName", validity == null ? "" : validity.get("name"));
            bean.put("availableMoney", num(row.get("money")) - num(row.get("useMoney")));
            out.add(0, bean);
        }
        return out;
    }

    /** The contract text (HTML) with the signatures made so far. */
    private static String contract(Map<String, Object> row) {
        Map<String, Object> shop = find("shops", "id", row.get("shopId"));
        Map<String, Object> buyer = find("users", "id", row.get("userId"));
        Map<String, Object> validity = find("purchaseTimes", "value", row.get("validityMonth"));
        String userSign = blank(text(row.get("userSeal"))) ? "未签署"
                : "<img src=\"" + row.get("userSeal") + "\" height=\"80\"/> " + text(row.get("userSignTime"));
        String shopSign = blank(text(row.get("shopSignTime"))) ? "未签署"
                : (shop == null ? "" : shop.get("shopName")) + "（已签署）" + text(row.get("shopSignTime"));
        return "<h3>赊购合同</h3><p>合同编号：" + row.get("purchaseNo") + "</p>"
                + "<p>甲方（买方）：" + (buyer == null ? "" : buyer.get("nickName")) + "</p>"
                + "<p>乙方（卖方）：" + (shop == null ? "" : shop.get("shopName")) + "</p>"
                + "<p>乙方同意向甲方提供赊欠额度" + text(num(row.get("money"))) + "元，甲方在" + text(row.get("expireDay"))
                + "天赊账期内还清所欠货款，合约时长" + (validity == null ? "" : validity.get("name")) + "，双方签署后生效。</p>"
                + "<p>甲方签章：" + userSign + "</p><p>乙方签章：" + shopSign + "</p>";
    }

    /** SealBean shape. */
    private static Map<String, Object> seal(Map<String, Object> u) {
        Map<String, Object> seal = new LinkedHashMap<String, Object>();
        seal.put("userHaveSign", blank(text(u.get("seal"))) ? 0 : 1);
        seal.put("userSign", text(u.get("seal")));
        return seal;
    }

    /** A system message (MessageListBean shape) to the user about the contract. */
    private static void message(Object userId, String title, String content, Map<String, Object> row) {
        if (userId == null) return;
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", nextId("sysMessages"));
        m.put("userId", userId);
        m.put("icon", "");
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", now("yyyy-MM-dd HH:mm:ss"));
        m.put("isLook", 0);
        m.put("orderId", 0);
        m.put("purchaseId", row.get("id"));
        table("sysMessages").add(m);
    }

    private static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(text(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now(String pattern) {
        return format(new Date(), pattern);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static Map<String, Object> list(List<?> rows) {
        return Collections.<String, Object>singletonMap("list", rows);
    }

    private static Map<String, Object> entity(Object value) {
        return Collections.<String, Object>singletonMap("entity", value);
    }
}
