// Stand-in for the app's backend, the seller's buyers and call-buy: the shop's buyer list
// (table shopUsers: shopId, userId, remark), finding and adding buyers, their cars and detail, the
// seller's helper cart and the order the seller places for a buyer. The helper cart (isHelper=1)
// is kept in shopCar under an owner key of its own ("helper" + the seller's id), apart from any
// cart of the seller's own; a line there may carry the price (money) and weight the seller set.
// seed-callbuy.json adds two more buyers and the seeded shop's buyer list.
package backend;

import static backend.BackendServer.asLong;
import static backend.BackendServer.blank;
import static backend.BackendServer.envelope;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CallBuyRoutes {

    private static final long DAYS_30_MS = 30L * 24 * 60 * 60 * 1000;

    private CallBuyRoutes() {
    }

    /** Every endpoint below is the seller's: the handler gets the seller and the shop. */
    private interface ShopHandler {
        Map<String, Object> handle(Map<String, Object> seller, Map<String, Object> shop, Map<String, String> params) throws Exception;
    }

    private static void shopRoute(String path, ShopHandler h) {
        route(path, p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> shop = find("shops", "id", u.get("shopId"));
            return shop == null ? error("您还没有店铺") : h.handle(u, shop, p);
        });
    }

    /** Whose cart a /shop_car call works on: the seller's helper cart when isHelper=1, else the user's own. */
    static Map<String, Object> cartOwner(Map<String, Object> u, Map<String, String> p) {
        return same(p.get("isHelper"), 1) ? helperCart(u) : u;
    }

    private static Map<String, Object> helperCart(Map<String, Object> seller) {
        Map<String, Object> owner = new LinkedHashMap<String, Object>();
        owner.put("id", "helper" + text(seller.get("id")));
        return owner;
    }

    static void register() {
        BackendServer.addSeed("seed-callbuy.json");

        // ------------------------------------------------------------ the shop's buyers
        shopRoute("shop_user/getUserList", (u, shop, p) -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> row : filter("shopUsers", "shopId", shop.get("id"))) {
                Map<String, Object> buyer = find("users", "id", row.get("userId"));
                if (buyer == null || (!blank(p.get("mobile")) && !same(buyer.get("mobile"), p.get("mobile")))) continue;
                found.add(buyerBean(buyer, row));
            }
            return ok(list(found));
        });

        // buyers who ordered from the shop in the last 30 days, newest order first
        shopRoute("shop_user/getLast30DayUserList", (u, shop, p) -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> buyer : filter("users", "userType", 0)) {
                String last = "";
                for (Map<String, Object> o : OrderRoutes.ordersOf(buyer)) {
                    String created = text(o.get("createTime"));
                    if (same(o.get("shopId"), shop.get("id")) && recent(created) && created.compareTo(last) > 0) last = created;
                }
                if (last.isEmpty()) continue;
                Map<String, Object> bean = buyerBean(buyer, shopUser(shop, buyer.get("id")));
                bean.put("lastOrderTime", last);
                found.add(bean);
            }
            found.sort((a, b) -> text(b.get("lastOrderTime")).compareTo(text(a.get("lastOrderTime"))));
            return ok(list(found));
        });

        shopRoute("shop_user/getShopUserByMobile", (u, shop, p) -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> buyer : filter("users", "mobile", text(p.get("mobile")))) {
                if (same(buyer.get("userType"), 0)) found.add(buyerBean(buyer, shopUser(shop, buyer.get("id"))));
            }
            return ok(list(found));
        });

        shopRoute("shop_user/addShopUser", (u, shop, p) -> {
            Map<String, Object> buyer = find("users", "id", p.get("userId"));
            if (buyer == null || !same(buyer.get("userType"), 0)) return error("买家不存在");
            if (shopUser(shop, buyer.get("id")) != null) return error("该买家已添加");
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("id", nextId("shopUsers"));
            row.put("shopId", shop.get("id"));
            row.put("userId", buyer.get("id"));
            row.put("remark", "");
            table("shopUsers").add(row);
            return ok(list(Collections.singletonList(buyerBean(buyer, row))));
        });

        shopRoute("shop_user/deleteShopUser", (u, shop, p) -> {
            Map<String, Object> row = shopUser(shop, p.get("userId"));
            if (row == null) return error("该买家不在买家列表中");
            table("shopUsers").remove(row);
            return ok(new LinkedHashMap<String, Object>());
        });

        shopRoute("shop_user/editUserRemark", (u, shop, p) -> {
            Map<String, Object> row = shopUser(shop, p.get("userId"));
            if (row == null) return error("请先添加该买家");
            row.put("remark", text(p.get("remark")));
            return ok(new LinkedHashMap<String, Object>());
        });

        // the buyer with the counts and orders of this shop (newest first)
        shopRoute("shop_user/getCustomerDetail", (u, shop, p) -> {
            Map<String, Object> buyer = find("users", "id", p.get("userId"));
            if (buyer == null || !same(buyer.get("userType"), 0)) return error("买家不存在");
            Map<String, Object> bean = buyerBean(buyer, shopUser(shop, buyer.get("id")));
            List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
            long noPay = 0;
            for (Map<String, Object> o : OrderRoutes.ordersOf(buyer)) {
                if (!same(o.get("shopId"), shop.get("id"))) continue;
                orders.add(0, o);
                if (same(o.get("orderState"), 0) && !Boolean.TRUE.equals(o.get("isPay"))) noPay++;
            }
            bean.put("orderCount", orders.size());
            bean.put("noPayCount", noPay);
            bean.put("orderSubList", orders);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("entity", bean);
            return ok(data);
        });

        shopRoute("shop_user/getCustomerCarList", (u, shop, p) -> {
            Map<String, Object> buyer = find("users", "id", p.get("userId"));
            if (buyer == null) return error("买家不存在");
            return ok(list(filter("userCars", "userId", buyer.get("id"))));
        });

        // ------------------------------------------------------------ the helper cart
        shopRoute("shop_car/changeShopCarMoney", (u, shop, p) -> {
            Map<String, Object> row = OrderRoutes.cartRow(helperCart(u), p.get("id"));
            if (row == null) return error("购物车中没有该商品");
            double money = OrderRoutes.asDouble(p.get("money"));
            if (money <= 0) return error("请输入正确的金额");
            row.put("money", OrderRoutes.round(money));
            return ok(new LinkedHashMap<String, Object>());
        });

        shopRoute("shop_car/changeShopCarGoodsWeight", (u, shop, p) -> {
            Map<String, Object> row = OrderRoutes.cartRow(helperCart(u), p.get("id"));
            if (row == null) return error("购物车中没有该商品");
            double weight = OrderRoutes.asDouble(p.get("goodsWeight"));
            if (weight <= 0) return error("请输入正确的重量");
            row.put("goodsWeight", OrderRoutes.round(weight));
            return ok(new LinkedHashMap<String, Object>());
        });

        // ------------------------------------------------------------ the order for a buyer
        // An order of the buyer (orderType 2) from the helper cart's lines, made as the buyer's own
        // checkout makes one; with haveMoneyOrder 0 it has no amount to pay yet and waits to be
        // shipped; allowCredit=1 pays it from the buyer's credit with the shop (499 if short).
        shopRoute("order/createOrderHelpBuyers", (u, shop, p) -> {
            Map<String, Object> buyer = find("users", "id", p.get("buyer_user_id"));
            if (buyer == null || !same(buyer.get("userType"), 0)) return error("请选择买家和取货车辆");
            List<Map<String, Object>> rows = OrderRoutes.cartRows(helperCart(u), p.get("shop_car_ids"));
            if (rows.isEmpty()) return error("请选择商品");
            for (Map<String, Object> row : rows) {
                Map<String, Object> goods = find("goods", "id", row.get("goodsId"));
                if (goods == null || !same(goods.get("shopId"), shop.get("id"))) return error("只能选择本店的商品");
            }
            boolean money = !same(p.get("haveMoneyOrder"), 0);
            Map<String, String> checkout = new LinkedHashMap<String, String>();
            checkout.put("payWay", "cash");
            checkout.put("user_Car_Id", text(p.get("user_Car_Id")));
            checkout.put("sys_Car_Id", text(p.get("sysCarId")));
            // the order costs what the seller's settlement shows: goods and freight, no loading fee
            Map<String, Object> fees = BackendServer.asMap(OrderRoutes.byShop(rows, buyer).get(0).get("shop"));
            double total = OrderRoutes.round(OrderRoutes.asDouble(fees.get("goodsMoney")) + OrderRoutes.asDouble(fees.get("freightMoney")));
            if (money && same(p.get("allowCredit"), 1)) {
                if (OrderRoutes.credit(buyer, shop.get("id")) < total) return envelope(499, "该买家可用赊销额度不足", null);
                checkout.put("purchaseList", "[{\"shopId\":" + text(shop.get("id")) + ",\"useMoney\":" + total + "}]");
            }
            Map<String, Object> answer = OrderRoutes.createOrders(buyer, checkout, rows);
            if (!same(answer.get("status"), 200)) return answer;
            table("shopCar").removeAll(rows);
            Map<String, Object> o = find("orders", "id", BackendServer.asMap(answer.get("data")).get("orderId"));
            o.put("orderType", 2L);
            o.put("payType", "unKnow");
            o.put("haveMoneyOrder", money ? 1L : 0L);
            o.put("childId", asLong(p.get("childId"), 0));
            o.put("stevedoingMoney", 0.0);
            o.put("totalMoney", total);
            o.put("payMoney", OrderRoutes.due(o, "cash"));
            if (OrderRoutes.asDouble(o.get("payMoney")) <= 0) {
                o.put("isPay", true);
                o.put("payTime", o.get("createTime"));
            }
            if (!money || Boolean.TRUE.equals(o.get("isPay"))) o.put("orderState", 21L);
            return ok(list(Collections.singletonList(shop)));
        });
    }

    private static Map<String, Object> shopUser(Map<String, Object> shop, Object userId) {
        for (Map<String, Object> row : filter("shopUsers", "shopId", shop.get("id"))) {
            if (same(row.get("userId"), userId)) return row;
        }
        return null;
    }

    /** CallBuyBuyerBean: the buyer (id = the user's id) with the shop's remark and the default car. */
    private static Map<String, Object> buyerBean(Map<String, Object> buyer, Map<String, Object> shopUser) {
        Map<String, Object> city = find("cities", "id", buyer.get("cityId"));
        Map<String, Object> car = OrderRoutes.defaultOf("userCars", buyer);
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", buyer.get("id"));
        bean.put("nickName", buyer.get("nickName"));
        bean.put("headImage", buyer.get("headImage"));
        bean.put("mobile", buyer.get("mobile"));
        bean.put("userLevel", buyer.get("userLevel"));
        bean.put("cityName", city == null ? "" : city.get("name"));
        bean.put("remark", shopUser == null ? "" : text(shopUser.get("remark")));
        bean.put("isAdd", shopUser != null);
        bean.put("carNo", car == null ? "" : car.get("carNo"));
        bean.put("user_Car_Id", car == null ? 0L : car.get("id"));
        return bean;
    }

    private static boolean recent(String time) {
        try {
            return System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() <= DAYS_30_MS;
        } catch (ParseException e) {
            return false;
        }
    }

    private static Map<String, Object> list(List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("list", rows);
        return data;
    }
}
