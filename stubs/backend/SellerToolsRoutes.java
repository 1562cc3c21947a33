// Stand-in for the app's backend, the seller's tools: the pocket book (one book per
// truckload, its goods rows and fees), sales statistics, funds and invoice requests worked out
// from the shop's rows of the "orders" table (OrderRoutes), and the market bulletins.
// seed-seller-tools.json adds a pocket-book entry of the seeded seller.
package backend;

import static backend.BackendServer.asLong;
import static backend.BackendServer.blank;
import static backend.BackendServer.copy;
import static backend.BackendServer.error;
import static backend.BackendServer.filter;
import static backend.BackendServer.find;
import static backend.BackendServer.nextId;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;
import static backend.BackendServer.same;
import static backend.BackendServer.table;
import static backend.BackendServer.text;
import static backend.OrderRoutes.userRoute;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SellerToolsRoutes {

    private SellerToolsRoutes() {
    }

    static void register() {
        BackendServer.addSeed("seed-seller-tools.json");

        // ------------------------------------------------------------ pocket book
        // goodList is the JSON of the goods rows; the server works out every sum from price x count
        userRoute("book_keeping/addUserBook", (u, p) -> {
            Map<String, Object> book;
            if (blank(p.get("id"))) {
                book = new LinkedHashMap<String, Object>();
                book.put("id", nextId("bookKeepings"));
                book.put("state", 0L);
                book.put("userId", u.get("id"));
                book.put("createTime", now());
            } else {
                book = bookOf(u, p.get("id"));
                if (book == null) return error("账单不存在");
            }
            List<Map<String, Object>> goods = blank(p.get("goodList")) ? new ArrayList<Map<String, Object>>()
                    : BackendServer.GSON.<List<Map<String, Object>>>fromJson(p.get("goodList"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            if (goods == null || goods.isEmpty()) return error("请添加商品");
            book.put("carNo", text(p.get("carNo")));
            double fees = 0;
            for (String fee : new String[]{"enterDoorMoney", "stopCarMoney", "serviceMoney", "loadUnloadMoney", "crossRoadMoney"}) {
                book.put(fee, round(asDouble(p.get(fee))));
                fees += asDouble(p.get(fee));
            }
            double purchaseMoney = 0, saleMoney = 0, lossMoney = 0, profit = 0;
            long purchaseNum = 0, saleNum = 0;
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> g : goods) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("id", rows.size() + 1L);
                row.put("bookKeepingId", book.get("id"));
                row.put("goodName", text(g.get("goodName")));
                row.put("goodLevel", asLong(g.get("goodLevel"), 0));
                double buy = asDouble(g.get("purchasePrice")), sell = asDouble(g.get("salePrice"));
                long bought = asLong(g.get("purchaseNum"), 0), sold = asLong(g.get("saleNum"), 0);
                row.put("purchasePrice", buy);
                row.put("purchaseNum", bought);
                row.put("purchaseSumMoney", round(buy * bought));
                row.put("salePrice", sell);
                row.put("saleNum", sold);
                row.put("saleSumMoney", round(sell * sold));
                row.put("profitLossMoney", round(sell * sold - buy * bought));
                rows.add(row);
                purchaseMoney += buy * bought;
                saleMoney += sell * sold;
                lossMoney += buy * Math.max(0, bought - sold);
                profit += sell * sold - buy * bought;
                purchaseNum += bought;
                saleNum += sold;
            }
            book.put("purchaseNum", purchaseNum);
            book.put("purchaseMoney", round(purchaseMoney));
            book.put("saleNum", saleNum);
            book.put("saleMoney", round(saleMoney));
            book.put("lossMoney", round(lossMoney));
            book.put("profitLossMoney", round(profit - fees));
            book.put("bookKeepingDetailList", rows);
            if (!table("bookKeepings").contains(book)) table("bookKeepings").add(book);
            return ok(new LinkedHashMap<String, Object>());
        });

        userRoute("book_keeping/getBookKeepingDetail", (u, p) -> {
            Map<String, Object> book = bookOf(u, p.get("id"));
            return book == null ? error("账单不存在") : ok(entity(book));
        });

        userRoute("book_keeping/deleteById", (u, p) -> {
            Map<String, Object> book = bookOf(u, p.get("id"));
            if (book == null) return error("账单不存在");
            table("bookKeepings").remove(book);
            return ok(new LinkedHashMap<String, Object>());
        });

        // newest first; carNo and the day (queryTime yyyy-MM-dd) filter when given
        userRoute("book_keeping/selectPage", (u, p) -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> book : filter("bookKeepings", "userId", u.get("id"))) {
                if (!blank(p.get("carNo")) && !same(book.get("carNo"), p.get("carNo").trim())) continue;
                if (!blank(p.get("queryTime")) && !text(book.get("createTime")).startsWith(p.get("queryTime").trim())) continue;
                found.add(0, copy(book, "bookKeepingDetailList"));
            }
            return ok(BuyerRoutes.page(found, p));
        });

        userRoute("book_keeping/selectCarNoList", (u, p) -> {
            List<String> cars = new ArrayList<String>();
            for (Map<String, Object> book : filter("bookKeepings", "userId", u.get("id"))) {
                if (!blank(text(book.get("carNo"))) && !cars.contains(text(book.get("carNo")))) cars.add(text(book.get("carNo")));
            }
            return ok(list(cars));
        });

        // ------------------------------------------------------------ statistics of the shop's paid orders
        userRoute("data_statistics/getDataStatisticsTotalMoney", (u, p) -> {
            String day = text(p.get("queryTime"));
            if (day.length() < 10) return error("请选择日期");
            double year = 0, month = 0, today = 0;
            for (Map<String, Object> o : paidOrders(u)) {
                String time = text(o.get("createTime"));
                double money = goodsMoney(o);
                if (time.startsWith(day.substring(0, 4))) year += money;
                if (time.startsWith(day.substring(0, 7))) month += money;
                if (time.startsWith(day.substring(0, 10))) today += money;
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("yearAmount", round(year));
            data.put("monthAmount", round(month));
            data.put("dayAmount", round(today));
            return ok(data);
        });

        // the day's sales per category: money, and the quantity sold (斤 for goods sold by weight)
        userRoute("data_statistics/getDayOfDataStatisticsTotalMoney", (u, p) -> {
            String day = text(p.get("queryTime"));
            Map<String, Map<String, Object>> byCls = new LinkedHashMap<String, Map<String, Object>>();
            Map<String, Map<String, Double>> units = new LinkedHashMap<String, Map<String, Double>>();
            for (Map<String, Object> o : paidOrders(u)) {
                if (day.isEmpty() || !text(o.get("createTime")).startsWith(day)) continue;
                for (Map<String, Object> line : lines(o)) {
                    Map<String, Object> goods = find("goods", "id", line.get("goodId"));
                    Map<String, Object> cls = goods == null ? null : find("categories", "id", goods.get("goodsClsId"));
                    String name = cls == null ? "其他" : text(cls.get("name"));
                    Map<String, Object> row = byCls.get(name);
                    if (row == null) {
                        row = new LinkedHashMap<String, Object>();
                        row.put("clsName", name);
                        row.put("weight", 0.0);
                        row.put("totalMoney", 0.0);
                        byCls.put(name, row);
                        units.put(name, new LinkedHashMap<String, Double>());
                    }
                    boolean byWeight = asLong(line.get("packageType"), 0) == 1;
                    double amount = byWeight ? asDouble(line.get("goodsWeight")) : asLong(line.get("num"), 0);
                    String unit = byWeight ? "斤" : goods == null ? "件" : text(goods.get("goodsSpecUnit"));
                    units.get(name).merge(unit, amount, Double::sum);
                    row.put("weight", round(asDouble(row.get("weight")) + amount));
                    row.put("totalMoney", round(asDouble(row.get("totalMoney")) + asDouble(line.get("totalMoney"))));
                }
            }
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(byCls.values());
            for (Map<String, Object> row : rows) {
                StringBuilder weight = new StringBuilder();
                for (Map.Entry<String, Double> e : units.get(text(row.get("clsName"))).entrySet()) {
                    weight.append(weight.length() > 0 ? "+" : "").append(text(round(e.getValue()))).append(e.getKey());
                }
                row.put("weightStr", weight.toString());
            }
            String key = "sales".equals(p.get("sort")) ? "weight" : "money".equals(p.get("sort")) ? "totalMoney" : null;
            if (key != null) {
                Comparator<Map<String, Object>> by = Comparator.comparingDouble(r -> asDouble(r.get(key)));
                rows.sort(same(p.get("desc"), 1) ? by.reversed() : by);
            }
            return ok(list(rows));
        });

        // ------------------------------------------------------------ funds: the shop's paid orders
        userRoute("money_manager/getShopMoney", (u, p) -> {
            double income = 0, service = 0;
            for (Map<String, Object> o : paidOrders(u)) {
                income += asDouble(o.get("payMoney")) - asDouble(o.get("refundMoney"));
                service += asDouble(o.get("channelMoney"));
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("totalMoney", round(income));
            data.put("serviceMoney", round(service));
            data.put("money", round(income - service));
            return ok(data);
        });

        userRoute("money_manager/getShopOrderList", (u, p) -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> o : paidOrders(u)) {
                List<String> titles = new ArrayList<String>();
                for (Map<String, Object> line : lines(o)) if (!titles.contains(text(line.get("title")))) titles.add(text(line.get("title")));
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("id", o.get("id"));
                row.put("goodsName", String.join("、", titles));
                row.put("orderNo", o.get("orderNo"));
                row.put("createTime", blank(text(o.get("payTime"))) ? o.get("createTime") : o.get("payTime"));
                row.put("serviceMoney", round(asDouble(o.get("channelMoney"))));
                row.put("totalMoney", round(asDouble(o.get("payMoney"))));
                found.add(0, row);
            }
            return ok(BuyerRoutes.page(found, p));
        });

        // ------------------------------------------------------------ invoice requests: the shop's orders with an invoice title
        userRoute("order_Invoice/selectPage", (u, p) -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> o : invoiceOrders(u)) {
                if (!blank(p.get("state")) && asLong(o.get("invoiceState"), 0) != asLong(p.get("state"), 0)) continue;
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("id", o.get("id"));
                row.put("title", BackendServer.asMap(o.get("orderInvoice")).get("title"));
                row.put("dutyParagraph", BackendServer.asMap(o.get("orderInvoice")).get("dutyParagraph"));
                row.put("payMoney", round(asDouble(o.get("payMoney"))));
                row.put("createTime", o.get("createTime"));
                row.put("orderNo", o.get("orderNo"));
                row.put("state", asLong(o.get("invoiceState"), 0));
                found.add(0, row);
            }
            return ok(BuyerRoutes.page(found, p));
        });

        userRoute("order_Invoice/sureInvoice", (u, p) -> {
            Map<String, Object> o = null;
            for (Map<String, Object> row : invoiceOrders(u)) if (same(row.get("id"), p.get("id"))) o = row;
            if (o == null) return error("开票申请不存在");
            if (asLong(o.get("invoiceState"), 0) != 0) return error("该发票已开具");
            o.put("invoiceState", 1L);
            o.put("invoiceTime", now());
            MessageRoutes.send(o.get("userId"), "发票已开具", "您的订单" + o.get("orderNo") + "的发票已开具", o.get("id"), 0);
            return ok(new LinkedHashMap<String, Object>());
        });

        // ------------------------------------------------------------ market bulletins (newest first)
        route("sys_message/selectNewAgriculturalProducts", p -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(table("agriculturalProducts"));
            rows.sort(Comparator.comparing((Map<String, Object> r) -> text(r.get("createTime"))).reversed());
            return ok(list(rows));
        });

        // reading a bulletin marks it read (isLook 0)
        route("sys_message/getAgriculturalProductsDetail", p -> {
            Map<String, Object> row = find("agriculturalProducts", "id", text(p.get("id")));
            if (row == null) return error("资讯不存在");
            row.put("isLook", 0L);
            return ok(entity(row));
        });
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> bookOf(Map<String, Object> u, Object id) {
        Map<String, Object> book = find("bookKeepings", "id", text(id));
        return book != null && same(book.get("userId"), u.get("id")) ? book : null;
    }

    /** The shop's orders that are paid and not cancelled, oldest first. */
    private static List<Map<String, Object>> paidOrders(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> o : filter("orders", "shopId", u.get("shopId"))) {
            if (Boolean.TRUE.equals(o.get("isPay")) && !same(o.get("orderState"), 1)) out.add(o);
        }
        return out;
    }

    /** The shop's orders, not cancelled, whose buyer asked for an invoice (a title on the order). */
    private static List<Map<String, Object>> invoiceOrders(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> o : filter("orders", "shopId", u.get("shopId"))) {
            if (same(o.get("isInvoice"), 1) && o.get("orderInvoice") instanceof Map && !same(o.get("orderState"), 1)) out.add(o);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> o) {
        Object l = o.get("orderGoodsSpecsList");
        return l instanceof List ? (List<Map<String, Object>>) l : Collections.<Map<String, Object>>emptyList();
    }

    private static double goodsMoney(Map<String, Object> o) {
        double money = 0;
        for (Map<String, Object> line : lines(o)) money += asDouble(line.get("totalMoney"));
        return money;
    }

    private static Map<String, Object> list(List<?> rows) {
        return Collections.<String, Object>singletonMap("list", rows);
    }

    private static Map<String, Object> entity(Object value) {
        return Collections.<String, Object>singletonMap("entity", value);
    }

    private static double asDouble(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return blank(text(o)) ? 0 : Double.parseDouble(text(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
