// Stand-in for the app's backend, seller side of orders: the shop's order lists and their
// buyer filter, the seller's actions on an order (confirm, cash receipt, shipping, the amount of a
// phone order, fewer pieces or less weight, the refund voucher), replies to reviews and the print
// count. Works on the same "orders" table as OrderRoutes (the buyer's side), so the buyer sees each
// change; a change of state leaves the buyer a system message. Order states: 0 to pay, 1 cancelled,
// 2 to be confirmed by the seller, 21 paid and to ship, 3/10/12 to pick up, 4 picked up, 100 done.
package backend;

import static backend.BackendServer.asLong;
import static backend.BackendServer.blank;
import static backend.BackendServer.error;
import static backend.BackendServer.filter;
import static backend.BackendServer.find;
import static backend.BackendServer.needUser;
import static backend.BackendServer.ok;
import static backend.BackendServer.relogin;
import static backend.BackendServer.route;
import static backend.BackendServer.same;
import static backend.BackendServer.table;
import static backend.BackendServer.text;
import static backend.OrderRoutes.asDouble;
import static backend.OrderRoutes.inState;
import static backend.OrderRoutes.lines;
import static backend.OrderRoutes.now;
import static backend.OrderRoutes.round;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SellerOrderRoutes {

    /** The seller's list tabs: 1 paid (to confirm or to ship), 2 to pick up, 3 picked up, 6 cancelled; 0 all. */
    private static final Map<Long, List<Long>> TAB_STATES = new LinkedHashMap<Long, List<Long>>();

    static {
        TAB_STATES.put(1L, Arrays.asList(2L, 21L));
        TAB_STATES.put(2L, Arrays.asList(3L, 10L, 12L));
        TAB_STATES.put(3L, Arrays.asList(4L, 100L));
        TAB_STATES.put(6L, Arrays.asList(1L));
    }

    private SellerOrderRoutes() {
    }

    /** An action on one order of the seller's shop (params "id"); the handler gets the seller and the order. */
    private interface OrderHandler {
        Map<String, Object> handle(Map<String, Object> seller, Map<String, Object> order, Map<String, String> params);
    }

    private static void orderRoute(String path, OrderHandler h) {
        route(path, p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> o = shopOrder(u, p.get("id"));
            return o == null ? error("订单不存在") : h.handle(u, o, p);
        });
    }

    static void register() {
        route("order/shopGetOrderCustomerList", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            List<Map<String, Object>> buyers = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> o : shopOrders(u)) {
                if (!blank(p.get("orderType")) && !same(o.get("orderType"), p.get("orderType"))) continue;
                Map<String, Object> buyer = find("users", "id", o.get("userId"));
                if (buyer != null && !buyers.contains(buyer)) buyers.add(buyer);
            }
            List<Map<String, Object>> beans = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> buyer : buyers) beans.add(BackendServer.userBean(buyer));
            return ok(OrderRoutes.list(beans));
        });

        // newest first; userId 0 is every buyer, state is the tab (see TAB_STATES)
        route("order/shopOrderList", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            List<Long> states = TAB_STATES.get(asLong(p.get("state"), 0));
            long userId = asLong(p.get("userId"), 0);
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> o : shopOrders(u)) {
                if (!blank(p.get("orderType")) && !same(o.get("orderType"), p.get("orderType"))) continue;
                if (userId != 0 && !same(o.get("userId"), userId)) continue;
                if (states != null && !states.contains(asLong(o.get("orderState"), -1))) continue;
                found.add(0, o);
            }
            return ok(BuyerRoutes.page(found, p));
        });

        // an order to be confirmed: paid ones go on to shipping, unpaid ones to the buyer's payment
        orderRoute("order/sellerSureCanPay", (u, o, p) -> {
            if (!inState(o, 2)) return error("该订单不在待确认状态");
            o.put("orderState", Boolean.TRUE.equals(o.get("isPay")) ? 21L : 0L);
            tellBuyer(o, "订单已确认", "您的订单" + o.get("orderNo") + "已被卖家确认");
            return ok(new LinkedHashMap<String, Object>());
        });

        // an offline transfer the buyer sent a voucher for: paid, then the seller confirms the order
        orderRoute("order/shopPayCash", (u, o, p) -> {
            if (!inState(o, 0) || !"cash".equals(o.get("payType")) || Boolean.TRUE.equals(o.get("isPay"))) return error("该订单不是待收款的线下转账订单");
            if (blank(text(o.get("offlinePayVoucher")))) return error("买家还未上传付款凭证");
            o.put("isPay", true);
            o.put("payTime", now());
            o.put("orderState", 2L);
            tellBuyer(o, "卖家已收款", "卖家已确认收到您订单" + o.get("orderNo") + "的付款");
            return ok(OrderRoutes.list(new ArrayList<Object>()));
        });

        orderRoute("order/deliverOrder", (u, o, p) -> {
            if (!inState(o, 21)) return error("该订单不在待发货状态");
            o.put("orderState", 3L);
            o.put("deliveryTime", now());
            tellBuyer(o, "订单已发货", "您的订单" + o.get("orderNo") + "已发货，请及时取货");
            return ok(new LinkedHashMap<String, Object>());
        });

        // a phone order taken without prices gets its amount
        orderRoute("order/setNoMoneyOrderTotalMoney", (u, o, p) -> {
            if (!same(o.get("orderType"), 2) || !same(o.get("haveMoneyOrder"), 0)) return error("该订单已有金额");
            double money = round(asDouble(p.get("totalMoney")));
            if (money <= 0) return error("金额不能为空");
            o.put("goodsMoney", round(money - asDouble(o.get("freightMoney")) - asDouble(o.get("stevedoingMoney"))));
            o.put("totalMoney", money);
            o.put("haveMoneyOrder", 1L);
            o.put("payMoney", OrderRoutes.due(o, text(o.get("payType"))));
            return ok(new LinkedHashMap<String, Object>());
        });

        // fewer pieces (num, a multiple of the spec's step; not on phone orders) or, with type 1, less
        // weight of a line sold by weight
        orderRoute("order/dwindleOrderNumbers", (u, o, p) -> {
            boolean byWeight = "1".equals(text(p.get("type")));
            if (!inState(o, 2) || (!byWeight && same(o.get("orderType"), 2))) return error("该订单不能修改");
            Map<String, Object> line = null;
            for (Map<String, Object> l : lines(o)) if (same(l.get("id"), p.get("orderGoodsSpecsId"))) line = l;
            if (line == null) return error("订单商品不存在");
            double price = asDouble(line.get("discountPrice"));
            if (byWeight) {
                if (!same(line.get("packageType"), 1)) return error("该商品不按重量计价");
                double weight = round(asDouble(p.get("weight")));
                if (weight <= 0 || weight >= asDouble(line.get("goodsWeight"))) return error("重量需大于0且小于原重量");
                line.put("goodsWeight", weight);
                line.put("totalMoney", round(price * weight));
            } else {
                long num = asLong(p.get("num"), 0);
                long old = asLong(line.get("num"), 0);
                if (num <= 0 || num >= old) return error("修改的数量只能小于原先数量");
                if (num % Math.max(1, asLong(line.get("addLadder"), 1)) != 0) return error("只能输入" + line.get("addLadder") + "的倍数");
                Map<String, Object> spec = find("goodsSpecs", "id", line.get("goodSpecsId"));
                if (spec != null) spec.put("allStock", asLong(spec.get("allStock"), 0) + old - num);
                double weight = asDouble(line.get("goodsSpec")) * num;
                line.put("num", num);
                line.put("goodsWeight", round(weight));
                line.put("totalMoney", round(price * (same(line.get("packageType"), 1) ? weight : num)));
            }
            reprice(o);
            return ok(new LinkedHashMap<String, Object>());
        });

        // after the amount went down on a paid order: the seller refunds payMoney - totalMoney offline
        orderRoute("order/uploadOfflinePayVoucherBySeller", (u, o, p) -> {
            if (!inState(o, 21) || !Boolean.TRUE.equals(o.get("isPay"))) return error("该订单不在待发货状态");
            double refund = round(asDouble(o.get("payMoney")) - asDouble(o.get("totalMoney")));
            if (refund <= 0) return error("该订单没有需要退还的金额");
            if (blank(p.get("offlinePayVoucherBySeller"))) return error("请上传退款凭证");
            o.put("offlinePayVoucherBySeller", p.get("offlinePayVoucherBySeller"));
            o.put("refundMoney", refund);
            tellBuyer(o, "卖家已退款", "您的订单" + o.get("orderNo") + "已退款" + refund + "元，请查看退款凭证");
            return ok(new LinkedHashMap<String, Object>());
        });

        // the buyer's review of the order (either side may read it)
        route("order/getOrderEvaluate", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> o = orderFor(u, p);
            if (o == null) return error("订单不存在");
            return o.get("goodsComment") == null ? error("该订单还没有评价") : ok(OrderRoutes.entity(o.get("goodsComment")));
        });

        orderRoute("order/addEvaluateReply", (u, o, p) -> {
            if (o.get("goodsComment") == null) return error("该订单还没有评价");
            if (blank(p.get("reply"))) return error("请填写回复内容");
            BackendServer.asMap(o.get("goodsComment")).put("reply", p.get("reply"));
            for (Map<String, Object> c : filter("goodsComments", "orderId", o.get("id"))) c.put("reply", p.get("reply"));
            tellBuyer(o, "评价已回复", "卖家回复了您对订单" + o.get("orderNo") + "的评价");
            return ok(new LinkedHashMap<String, Object>());
        });

        orderRoute("order/setPrintNum", (u, o, p) -> {
            o.put("printNum", asLong(o.get("printNum"), 0) + 1);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("num", o.get("printNum"));
            return ok(data);
        });
    }

    /** The order of params "id" as the user sees it: one of the seller's shop, else one the user bought. */
    static Map<String, Object> orderFor(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> o = shopOrder(u, p.get("id"));
        return o != null ? o : OrderRoutes.orderOf(u, p);
    }

    /** The orders of the user's shop (none for a buyer), oldest first. */
    private static List<Map<String, Object>> shopOrders(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        if (asLong(u.get("shopId"), 0) == 0) return out;
        for (Map<String, Object> o : table("orders")) {
            OrderRoutes.normalize(o);
            if (!same(o.get("shopId"), u.get("shopId")) || Boolean.TRUE.equals(o.get("isDelete"))) continue;
            OrderRoutes.expire(o);
            out.add(o);
        }
        return out;
    }

    private static Map<String, Object> shopOrder(Map<String, Object> u, Object id) {
        for (Map<String, Object> o : shopOrders(u)) if (same(o.get("id"), id)) return o;
        return null;
    }

    /**
     * Totals after a line changed: goods, total (with freight and loading); credit above the new
     * total goes back to the buyer's contracts. What an unpaid order asks follows; a paid one keeps
     * what was paid, and the seller refunds the difference (uploadOfflinePayVoucherBySeller).
     */
    private static void reprice(Map<String, Object> o) {
        double goods = 0;
        for (Map<String, Object> l : lines(o)) goods += asDouble(l.get("totalMoney"));
        double total = round(goods + asDouble(o.get("freightMoney")) + asDouble(o.get("stevedoingMoney")));
        o.put("goodsMoney", round(goods));
        o.put("totalMoney", total);
        double over = round(asDouble(o.get("purchaseMoney")) - total);
        Map<String, Object> buyer = find("users", "id", o.get("userId"));
        if (over > 0 && buyer != null) {
            OrderRoutes.giveBackCredit(buyer, o, over);
            o.put("purchaseMoney", total);
        }
        if (!Boolean.TRUE.equals(o.get("isPay"))) o.put("payMoney", OrderRoutes.due(o, text(o.get("payType"))));
    }

    private static void tellBuyer(Map<String, Object> o, String title, String content) {
        MessageRoutes.send(o.get("userId"), title, content, o.get("id"), 0);
    }
}
