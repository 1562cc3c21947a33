// Stand-in for the app's backend, buyer browsing: home page, cities, categories, goods
// search and detail, specs, comments, shops, adding to the cart. Answers from the tables of
// BackendServer (seeded from seed.json): goods rows carry no prices, those come from their specs.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BuyerRoutes {

    private BuyerRoutes() {
    }

    static void register() {
        route("home/getHomePage", p -> {
            Object cityId = cityId(p);
            List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> g : onShelf()) if (same(g.get("cityid"), cityId)) goods.add(g);
            goods.sort(Comparator.comparingLong((Map<String, Object> g) -> asLong(g.get("saleNum"), 0)).reversed());
            List<Map<String, Object>> recommend = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> g : goods.subList(0, Math.min(10, goods.size()))) recommend.add(productBean(g));
            List<String> notices = new ArrayList<String>();
            for (Map<String, Object> n : table("agriculturalProducts")) notices.add(text(n.get("content")));
            Collections.reverse(notices);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("topBannerList", filter("banners", "type", 1));
            data.put("hotGoodsClsList", filter("categories", "parentId", 0));
            data.put("recommendGoodsList", recommend);
            data.put("recommendShopList", filter("shops", "cityId", cityId));
            data.put("noticeList", notices);
            return ok(data);
        });

        route("home/getCenterAdv", p -> ok(list(filter("banners", "type", 2))));

        route("opening_city/getCityList", p -> ok(entity(table("cities"))));

        route("opening_city/getLatelyCity", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            return ok(entity(find("cities", "id", u.get("cityId"))));
        });

        route("opening_city/setUserCity", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> city = find("cities", "id", p.get("cityId"));
            if (city == null) return error("该城市未开通");
            u.put("cityId", city.get("id"));
            return ok(new LinkedHashMap<String, Object>());
        });

        route("goods_cls/getLevel01GoodsClsList", p -> ok(list(filter("categories", "parentId", 0))));

        // filters: cityId, clsId (0 = all; a top category also finds its sub-categories), shopId,
        // search (in the title); desc=1 lists newest first; pageNum/pageSize
        route("goods/searchGoods", p -> {
            long clsId = asLong(p.get("clsId"), 0);
            long shopId = asLong(p.get("shopId"), 0);
            String search = text(p.get("search"));
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> g : onShelf()) {
                if (!same(g.get("cityid"), cityId(p))) continue;
                if (clsId != 0 && !inCategory(g, clsId)) continue;
                if (shopId != 0 && !same(g.get("shopId"), shopId)) continue;
                if (!text(g.get("title")).contains(search)) continue;
                Map<String, Object> row = productBean(g);
                row.put("skuWeight", SellerGoodsRoutes.stockWeight(g)); // the seller's search rows show it
                found.add(row);
            }
            return ok(page(found, p));
        });

        route("shop/searchShop", p -> {
            long clsId = asLong(p.get("clsId"), 0);
            String search = text(p.get("search"));
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> s : filter("shops", "cityId", cityId(p))) {
                if (!text(s.get("shopName")).contains(search)) continue;
                if (clsId != 0 && categoriesOf(s).stream().noneMatch(c -> same(c.get("id"), clsId))) continue;
                found.add(s);
            }
            return ok(page(found, p));
        });

        route("shop/getShopDetails", p -> {
            Map<String, Object> shop = find("shops", "id", p.get("id"));
            if (shop == null) return error("店铺不存在");
            Map<String, Object> data = copy(shop);
            data.put("goodsClsList", categoriesOf(shop));
            return ok(data);
        });

        route("goods/getGoodsDetails", p -> {
            Map<String, Object> g = find("goods", "id", p.get("goodsId"));
            Map<String, Object> u = needUser(p);
            // goods off shelf are shown to their own shop only
            if (g == null || !same(g.get("appState"), 1) && (u == null || !same(u.get("shopId"), g.get("shopId")))) return error("商品已下架");
            Map<String, Object> shop = find("shops", "id", g.get("shopId"));
            Map<String, Object> banner = new LinkedHashMap<String, Object>();
            banner.put("resType", "image");
            banner.put("imageUrl", g.get("image"));
            Map<String, Object> shopDetails = new LinkedHashMap<String, Object>();
            shopDetails.put("id", shop.get("id"));
            shopDetails.put("logo", shop.get("logo"));
            shopDetails.put("shopName", shop.get("shopName"));
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            List<Map<String, Object>> banners = new ArrayList<Map<String, Object>>();
            if (!blank(text(g.get("videoUrl")))) { // a product's video comes first, its image as the cover
                Map<String, Object> video = new LinkedHashMap<String, Object>();
                video.put("resType", "video");
                video.put("videoUrl", g.get("videoUrl"));
                video.put("videoCoverUrl", g.get("image"));
                banners.add(video);
            }
            banners.add(banner);
            data.put("goodsBannerList", banners);
            data.put("shopDetails", shopDetails);
            data.put("goodsDetails", productBean(g));
            data.put("goodsSpecsList", filter("goodsSpecs", "goodId", g.get("id")));
            data.put("briefWebContent", g.get("briefWebContent"));
            return ok(data);
        });

        route("goods/getGoodsSpecList", p -> {
            Map<String, Object> g = find("goods", "id", p.get("goodsId"));
            if (g == null) return error("商品不存在");
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("goodsDetails", productBean(g));
            data.put("goodsSpecsList", filter("goodsSpecs", "goodId", g.get("id")));
            return ok(data);
        });

        route("goods_comment/getGoodsCommentList", p -> {
            List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> c : filter("goodsComments", "goodsId", p.get("goodsId"))) {
                Map<String, Object> row = copy(c);
                Map<String, Object> user = find("users", "id", c.get("userId"));
                row.put("nickName", user == null ? "" : user.get("nickName"));
                row.put("headImage", user == null ? "" : user.get("headImage"));
                comments.add(0, row);
            }
            return ok(page(comments, p));
        });

        // one cart row per user and spec: num is added to it, or set when isSetNum=1
        route("shop_car/addGoodsToShopCar", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            u = CallBuyRoutes.cartOwner(u, p);
            Map<String, Object> spec = find("goodsSpecs", "id", p.get("goodsSpecsId"));
            if (spec == null) return error("商品规格不存在");
            long num = asLong(p.get("num"), 0);
            if (num <= 0) return error("数量有误");
            Map<String, Object> row = null;
            for (Map<String, Object> r : filter("shopCar", "userId", u.get("id"))) {
                if (same(r.get("goodsSpecsId"), spec.get("id"))) row = r;
            }
            if (row == null) {
                row = new LinkedHashMap<String, Object>();
                row.put("id", nextId("shopCar"));
                row.put("userId", u.get("id"));
                row.put("goodsId", spec.get("goodId"));
                row.put("goodsSpecsId", spec.get("id"));
                row.put("num", 0L);
                table("shopCar").add(row);
            }
            row.put("num", same(p.get("isSetNum"), 1) ? num : asLong(row.get("num"), 0) + num);
            return ok(new LinkedHashMap<String, Object>());
        });

        route("im/getImIdByShopId", p -> {
            if (needUser(p) == null) return relogin();
            Map<String, Object> shop = find("shops", "id", p.get("shopId"));
            if (shop == null) return error("店铺不存在");
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("toUserId", "user" + text(shop.get("userId")));
            return ok(data);
        });
    }

    /** The app sends cityId 1 when no city is chosen. */
    private static Object cityId(Map<String, String> p) {
        return blank(p.get("cityId")) ? 1 : p.get("cityId");
    }

    private static List<Map<String, Object>> onShelf() {
        return filter("goods", "appState", 1);
    }

    private static boolean inCategory(Map<String, Object> goods, long clsId) {
        Map<String, Object> cls = find("categories", "id", goods.get("goodsClsId"));
        return same(goods.get("goodsClsId"), clsId) || (cls != null && same(cls.get("parentId"), clsId));
    }

    /** The top categories of a shop's goods on shelf. */
    private static List<Map<String, Object>> categoriesOf(Map<String, Object> shop) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> top : filter("categories", "parentId", 0)) {
            for (Map<String, Object> g : onShelf()) {
                if (same(g.get("shopId"), shop.get("id")) && inCategory(g, asLong(top.get("id"), 0))) {
                    out.add(top);
                    break;
                }
            }
        }
        return out;
    }

    /** ProductBean: the goods row with its shop, the first spec's prices, stock and comment figures. */
    static Map<String, Object> productBean(Map<String, Object> g) {
        Map<String, Object> bean = copy(g, "briefWebContent");
        Map<String, Object> shop = find("shops", "id", g.get("shopId"));
        bean.put("shopName", shop == null ? "" : shop.get("shopName"));
        bean.put("shopImage", shop == null ? "" : shop.get("logo"));
        List<Map<String, Object>> specs = filter("goodsSpecs", "goodId", g.get("id"));
        long stock = 0;
        for (Map<String, Object> s : specs) stock += asLong(s.get("allStock"), 0);
        bean.put("salesVolume", g.get("saleNum"));
        bean.put("skuNum", stock);
        bean.put("allStock", stock);
        if (!specs.isEmpty()) {
            bean.put("price", specs.get(0).get("price"));
            bean.put("discountPrice", specs.get(0).get("discountPrice"));
        }
        List<Map<String, Object>> comments = filter("goodsComments", "goodsId", g.get("id"));
        long good = comments.stream().filter(c -> asLong(c.get("score"), 0) >= 4).count();
        bean.put("commentNum", comments.size());
        bean.put("highPraise", comments.isEmpty() ? 0 : good * 100 / comments.size());
        return bean;
    }

    static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> p) {
        long size = Math.max(1, asLong(p.get("pageSize"), 20));
        long from = Math.max(0, (asLong(p.get("pageNum"), 1) - 1) * size);
        if (same(p.get("desc"), 1)) Collections.reverse(rows);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("list", rows.subList((int) Math.min(from, rows.size()), (int) Math.min(from + size, rows.size())));
        data.put("total", rows.size());
        return data;
    }

    private static Map<String, Object> list(List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("list", rows);
        return data;
    }

    private static Map<String, Object> entity(Object value) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("entity", value);
        return data;
    }
}
