// Stand-in for the app's backend, the seller's own goods: the shop's goods on sale / off
// shelf, shelving, deleting, creating and editing a product, its specs (unit, price, stock) and
// the freight / loading templates and weight units to pick from. Works on the tables of
// BackendServer; seed-seller-goods.json adds the templates, the units and an off-shelf product.
// A new product is reserved (isPreCreate 1), filled in by editGoods and saved off shelf; shelving
// it needs a spec, so buyers (who see goods on shelf only) always find a price.
package backend;

import static backend.BackendServer.asLong;
import static backend.BackendServer.blank;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SellerGoodsRoutes {

    private SellerGoodsRoutes() {
    }

    /** A seller's endpoint: the handler gets the user of the token, who has a shop. */
    private interface SellerHandler {
        Map<String, Object> handle(Map<String, Object> seller, Map<String, String> params) throws Exception;
    }

    private static void sellerRoute(String path, SellerHandler h) {
        route(path, p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            if (asLong(u.get("shopId"), 0) == 0) return error("您还没有店铺");
            return h.handle(u, p);
        });
    }

    static void register() {
        BackendServer.addSeed("seed-seller-goods.json");

        // state 1 = on sale, 0 = off shelf; newest first
        sellerRoute("goods/getMyGoodsList", (u, p) -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> g : filter("goods", "shopId", u.get("shopId"))) {
                if (same(g.get("isPreCreate"), 1) || !same(g.get("appState"), asLong(p.get("state"), 1))) continue;
                Map<String, Object> bean = BuyerRoutes.productBean(g);
                bean.put("skuWeight", stockWeight(g));
                rows.add(bean);
            }
            Collections.reverse(rows);
            return ok(BuyerRoutes.page(rows, p));
        });

        // shelve (state 1) or unshelve (state 0)
        sellerRoute("goods/deleteGoods", (u, p) -> {
            Map<String, Object> g = own(u, p.get("id"));
            long state = asLong(p.get("state"), -1);
            if (g == null) return error("商品不存在");
            if (state != 0 && state != 1) return error("状态有误");
            if (state == 1 && filter("goodsSpecs", "goodId", g.get("id")).isEmpty()) return error("请先设置商品价格");
            g.put("appState", state);
            return ok(new LinkedHashMap<String, Object>());
        });

        // only goods off shelf can be deleted; they leave the buyers' carts too
        sellerRoute("goods/deletetOutShelvesById", (u, p) -> {
            Map<String, Object> g = own(u, p.get("goodsId"));
            if (g == null) return error("商品不存在");
            if (same(g.get("appState"), 1)) return error("请先下架商品");
            table("goods").remove(g);
            table("goodsSpecs").removeAll(filter("goodsSpecs", "goodId", g.get("id")));
            table("shopCar").removeAll(filter("shopCar", "goodsId", g.get("id")));
            return ok(new LinkedHashMap<String, Object>());
        });

        // reserves the row of a new product (its specs are set before it is saved)
        sellerRoute("goods/getPreCreateGoodsId", (u, p) -> {
            Map<String, Object> shop = find("shops", "id", u.get("shopId"));
            Map<String, Object> g = new LinkedHashMap<String, Object>();
            g.put("id", nextId("goods"));
            g.put("shopId", u.get("shopId"));
            g.put("title", "");
            g.put("image", "");
            g.put("appState", 0L);
            g.put("cityid", shop == null ? 1L : shop.get("cityId"));
            g.put("packageType", 0L);
            g.put("goodsSpecUnit", "");
            g.put("saleNum", 0L);
            g.put("saleWeight", 0L);
            g.put("isPreCreate", 1L);
            table("goods").add(g);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("id", g.get("id"));
            return ok(data);
        });

        route("goods/getPreGoodsDetails", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> g = own(u, p.get("goodsId"));
            if (g == null) return error("商品不存在");
            Map<String, Object> details = new LinkedHashMap<String, Object>();
            details.put("title", g.get("title"));
            details.put("clsId", g.get("goodsClsId"));
            details.put("goodsCls", find("categories", "id", g.get("goodsClsId")));
            details.put("freight", find("freightTemplates", "id", g.get("freightId")));
            details.put("stevedoing", find("stevedoingTemplates", "id", g.get("stevedoingId")));
            details.put("placeOfOrigin", g.get("placeOfOrigin"));
            details.put("details", g.get("details"));
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("goodsDetails", details);
            data.put("topBannerList", images(g.get("imageList")));
            data.put("goodsBannerList", images(g.get("bigImageList")));
            data.put("goodsSpecsList", filter("goodsSpecs", "goodId", g.get("id")));
            return ok(data);
        });

        // saves the product's fields; the top images give its picture, the description its page
        sellerRoute("goods/editGoods", (u, p) -> {
            Map<String, Object> g = own(u, p.get("id"));
            if (g == null) return error("商品不存在");
            if (blank(p.get("title"))) return error("请输入商品标题");
            if (find("categories", "id", p.get("goodsCls")) == null) return error("请选择商品分类");
            if (find("freightTemplates", "id", p.get("freightId")) == null) return error("请选择运费模板");
            if (find("stevedoingTemplates", "id", p.get("stevedoingId")) == null) return error("请选择装卸费");
            List<String> top = urls(p.get("imageList"));
            List<String> big = urls(p.get("bigImageList"));
            if (top.isEmpty() || big.isEmpty()) return error("请添加商品图片");
            StringBuilder page = new StringBuilder("<p>").append(text(p.get("detail"))).append("</p>");
            for (String url : big) page.append("<img src=\"").append(url).append("\"/>");
            g.put("title", p.get("title").trim());
            g.put("goodsClsId", asLong(p.get("goodsCls"), 0));
            g.put("freightId", asLong(p.get("freightId"), 0));
            g.put("stevedoingId", asLong(p.get("stevedoingId"), 0));
            g.put("placeOfOrigin", text(p.get("placeOfOrigin")));
            g.put("details", text(p.get("detail")));
            g.put("imageList", String.join(",", top));
            g.put("bigImageList", String.join(",", big));
            g.put("image", top.get(0));
            g.put("briefWebContent", page.toString());
            g.put("isPreCreate", 0L);
            return ok(new LinkedHashMap<String, Object>());
        });

        route("freight/selectAllList", p -> ok(list(table("freightTemplates"))));
        route("stevedoing/selectAllList", p -> ok(list(table("stevedoingTemplates"))));

        route("goods_specs/getWeightSpecs", p -> {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("entity", table("weightUnits"));
            return ok(data);
        });

        sellerRoute("goods_specs/getGoodSpecsById", (u, p) -> {
            Map<String, Object> spec = find("goodsSpecs", "id", p.get("id"));
            if (spec == null || own(u, spec.get("goodId")) == null) return error("规格不存在");
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("entity", spec);
            return ok(data);
        });

        // with an id the spec is changed, else one is added to the goods
        sellerRoute("goods_specs/editGoodSpecs", (u, p) -> {
            Map<String, Object> spec = blank(p.get("id")) ? null : find("goodsSpecs", "id", p.get("id"));
            Map<String, Object> g = own(u, spec != null ? spec.get("goodId") : p.get("goodsId"));
            if (g == null || (spec == null && !blank(p.get("id")))) return error("商品不存在");
            if (find("weightUnits", "name", text(p.get("unit"))) == null) return error("请选择规格单位");
            double price;
            long stock;
            try {
                price = Double.parseDouble(text(p.get("discountPrice")));
                stock = Long.parseLong(text(p.get("allStock")));
            } catch (NumberFormatException e) {
                return error("售价或库存有误");
            }
            if (price <= 0 || stock < 0) return error("售价或库存有误");
            if (spec == null) {
                spec = new LinkedHashMap<String, Object>();
                spec.put("id", nextId("goodsSpecs"));
                spec.put("goodId", g.get("id"));
                spec.put("addLadder", 1L);
                spec.put("packageType", g.get("packageType"));
                table("goodsSpecs").add(spec);
            }
            spec.put("unit", text(p.get("unit")));
            spec.put("discountPrice", price);
            spec.put("price", Math.max(price, OrderRoutes.asDouble(spec.get("price"))));
            spec.put("allStock", stock);
            if (blank(text(g.get("goodsSpecUnit")))) g.put("goodsSpecUnit", spec.get("unit"));
            return ok(new LinkedHashMap<String, Object>());
        });

        // goods on sale keep at least one spec (buyers see its price)
        sellerRoute("goods_specs/deleteGoodSpecs", (u, p) -> {
            Map<String, Object> spec = find("goodsSpecs", "id", p.get("id"));
            Map<String, Object> g = spec == null ? null : own(u, spec.get("goodId"));
            if (g == null) return error("规格不存在");
            if (same(g.get("appState"), 1) && filter("goodsSpecs", "goodId", g.get("id")).size() == 1) return error("在售商品至少保留一个规格");
            table("goodsSpecs").remove(spec);
            table("shopCar").removeAll(filter("shopCar", "goodsSpecsId", spec.get("id")));
            return ok(new LinkedHashMap<String, Object>());
        });
    }

    /** The goods row of that id if it belongs to the user's shop, else null. */
    private static Map<String, Object> own(Map<String, Object> user, Object goodsId) {
        Map<String, Object> g = find("goods", "id", goodsId);
        return g != null && same(g.get("shopId"), user.get("shopId")) ? g : null;
    }

    /** Stock weight (斤) of goods sold by weight: units in stock x the weight of one unit. */
    static long stockWeight(Map<String, Object> g) {
        if (asLong(g.get("packageType"), 0) != 1) return 0;
        double weight = 0;
        for (Map<String, Object> s : filter("goodsSpecs", "goodId", g.get("id"))) {
            weight += asLong(s.get("allStock"), 0) * OrderRoutes.goodsSpec(s);
        }
        return Math.round(weight);
    }

    /** The comma list the app sends, without its empty "add" slot. */
    private static List<String> urls(Object joined) {
        List<String> out = new ArrayList<String>();
        for (String s : text(joined).split(",")) if (!blank(s)) out.add(s.trim());
        return out;
    }

    private static List<Map<String, Object>> images(Object joined) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (String url : urls(joined)) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("imageUrl", url);
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> list(List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("list", rows);
        return data;
    }
}
