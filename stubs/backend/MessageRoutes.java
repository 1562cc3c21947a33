// Stand-in for the app's backend, messages and chat: system messages of a user (list,
// latest, detail, unread count, clear unread, delete) and the IM ids of chat partners (customer
// service, the seller of an order). Works on the tables of BackendServer; the seeded messages are in
// seed-message.json. IM ids are "user" + the user's id (as im/getUserSign and im/getImIdByShopId).
package backend;

import static backend.BackendServer.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageRoutes {

    private MessageRoutes() {
    }

    /**
     * Writes a system message to the user (what the order and contract endpoints call when a state
     * changes); orderId / purchaseId 0 when the message is about neither.
     */
    static void send(Object userId, String title, String content, Object orderId, Object purchaseId) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", nextId("sysMessages"));
        m.put("userId", userId);
        m.put("icon", "");
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("isLook", 0);
        m.put("orderId", orderId);
        m.put("purchaseId", purchaseId);
        table("sysMessages").add(m);
    }

    /** The user's messages, newest first. */
    private static List<Map<String, Object>> messagesOf(Map<String, Object> user) {
        List<Map<String, Object>> rows = filter("sysMessages", "userId", user.get("id"));
        Collections.sort(rows, (a, b) -> {
            int byTime = text(b.get("createTime")).compareTo(text(a.get("createTime")));
            return byTime != 0 ? byTime : Long.compare(asLong(b.get("id"), 0), asLong(a.get("id"), 0));
        });
        return rows;
    }

    /** MessageListBean / MessageDetailBean: the row without its owner. */
    private static Map<String, Object> bean(Map<String, Object> row) {
        return copy(row, "userId");
    }

    private static Map<String, Object> entity(Object value) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("entity", value);
        return data;
    }

    private static Map<String, Object> ownMessage(Map<String, Object> user, String id) {
        Map<String, Object> m = find("sysMessages", "id", id);
        return m != null && same(m.get("userId"), user.get("id")) ? m : null;
    }

    static void register() {
        addSeed("seed-message.json");

        route("sys_message/getLastMessage", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            List<Map<String, Object>> rows = messagesOf(u);
            return ok(entity(rows.isEmpty() ? null : bean(rows.get(0))));
        });

        route("sys_message/getSysMessageList", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            List<Map<String, Object>> rows = messagesOf(u);
            long size = Math.max(1, asLong(p.get("pageSize"), 20));
            long from = Math.max(0, (asLong(p.get("pageNum"), 1) - 1) * size);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (long i = from; i < Math.min(from + size, rows.size()); i++) list.add(bean(rows.get((int) i)));
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("list", list);
            data.put("total", rows.size());
            return ok(data);
        });

        // Reading a message marks it read (the list marks the row read as it opens the detail).
        route("sys_message/getSysMessageDetails", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> m = ownMessage(u, p.get("id"));
            if (m == null) return error("消息不存在");
            m.put("isLook", 1);
            return ok(entity(bean(m)));
        });

        route("sys_message/unReadMessageCount", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            long count = 0;
            for (Map<String, Object> m : messagesOf(u)) if (asLong(m.get("isLook"), 0) != 1) count++;
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("count", count);
            return ok(data);
        });

        route("sys_message/clearUnReadMessage", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            for (Map<String, Object> m : messagesOf(u)) m.put("isLook", 1);
            return ok(new LinkedHashMap<String, Object>());
        });

        route("sys_message/deleteMessage", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> m = ownMessage(u, p.get("id"));
            if (m == null) return error("消息不存在");
            table("sysMessages").remove(m);
            return ok(new LinkedHashMap<String, Object>());
        });

        // Platform customer service: the first IM account of the table; no login needed.
        route("im/getCustomerService", p -> {
            List<Map<String, Object>> service = table("customerService");
            if (service.isEmpty()) return error("暂无客服");
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("toUserId", service.get(0).get("imId"));
            return ok(data);
        });

        // The seller of one of the user's orders.
        route("im/getSellerImIdByOrderId", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> order = find("orders", "id", p.get("orderId"));
            if (order == null || !same(order.get("buyerId"), u.get("id"))) return error("订单不存在");
            Map<String, Object> shop = find("shops", "id", order.get("shopId"));
            if (shop == null) return error("店铺不存在");
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("toUserId", "user" + text(shop.get("userId")));
            return ok(data);
        });
    }
}
