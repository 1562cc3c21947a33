// Stand-in for the app's backend, buyer side of buying: the cart, checkout (from the cart
// or buy-now), orders and their actions, payment orders, offline vouchers, evaluations, the user's
// pickup cars and invoice titles, the system pickup points and the shop's receipt codes. Works on
// the tables of BackendServer; seed-order.json adds the cars, invoice titles, pickup points and
// each shop's fees. Money is worked out here: a line costs discountPrice x num (x goodsSpec, the
// weight of one unit, for packageType 1); a shop's total adds its freight and loading fees.
package backend;

import static backend.BackendServer.asLong;
import static backend.BackendServer.blank;
import static backend.BackendServer.copy;
import static backend.BackendServer.error;
import static backend.BackendServer.filter;
import static backend.BackendServer.find;
import static backend.BackendServer.needUser;
import static backend.BackendServer.nextId;
import static backend.BackendServer.ok;
import static backend.BackendServer.relogin;
import static backend.BackendServer.route;
import static backend.BackendServer.same;
import static backend.BackendServer.table;
import static backend.BackendServer.text;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OrderRoutes {

    /** An unpaid online order is cancelled when its hour to pay has passed. */
    static final long PAY_WINDOW_MS = 60L * 60 * 1000;

    private OrderRoutes() {
    }

    /** Every endpoint below needs the user of the token; the handler gets that user row. */
    interface UserHandler {
        Map<String, Object> handle(Map<String, Object> user, Map<String, String> params) throws Exception;
    }

    static void userRoute(String path, UserHandler h) {
        route(path, p -> {
            Map<String, Object> u = needUser(p);
            return u == null ? relogin() : h.handle(CallBuyRoutes.cartOwner(u, p), p);
        });
    }

    static void register() {
        BackendServer.addSeed("seed-order.json");

        // ------------------------------------------------------------ cart
        userRoute("shop_car/getShopCarList", (u, p) -> {
            List<Map<String, Object>> rows = filter("shopCar", "userId", u.get("id"));
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("shopCarList", byShop(rows, u));
            data.put("shopCarMoney", cartMoney(rows));
            return ok(data);
        });

        userRoute("shop_car/deleteShopCar", (u, p) -> {
            int removed = 0;
            for (String id : text(p.get("id")).split(",")) {
                Map<String, Object> row = cartRow(u, id);
                if (row != null && table("shopCar").remove(row)) removed++;
            }
            return removed == 0 ? error("购物车中没有该商品") : ok(new LinkedHashMap<String, Object>());
        });

        userRoute("shop_car/clearShopCar", (u, p) -> {
            table("shopCar").removeAll(filter("shopCar", "userId", u.get("id")));
            return ok(new LinkedHashMap<String, Object>());
        });

        // the money of the lines given by ids (all the user's lines when no ids are sent)
        userRoute("shop_car/getShopCarMoney", (u, p) -> {
            List<Map<String, Object>> rows = blank(p.get("ids")) && blank(p.get("shop_car_ids"))
                    ? filter("shopCar", "userId", u.get("id"))
                    : cartRows(u, blank(p.get("ids")) ? p.get("shop_car_ids") : p.get("ids"));
            return ok(cartMoney(rows));
        });

        userRoute("shop_car/getShopCarSettlement", (u, p) -> settlementAnswer(u, cartRows(u, p.get("shop_car_ids"))));

        // ------------------------------------------------------------ checkout
        userRoute("order/beforeCreateOrder", (u, p) -> settlementAnswer(u, cartRows(u, p.get("shop_car_ids"))));

        userRoute("order/immediatelyBeforeCreateOrder", (u, p) -> {
            Map<String, Object> line = buyNowLine(u, p);
            return line == null ? error("商品规格不存在") : settlementAnswer(u, Collections.singletonList(line));
        });

        userRoute("order/createOrder", (u, p) -> {
            List<Map<String, Object>> rows = cartRows(u, p.get("shop_car_ids"));
            Map<String, Object> answer = createOrders(u, p, rows);
            if (same(answer.get("status"), 200)) table("shopCar").removeAll(rows);
            return answer;
        });

        userRoute("order/immediatelyCreateOrder", (u, p) -> {
            Map<String, Object> line = buyNowLine(u, p);
            return line == null ? error("商品规格不存在") : createOrders(u, p, Collections.singletonList(line));
        });

        userRoute("order/getSysCarList", (u, p) -> ok(list(table("sysCars"))));

        // ------------------------------------------------------------ orders
        userRoute("order/customerGetShopList", (u, p) -> {
            List<Map<String, Object>> shops = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> o : ordersOf(u)) {
                if (!blank(p.get("orderType")) && !same(listType(o), p.get("orderType"))) continue;
                Map<String, Object> shop = find("shops", "id", o.get("shopId"));
                if (shop != null && !shops.contains(shop)) shops.add(shop);
            }
            return ok(list(shops));
        });

        // state is the tab: 0 all, 1 to pay, 2 to ship (incl. to be confirmed), 3 to pick up, 4 done
        userRoute("order/customerOrderList", (u, p) -> {
            List<Long> states = TAB_STATES.get((int) asLong(p.get("state"), 0));
            long shopId = asLong(p.get("shopId"), 0);
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> o : ordersOf(u)) {
                if (!blank(p.get("orderType")) && !same(listType(o), p.get("orderType"))) continue;
                if (shopId != 0 && !same(o.get("shopId"), shopId)) continue;
                if (states != null && !states.contains(asLong(o.get("orderState"), -1))) continue;
                found.add(0, o);
            }
            return ok(BuyerRoutes.page(found, p));
        });

        userRoute("order/orderDetail", (u, p) -> {
            Map<String, Object> o = SellerOrderRoutes.orderFor(u, p);
            return o == null ? error("订单不存在") : ok(entity(o));
        });

        userRoute("order/cancelOrder", (u, p) -> {
            Map<String, Object> o = orderOf(u, p);
            if (o == null) return error("订单不存在");
            if (!inState(o, 0, 2, 21)) return error("该订单不能取消");
            giveBackCredit(u, o, asDouble(o.get("purchaseMoney")));
            if (Boolean.TRUE.equals(o.get("isPay"))) o.put("refundMoney", o.get("payMoney"));
            o.put("orderState", 1L);
            return ok(new LinkedHashMap<String, Object>());
        });

        userRoute("order/deliveryReminder", (u, p) -> {
            Map<String, Object> o = orderOf(u, p);
            if (o == null) return error("订单不存在");
            if (!inState(o, 21)) return error("该订单不在待发货状态");
            o.put("remindNum", asLong(o.get("remindNum"), 0) + 1);
            o.put("remindTime", now());
            return ok(new LinkedHashMap<String, Object>());
        });

        userRoute("order/ReceivingOrder", (u, p) -> {
            Map<String, Object> o = orderOf(u, p);
            if (o == null) return error("订单不存在");
            if (!inState(o, 3, 10, 12)) return error("该订单不在待取货状态");
            o.put("orderState", 4L);
            o.put("successTime", now());
            return ok(new LinkedHashMap<String, Object>());
        });

        userRoute("order/refundLessWeightOrder", (u, p) -> {
            Map<String, Object> o = SellerOrderRoutes.orderFor(u, p);
            if (o == null) return error("订单不存在");
            double money = asDouble(p.get("money"));
            if (!inState(o, 3, 10, 12) || !Boolean.TRUE.equals(o.get("isPay")) || Boolean.TRUE.equals(o.get("isRefund"))) {
                return error("该订单不能申请退款");
            }
            if (money <= 0 || money > asDouble(o.get("payMoney"))) return error("退款金额大于支付金额");
            o.put("isRefund", true);
            o.put("refundMoney", money);
            return ok(new LinkedHashMap<String, Object>());
        });

        // credit orders still to pay: the credit used changes, and so does the amount to pay
        userRoute("order/changePurchaseMoney", (u, p) -> {
            Map<String, Object> o = orderOf(u, p);
            if (o == null) return error("订单不存在");
            if (!inState(o, 0) || !same(o.get("orderType"), 1) || "cash".equals(o.get("payType"))) return error("该订单不能修改信用额度");
            double money = round(asDouble(p.get("purchaseMoney")));
            double old = asDouble(o.get("purchaseMoney"));
            if (money < 0 || money > asDouble(o.get("totalMoney"))) return error("信用额度不能大于总金额");
            if (money - old > credit(u, o.get("shopId"))) return error("可用信用额度不足");
            giveBackCredit(u, o, old);
            useCredit(u, o.get("shopId"), money);
            o.put("purchaseMoney", money);
            o.put("payMoney", due(o, text(o.get("payType"))));
            return ok(new LinkedHashMap<String, Object>());
        });

        // a pay order for the channel: never marks the order paid (the channel's answer would);
        // "cash" switches the order to offline transfer and answers without a channel
        userRoute("order/payOrder", (u, p) -> {
            Map<String, Object> o = orderOf(u, p);
            if (o == null) return error("订单不存在");
            if (!inState(o, 0) || Boolean.TRUE.equals(o.get("isPay"))) return error("该订单不能支付");
            String payWay = text(p.get("payWay"));
            if (!Arrays.asList("weChat", "Alipay", "cash").contains(payWay)) return error("请选择支付方式");
            o.put("payType", payWay);
            o.put("payMoney", due(o, payWay));
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("orderId", o.get("id"));
            if ("cash".equals(payWay)) return ok(data);
            String payNo = UUID.randomUUID().toString().replace("-", "");
            o.put("payNo", payNo);
            data.put("payWay", payWay);
            if ("Alipay".equals(payWay)) {
                // Alipay's app payment expects an order string built and signed by the merchant's
                // server, with app_id, method, a biz_content holding out_trade_no, subject and
                // total_amount, and a sign. This stub sends just those three fields as an unsigned
                // query string, with total_amount written to two decimals.
                data.put("alipayOrderStr", "out_trade_no=" + payNo + "&subject=" + o.get("orderNo") + "&total_amount=" + money(asDouble(o.get("payMoney"))));
            } else {
                // In WeChat Pay, prepayid comes from WeChat's unified order API and paySign signs
                // the request fields with the merchant's key. Here prepayid is "wx" plus the
                // random payNo, noncestr is the first 16 characters of payNo, partnerid is a fixed
                // text, and paySign is only the hex hashCode of payNo joined with payMoney, not a
                // WeChat signature.
                Map<String, Object> req = new LinkedHashMap<String, Object>();
                req.put("partnerid", "stand-in");
                req.put("prepayid", "wx" + payNo);
                req.put("packageX", "Sign=WXPay");
                req.put("noncestr", payNo.substring(0, 16));
                req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                req.put("paySign", Integer.toHexString((payNo + o.get("payMoney")).hashCode()));
                data.put("weChatMinPay", req);
            }
            return ok(data);
        });

        userRoute("order/uploadOfflinePayVoucher", (u, p) -> {
            Map<String, Object> o = orderOf(u, p);
            if (o == null) return error("订单不存在");
            if (!"cash".equals(o.get("payType")) || Boolean.TRUE.equals(o.get("isPay"))) return error("该订单不是待付款的线下转账订单");
            if (blank(p.get("offlinePayVoucher"))) return error("请上传付款凭证");
            o.put("offlinePayVoucher", p.get("offlinePayVoucher"));
            return ok(new LinkedHashMap<String, Object>());
        });

        // one comment per goods of the order, then the order is done
        userRoute("order/addEvaluate", (u, p) -> {
            Map<String, Object> o = orderOf(u, p);
            if (o == null) return error("订单不存在");
            if (!inState(o, 4)) return error("该订单不能评价");
            if (blank(p.get("content"))) return error("请填写评价内容");
            Map<String, Object> comment = null;
            List<Object> done = new ArrayList<Object>();
            for (Map<String, Object> line : lines(o)) {
                if (done.contains(text(line.get("goodId")))) continue;
                done.add(text(line.get("goodId")));
                comment = new LinkedHashMap<String, Object>();
                comment.put("id", nextId("goodsComments"));
                comment.put("goodsId", line.get("goodId"));
                comment.put("userId", u.get("id"));
                comment.put("orderId", o.get("id"));
                comment.put("content", p.get("content"));
                comment.put("score", asDouble(p.get("evaluateLevel")));
                comment.put("image", text(p.get("imageUrl")));
                comment.put("createTime", now());
                table("goodsComments").add(comment);
            }
            o.put("goodsComment", comment);
            o.put("orderState", 100L);
            return ok(new LinkedHashMap<String, Object>());
        });

        // the shop's owner as UserInfoBean: entity (with the receipt codes), shop, detail
        userRoute("user/getShopInfoById", (u, p) -> {
            Map<String, Object> shop = find("shops", "id", p.get("shopId"));
            if (shop == null) return error("店铺不存在");
            Map<String, Object> owner = find("users", "id", shop.get("userId"));
            Map<String, Object> detail = owner == null ? null : find("userDetails", "userId", owner.get("id"));
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("entity", owner == null ? new LinkedHashMap<String, Object>() : copy(owner, "password", "token", "deviceType", "deviceToken"));
            data.put("shop", shop);
            data.put("detail", detail == null ? new LinkedHashMap<String, Object>() : detail);
            return ok(data);
        });

        // ------------------------------------------------------------ pickup cars, invoice titles
        userRoute("user-car/getUserCarList", (u, p) -> ok(entity(filter("userCars", "userId", u.get("id")))));
        userRoute("user-car/getDefaultCar", (u, p) -> ok(entity(defaultOf("userCars", u))));
        userRoute("user-car/addUserCar", (u, p) -> saveCar(u, p, null));
        userRoute("user-car/editUserCar", (u, p) -> {
            Map<String, Object> car = owned("userCars", u, p.get("id"));
            return car == null ? error("车辆不存在") : saveCar(u, p, car);
        });
        userRoute("user-car/deleteUserCar", (u, p) -> remove("userCars", u, p.get("id"), "车辆不存在"));
        userRoute("user-car/setDefaultCar", (u, p) -> setDefault("userCars", u, p.get("id"), "车辆不存在"));

        userRoute("user-invoice/getUserInvoice", (u, p) -> ok(entity(filter("userInvoices", "userId", u.get("id")))));
        userRoute("user-invoice/getDefaultInvoice", (u, p) -> ok(entity(defaultOf("userInvoices", u))));
        userRoute("user-invoice/addUserInvoice", (u, p) -> {
            if (blank(p.get("title"))) return error("请输入发票抬头");
            if (blank(p.get("dutyParagraph"))) return error("请输入税号");
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("id", nextId("userInvoices"));
            row.put("userId", u.get("id"));
            row.put("title", p.get("title").trim());
            row.put("dutyParagraph", p.get("dutyParagraph").trim());
            row.put("isDefault", filter("userInvoices", "userId", u.get("id")).isEmpty() ? 1L : 0L);
            table("userInvoices").add(row);
            return ok(new LinkedHashMap<String, Object>());
        });
        userRoute("user-invoice/deleteUserInvoice", (u, p) -> remove("userInvoices", u, p.get("id"), "发票抬头不存在"));
        userRoute("user-invoice/setDefaultInvoice", (u, p) -> setDefault("userInvoices", u, p.get("id"), "发票抬头不存在"));
    }

    private static final Map<Integer, List<Long>> TAB_STATES = new LinkedHashMap<Integer, List<Long>>();

    static {
        TAB_STATES.put(1, Arrays.asList(0L));
        TAB_STATES.put(2, Arrays.asList(2L, 21L));
        TAB_STATES.put(3, Arrays.asList(3L, 10L, 12L));
        TAB_STATES.put(4, Arrays.asList(4L, 100L));
    }

    // ---------------------------------------------------------------- cart and money

    static Map<String, Object> cartRow(Map<String, Object> u, Object id) {
        Map<String, Object> row = find("shopCar", "id", text(id));
        return row != null && same(row.get("userId"), u.get("id")) ? row : null;
    }

    /** The user's cart rows of the comma-joined ids, in cart order. */
    static List<Map<String, Object>> cartRows(Map<String, Object> u, String ids) {
        List<String> wanted = Arrays.asList(text(ids).split(","));
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : filter("shopCar", "userId", u.get("id"))) {
            if (wanted.contains(text(row.get("id")))) rows.add(row);
        }
        return rows;
    }

    /** A cart-like line for buy-now (id 0: no cart row). */
    private static Map<String, Object> buyNowLine(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> spec = find("goodsSpecs", "id", p.get("goodsSpecId"));
        if (spec == null) return null;
        Map<String, Object> line = new LinkedHashMap<String, Object>();
        line.put("id", 0L);
        line.put("userId", u.get("id"));
        line.put("goodsId", spec.get("goodId"));
        line.put("goodsSpecsId", spec.get("id"));
        line.put("num", Math.max(1, asLong(p.get("num"), 1)));
        return line;
    }

    /** ShopCarProductBean of a cart row: the goods and spec it names, priced now. */
    private static Map<String, Object> product(Map<String, Object> row) {
        Map<String, Object> spec = find("goodsSpecs", "id", row.get("goodsSpecsId"));
        Map<String, Object> goods = find("goods", "id", row.get("goodsId"));
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", row.get("id"));
        bean.put("goodsId", row.get("goodsId"));
        bean.put("goodsSpecsId", row.get("goodsSpecsId"));
        bean.put("image", goods == null ? "" : goods.get("image"));
        bean.put("title", goods == null ? "" : goods.get("title"));
        bean.put("unit", spec == null ? "" : spec.get("unit"));
        bean.put("packageType", packageType(spec, goods));
        bean.put("goodsSpec", goodsSpec(spec));
        // a line of the seller's helper cart (CallBuyRoutes) may carry the price and weight the seller set
        bean.put("specsDiscountPrice", row.get("money") != null ? asDouble(row.get("money")) : spec == null ? 0.0 : asDouble(spec.get("discountPrice")));
        bean.put("num", row.get("num"));
        bean.put("addLadder", spec == null ? 1L : spec.get("addLadder"));
        bean.put("goodsWeight", row.get("goodsWeight") != null ? asDouble(row.get("goodsWeight")) : round(goodsSpec(spec) * asLong(row.get("num"), 0)));
        if (row.get("goodsWeight") != null) bean.put("goodsSpec", asDouble(row.get("goodsWeight")) / Math.max(1, asLong(row.get("num"), 1)));
        bean.put("tempMoney", lineMoney(bean));
        return bean;
    }

    private static long packageType(Map<String, Object> spec, Map<String, Object> goods) {
        if (spec != null && spec.get("packageType") != null) return asLong(spec.get("packageType"), 0);
        return goods == null ? 0 : asLong(goods.get("packageType"), 0);
    }

    /** Weight (斤) of one unit of a spec sold by weight: the spec's own, else seed-order.json's specWeights. */
    static double goodsSpec(Map<String, Object> spec) {
        if (spec == null) return 0;
        if (spec.get("goodsSpec") != null) return asDouble(spec.get("goodsSpec"));
        Map<String, Object> w = find("specWeights", "goodsSpecsId", spec.get("id"));
        return w == null ? 1 : asDouble(w.get("goodsSpec"));
    }

    /** discountPrice x num, and x goodsSpec for goods sold by weight (packageType 1). */
    static double lineMoney(Map<String, Object> product) {
        double money = asDouble(product.get("specsDiscountPrice")) * asLong(product.get("num"), 0);
        if (asLong(product.get("packageType"), 0) == 1) money *= asDouble(product.get("goodsSpec"));
        return round(money);
    }

    private static Map<String, Object> fees(Object shopId) {
        Map<String, Object> f = find("shopFees", "shopId", shopId);
        return f == null ? new LinkedHashMap<String, Object>() : f;
    }

    /** ShopCarListBean per shop, in the order the shops first appear. */
    static List<Map<String, Object>> byShop(List<Map<String, Object>> rows, Map<String, Object> u) {
        Map<String, Map<String, Object>> shops = new LinkedHashMap<String, Map<String, Object>>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> goods = find("goods", "id", row.get("goodsId"));
            Object shopId = goods == null ? 0 : goods.get("shopId");
            Map<String, Object> group = shops.get(text(shopId));
            if (group == null) {
                Map<String, Object> shop = find("shops", "id", shopId);
                Map<String, Object> bean = new LinkedHashMap<String, Object>();
                bean.put("id", shopId);
                bean.put("shopName", shop == null ? "" : shop.get("shopName"));
                bean.put("logo", shop == null ? "" : shop.get("logo"));
                group = new LinkedHashMap<String, Object>();
                group.put("shop", bean);
                group.put("shopCarList", new ArrayList<Map<String, Object>>());
                shops.put(text(shopId), group);
            }
            lineList(group).add(product(row));
        }
        for (Map<String, Object> group : shops.values()) {
            Map<String, Object> shop = asMap(group.get("shop"));
            Map<String, Object> f = fees(shop.get("id"));
            double goods = 0;
            for (Map<String, Object> line : lineList(group)) goods += lineMoney(line);
            shop.put("goodsMoney", round(goods));
            shop.put("freightMoney", asDouble(f.get("freightMoney")));
            shop.put("stevedoingMoney", asDouble(f.get("stevedoingMoney")));
            shop.put("preferentialMoney", asDouble(f.get("preferentialMoney")));
            shop.put("totalMoney", round(goods + asDouble(f.get("freightMoney")) + asDouble(f.get("stevedoingMoney"))));
            shop.put("purchase", credit(u, shop.get("id")));
        }
        return new ArrayList<Map<String, Object>>(shops.values());
    }

    private static Map<String, Object> cartMoney(List<Map<String, Object>> rows) {
        double goods = 0;
        double freight = 0;
        List<String> shops = new ArrayList<String>();
        for (Map<String, Object> row : rows) {
            goods += lineMoney(product(row));
            Map<String, Object> g = find("goods", "id", row.get("goodsId"));
            String shopId = g == null ? "0" : text(g.get("shopId"));
            if (!shops.contains(shopId)) {
                shops.add(shopId);
                freight += asDouble(fees(shopId).get("freightMoney"));
            }
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("allMoney", round(goods));
        m.put("freightMoney", round(freight));
        return m;
    }

    /** OrderSettlementBean of the lines: default car and invoice title, first pickup point, shops, total. */
    private static Map<String, Object> settlementAnswer(Map<String, Object> u, List<Map<String, Object>> rows) {
        if (rows.isEmpty()) return error("请选择要结算的商品");
        List<Map<String, Object>> shops = byShop(rows, u);
        double total = 0;
        for (Map<String, Object> group : shops) total += asDouble(asMap(group.get("shop")).get("totalMoney"));
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("usercar", defaultOf("userCars", u));
        data.put("userInvoice", defaultOf("userInvoices", u));
        data.put("sysCar", table("sysCars").isEmpty() ? null : table("sysCars").get(0));
        data.put("shopCarList", shops);
        data.put("totalMoney", round(total));
        return ok(data);
    }

    // ---------------------------------------------------------------- creating orders

    /** One order per shop of the lines; answers CreateOrderBean (orderId 0 when several were made). */
    static Map<String, Object> createOrders(Map<String, Object> u, Map<String, String> p, List<Map<String, Object>> rows) {
        if (rows.isEmpty()) return error("请选择要结算的商品");
        String payWay = text(p.get("payWay"));
        if (!Arrays.asList("weChat", "Alipay", "cash").contains(payWay)) return error("请选择支付方式");
        Map<String, Object> car = owned("userCars", u, p.get("user_Car_Id"));
        if (car == null) return error("请选择用户车辆");
        Map<String, Object> invoice = null;
        if (same(p.get("isInvoice"), 1)) {
            invoice = owned("userInvoices", u, p.get("user_Invoice_Id"));
            if (invoice == null) return error("请选择发票抬头");
        }
        Map<String, Object> sysCar = blank(p.get("sys_Car_Id")) ? null : find("sysCars", "id", p.get("sys_Car_Id"));
        Map<String, Double> creditUse = new LinkedHashMap<String, Double>();
        if (!blank(p.get("purchaseList"))) {
            List<Map<String, Object>> uses = BackendServer.GSON.fromJson(p.get("purchaseList"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            for (Map<String, Object> use : uses) creditUse.put(text(use.get("shopId")), round(asDouble(use.get("useMoney"))));
        }
        List<Map<String, Object>> shops = byShop(rows, u);
        for (Map<String, Object> group : shops) {
            Map<String, Object> shop = asMap(group.get("shop"));
            Double use = creditUse.get(text(shop.get("id")));
            if (use != null && use > asDouble(shop.get("totalMoney"))) return error("最多可用" + shop.get("totalMoney") + "元");
            if (use != null && use > asDouble(shop.get("purchase"))) return error("可用信用额度不足");
            for (Map<String, Object> line : lineList(group)) {
                Map<String, Object> spec = find("goodsSpecs", "id", line.get("goodsSpecsId"));
                if (spec == null) return error("商品规格不存在");
                if (asLong(line.get("num"), 0) > asLong(spec.get("allStock"), 0)) return error(line.get("title") + "库存不足");
            }
        }
        long firstId = 0;
        for (Map<String, Object> group : shops) {
            Map<String, Object> shop = asMap(group.get("shop"));
            Double use = creditUse.get(text(shop.get("id")));
            Map<String, Object> o = new LinkedHashMap<String, Object>();
            o.put("id", nextId("orders"));
            o.put("orderNo", "MCB" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.get("id"));
            o.put("userId", u.get("id"));
            o.put("buyerNickName", u.get("nickName"));
            o.put("shopId", shop.get("id"));
            o.put("shopName", shop.get("shopName"));
            o.put("logo", shop.get("logo"));
            o.put("orderType", use != null && use > 0 ? 1L : 0L);
            o.put("payType", payWay);
            o.put("isPay", false);
            o.put("isRefund", false);
            o.put("isDelete", false);
            o.put("createTime", now());
            o.put("payTime", "");
            o.put("deliveryTime", "");
            o.put("successTime", "");
            o.put("goodsMoney", shop.get("goodsMoney"));
            o.put("freightMoney", shop.get("freightMoney"));
            o.put("stevedoingMoney", shop.get("stevedoingMoney"));
            o.put("channelMoney", 0.0);
            o.put("totalMoney", shop.get("totalMoney"));
            o.put("purchaseMoney", use == null ? 0.0 : use);
            o.put("preferentialMoney", shop.get("preferentialMoney"));
            o.put("isChangMoney", 0L);
            o.put("changeRefundMoney", 0.0);
            o.put("refundMoney", 0.0);
            o.put("haveMoneyOrder", 1L);
            o.put("printNum", 0L);
            o.put("userAllPurchase", round(asDouble(shop.get("purchase"))));
            o.put("remark", text(p.get("remark")));
            o.put("offlinePayVoucher", null);
            o.put("offlinePayVoucherBySeller", null);
            o.put("isInvoice", invoice == null ? 0L : 1L);
            o.put("orderUserCar", copy(car, "userId"));
            o.put("orderSysCar", sysCar);
            o.put("orderInvoice", invoice == null ? null : copy(invoice, "userId"));
            List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> product : lineList(group)) {
                Map<String, Object> spec = find("goodsSpecs", "id", product.get("goodsSpecsId"));
                Map<String, Object> line = new LinkedHashMap<String, Object>();
                line.put("id", lines.size() + 1L);
                line.put("orderSubId", o.get("id"));
                line.put("goodId", product.get("goodsId"));
                line.put("goodSpecsId", product.get("goodsSpecsId"));
                line.put("title", product.get("title"));
                line.put("image", product.get("image"));
                line.put("unit", product.get("unit"));
                line.put("price", asDouble(spec.get("price")));
                line.put("discountPrice", product.get("specsDiscountPrice"));
                line.put("num", product.get("num"));
                line.put("addLadder", product.get("addLadder"));
                line.put("packageType", product.get("packageType"));
                line.put("goodsSpec", product.get("goodsSpec"));
                line.put("goodsWeight", product.get("goodsWeight"));
                line.put("totalMoney", lineMoney(product));
                lines.add(line);
                spec.put("allStock", asLong(spec.get("allStock"), 0) - asLong(product.get("num"), 0));
                Map<String, Object> goods = find("goods", "id", product.get("goodsId"));
                if (goods != null) goods.put("saleNum", asLong(goods.get("saleNum"), 0) + asLong(product.get("num"), 0));
            }
            o.put("orderGoodsSpecsList", lines);
            useCredit(u, shop.get("id"), asDouble(o.get("purchaseMoney")));
            o.put("payMoney", due(o, payWay));
            // all paid by credit: the seller confirms it; else it waits for the payment
            if (asDouble(o.get("payMoney")) <= 0) {
                o.put("isPay", true);
                o.put("payTime", now());
                o.put("orderState", 2L);
            } else {
                o.put("orderState", 0L);
            }
            table("orders").add(o);
            MessageRoutes.send(u.get("id"), "订单提交成功", "您的订单" + o.get("orderNo") + "已提交，请尽快付款", o.get("id"), 0);
            Map<String, Object> seller = find("users", "shopId", shop.get("id"));
            if (seller != null) MessageRoutes.send(seller.get("id"), "新订单提醒", "您有新的订单" + o.get("orderNo") + "，请及时处理", o.get("id"), 0);
            if (firstId == 0) firstId = asLong(o.get("id"), 0);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("orderId", shops.size() == 1 ? firstId : 0L);
        data.put("payWay", null);
        return ok(data);
    }

    /**
     * What is left to pay: total - credit - discount; the shop's discount counts when the
     * amount was changed by the seller (isChangMoney 1), or for online payment without credit.
     */
    static double due(Map<String, Object> o, String payWay) {
        double purchase = asDouble(o.get("purchaseMoney"));
        boolean discount = same(o.get("isChangMoney"), 1) || (!"cash".equals(payWay) && purchase <= 0);
        return round(Math.max(0, asDouble(o.get("totalMoney")) - purchase - (discount ? asDouble(o.get("preferentialMoney")) : 0)));
    }

    // ---------------------------------------------------------------- credit (the contracts)

    /** Credit the user has left with the shop: money - useMoney of the running (state 4) contracts. */
    static double credit(Map<String, Object> u, Object shopId) {
        double left = 0;
        for (Map<String, Object> c : filter("purchases", "userId", u.get("id"))) {
            if (same(c.get("shopId"), shopId) && same(c.get("state"), 4)) left += asDouble(c.get("money")) - asDouble(c.get("useMoney"));
        }
        return round(left);
    }

    private static void useCredit(Map<String, Object> u, Object shopId, double money) {
        for (Map<String, Object> c : filter("purchases", "userId", u.get("id"))) {
            if (money <= 0) return;
            if (!same(c.get("shopId"), shopId) || !same(c.get("state"), 4)) continue;
            double take = Math.min(money, asDouble(c.get("money")) - asDouble(c.get("useMoney")));
            c.put("useMoney", round(asDouble(c.get("useMoney")) + take));
            money -= take;
        }
    }

    static void giveBackCredit(Map<String, Object> u, Map<String, Object> o, double money) {
        for (Map<String, Object> c : filter("purchases", "userId", u.get("id"))) {
            if (money <= 0) return;
            if (!same(c.get("shopId"), o.get("shopId")) || !same(c.get("state"), 4)) continue;
            double back = Math.min(money, asDouble(c.get("useMoney")));
            c.put("useMoney", round(asDouble(c.get("useMoney")) - back));
            money -= back;
        }
    }

    // ---------------------------------------------------------------- orders

    /** The user's orders, oldest first; unpaid online orders past their hour to pay are cancelled. */
    static List<Map<String, Object>> ordersOf(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> o : table("orders")) {
            normalize(o);
            if (!same(o.get("userId"), u.get("id")) || Boolean.TRUE.equals(o.get("isDelete"))) continue;
            expire(o);
            out.add(o);
        }
        return out;
    }

    static Map<String, Object> orderOf(Map<String, Object> u, Map<String, String> p) {
        for (Map<String, Object> o : ordersOf(u)) if (same(o.get("id"), p.get("id"))) return o;
        return null;
    }

    static void expire(Map<String, Object> o) {
        if (!inState(o, 0) || Boolean.TRUE.equals(o.get("isPay")) || same(o.get("orderType"), 2)) return;
        if (!"weChat".equals(o.get("payType")) && !"Alipay".equals(o.get("payType"))) return;
        try {
            long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(o.get("createTime"))).getTime();
            if (System.currentTimeMillis() - created > PAY_WINDOW_MS) o.put("orderState", 1L);
        } catch (java.text.ParseException ignored) {
            // an order without a readable time keeps its state
        }
    }

    /**
     * seed.json's order rows name the buyer buyerId, the state state, the total totalPrice and the
     * lines items; they get the names of the app's order beans here (once).
     */
    static void normalize(Map<String, Object> o) {
        if (o.containsKey("orderState")) return;
        Map<String, Object> shop = find("shops", "id", o.get("shopId"));
        double total = asDouble(o.get("totalPrice"));
        o.put("userId", o.get("buyerId"));
        o.put("orderState", o.get("state"));
        o.put("orderType", 0L);
        o.put("payType", o.get("payType") instanceof String ? o.get("payType") : "unKnow");
        o.put("shopName", shop == null ? "" : shop.get("shopName"));
        o.put("logo", shop == null ? "" : shop.get("logo"));
        o.put("goodsMoney", total);
        o.put("totalMoney", total);
        o.put("payMoney", total);
        o.put("isPay", false);
        o.put("isRefund", false);
        o.put("haveMoneyOrder", 1L);
        List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
        Object items = o.get("items");
        if (items instanceof List) {
            for (Object i : (List<?>) items) {
                Map<String, Object> item = asMap(i);
                Map<String, Object> line = new LinkedHashMap<String, Object>();
                line.put("id", lines.size() + 1L);
                line.put("orderSubId", o.get("id"));
                line.put("goodId", item.get("goodsId"));
                line.put("goodSpecsId", item.get("specsId"));
                line.put("title", item.get("goodsName"));
                line.put("unit", item.get("specsName"));
                line.put("price", item.get("price"));
                line.put("discountPrice", item.get("price"));
                line.put("num", item.get("num"));
                line.put("totalMoney", round(asDouble(item.get("price")) * asLong(item.get("num"), 0)));
                lines.add(line);
            }
        }
        o.put("orderGoodsSpecsList", lines);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Map<String, Object> o) {
        Object l = o.get("orderGoodsSpecsList");
        return l instanceof List ? (List<Map<String, Object>>) l : new ArrayList<Map<String, Object>>();
    }

    /** Help-buy orders (orderType 2, CallBuyRoutes) are listed with the buyer's cash orders. */
    private static Object listType(Map<String, Object> o) {
        return same(o.get("orderType"), 2) ? (Object) 0L : o.get("orderType");
    }

    static boolean inState(Map<String, Object> o, long... states) {
        for (long s : states) if (same(o.get("orderState"), s)) return true;
        return false;
    }

    // ---------------------------------------------------------------- cars and invoice titles

    private static Map<String, Object> owned(String tableName, Map<String, Object> u, Object id) {
        if (blank(text(id))) return null;
        Map<String, Object> row = find(tableName, "id", text(id));
        return row != null && same(row.get("userId"), u.get("id")) ? row : null;
    }

    /** The user's default row of the table, else the first, else null. */
    static Map<String, Object> defaultOf(String tableName, Map<String, Object> u) {
        List<Map<String, Object>> rows = filter(tableName, "userId", u.get("id"));
        for (Map<String, Object> row : rows) if (isDefault(row)) return row;
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** userCars keep isDefault as a boolean (PickerBean), userInvoices as 1/0 (InvoiceBean). */
    private static boolean isDefault(Map<String, Object> row) {
        return Boolean.TRUE.equals(row.get("isDefault")) || same(row.get("isDefault"), 1);
    }

    private static Map<String, Object> saveCar(Map<String, Object> u, Map<String, String> p, Map<String, Object> car) {
        if (blank(p.get("name"))) return error("请输入提货人姓名");
        if (!text(p.get("mobile")).matches("^1\\d{10}$")) return error("请填写正确手机号");
        if (blank(p.get("carNo"))) return error("请输入车牌号");
        if (car == null) {
            car = new LinkedHashMap<String, Object>();
            car.put("id", nextId("userCars"));
            car.put("userId", u.get("id"));
            car.put("isDefault", filter("userCars", "userId", u.get("id")).isEmpty());
            table("userCars").add(car);
        }
        car.put("name", p.get("name").trim());
        car.put("mobile", text(p.get("mobile")));
        car.put("carNo", p.get("carNo").trim());
        return ok(new LinkedHashMap<String, Object>());
    }

    private static Map<String, Object> remove(String tableName, Map<String, Object> u, Object id, String missing) {
        Map<String, Object> row = owned(tableName, u, id);
        if (row == null) return error(missing);
        table(tableName).remove(row);
        if (isDefault(row)) {
            List<Map<String, Object>> rest = filter(tableName, "userId", u.get("id"));
            if (!rest.isEmpty()) setDefault(tableName, u, rest.get(0).get("id"), missing);
        }
        return ok(new LinkedHashMap<String, Object>());
    }

    private static Map<String, Object> setDefault(String tableName, Map<String, Object> u, Object id, String missing) {
        Map<String, Object> chosen = owned(tableName, u, id);
        if (chosen == null) return error(missing);
        boolean flag = "userCars".equals(tableName);
        for (Map<String, Object> row : filter(tableName, "userId", u.get("id"))) {
            boolean on = row == chosen;
            row.put("isDefault", flag ? (Object) on : (Object) (on ? 1L : 0L));
        }
        return ok(new LinkedHashMap<String, Object>());
    }

    // ---------------------------------------------------------------- small helpers

    static double asDouble(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(text(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static String money(double money) {
        return String.format("%.2f", money);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lineList(Map<String, Object> group) {
        return (List<Map<String, Object>>) group.get("shopCarList");
    }

    private static Map<String, Object> asMap(Object o) {
        return BackendServer.asMap(o);
    }

    static Map<String, Object> list(List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("list", rows);
        return data;
    }

    static Map<String, Object> entity(Object value) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("entity", value);
        return data;
    }
}
