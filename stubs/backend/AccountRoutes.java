// Stand-in for the app's backend: account and profile endpoints (register, passwords, completing
// the profile, profile edits, sub-accounts, documents, help, feedback, upload policy), working on
// the in-memory tables of BackendServer.
package backend;

import static backend.BackendServer.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class AccountRoutes {

    private static Map<String, Object> entity(Object value) {
        return Collections.<String, Object>singletonMap("entity", value);
    }

    /** New account for mobile (the account is the mobile); state 0 = profile still to complete. */
    private static Map<String, Object> register(Map<String, String> p, int userType) {
        String mobile = text(p.get("mobile"));
        if (!mobile.matches("^1\\d{10}$")) return error("请填写正确手机号");
        if (find("users", "mobile", mobile) != null) return error("该手机号已注册");
        if (!useSmsCode(mobile, p.get("code"))) return error("验证码错误");
        Map<String, Object> u = new LinkedHashMap<String, Object>();
        u.put("id", nextId("users"));
        u.put("account", mobile);
        u.put("password", p.get("password"));
        u.put("mobile", mobile);
        u.put("nickName", mobile);
        u.put("headImage", "");
        u.put("userType", userType);
        u.put("state", 0);
        u.put("isChild", false);
        if (userType == 1) {
            Map<String, Object> shop = new LinkedHashMap<String, Object>();
            shop.put("id", nextId("shops"));
            shop.put("userId", u.get("id"));
            shop.put("shopName", "");
            table("shops").add(shop);
            u.put("shopId", shop.get("id"));
        }
        table("users").add(u);
        newToken(u);
        return ok(entity(userBean(u)));
    }

    static void register() {
        route("v2/buyer/register", p -> register(p, 0));
        route("user/registerUser", p -> register(p, 1));

        route("user/forgetPassword", p -> {
            Map<String, Object> u = find("users", "mobile", text(p.get("mobile")));
            if (u == null) return error("该手机号未注册");
            if (!useSmsCode(text(p.get("mobile")), p.get("code"))) return error("验证码错误");
            u.put("password", p.get("password"));
            endSessions(u, null);
            return ok(null);
        });

        route("user/completeUserInfoFirst", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            if (!useSmsCode(text(p.get("mobile")), p.get("code"))) return error("验证码错误");
            u.put("mobile", p.get("mobile"));
            u.put("aliAccount", p.get("aliAccount"));
            u.put("state", 1);
            return ok(entity(userBean(u)));
        });

        route("user/completeUserInfoSecond", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> detail = find("userDetails", "userId", u.get("id"));
            if (detail == null) {
                detail = new LinkedHashMap<String, Object>();
                detail.put("userId", u.get("id"));
                table("userDetails").add(detail);
            }
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!"token".equals(e.getKey())) detail.put(e.getKey(), e.getValue());
            }
            u.put("state", 2);
            return ok(entity(userBean(u)));
        });

        // Plain stand-ins: no served package reads ID cards or licences, so nothing is recognised
        // and the user types the fields.
        route("user/checkFrontIDCard", p -> ok(entity(new LinkedHashMap<String, Object>())));
        route("user/checkBusinessLicense", p -> ok(entity(new LinkedHashMap<String, Object>())));

        route("user/updateUserInfo", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> shop = find("shops", "id", u.get("shopId"));
            Map<String, Object> detail = find("userDetails", "userId", u.get("id"));
            for (Map.Entry<String, String> e : p.entrySet()) {
                if ("token".equals(e.getKey())) continue;
                // 设置 shows the Alipay account from the detail: keep it in step with the user
                if (detail != null && e.getKey().startsWith("ali")) detail.put(e.getKey(), e.getValue());
                // the payment codes come comma-joined (blank entries dropped); getUserInfo lists them
                if ("qrCodeCollection".equals(e.getKey())) u.put("qrCodeCollectionList", Arrays.stream(text(e.getValue()).split(",")).map(String::trim).filter(c -> !c.isEmpty()).collect(Collectors.toList()));
                if (shop != null && shop.containsKey(e.getKey())) shop.put(e.getKey(), e.getValue());
                else u.put(e.getKey(), e.getValue());
            }
            return ok(null);
        });

        route("user/exitAccount", p -> {
            Map<String, Object> u = needUser(p);
            if (u != null) endSessions(u, p.get("token"));
            return ok(null);
        });

        route("user/bindWeChat", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            u.put("wxOpenId", text(p.get("openId")));
            return ok(null);
        });

        // Sub-accounts: users whose parentId is the owner's id
        route("user/accountList", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> child : filter("users", "parentId", u.get("id"))) {
                Map<String, Object> row = copy(child, "token");
                row.put("isOnLine", !filter("sessions", "userId", child.get("id")).isEmpty());
                list.add(row);
            }
            return ok(entity(list));
        });

        route("user/getUserChildrenAccountName", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            String name = text(u.get("account")) + "_" + (filter("users", "parentId", u.get("id")).size() + 1);
            return ok(Collections.singletonMap("userChildrenAccount", name));
        });

        route("user/addAccount", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            if (find("users", "account", text(p.get("account"))) != null) return error("账号已存在");
            Map<String, Object> child = copy(u, "id", "token", "account", "password", "nickName", "wxOpenId");
            child.put("id", nextId("users"));
            child.put("parentId", u.get("id"));
            child.put("isChild", true);
            child.put("account", text(p.get("account")));
            child.put("password", p.get("password"));
            child.put("nickName", p.get("nickName"));
            table("users").add(child);
            return ok(userBean(child));
        });

        route("user/editAccount", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> child = find("users", "id", p.get("id"));
            if (child == null || !same(child.get("parentId"), u.get("id"))) return error("账号不存在");
            child.put("nickName", p.get("nickName"));
            child.put("password", p.get("password"));
            return ok(userBean(child));
        });

        route("user/deleteAccount", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> child = find("users", "id", p.get("id"));
            if (child == null || !same(child.get("parentId"), u.get("id"))) return error("账号不存在");
            table("users").remove(child);
            return ok(userBean(child));
        });

        route("web_editor/getWebEditorDetails", p -> {
            Map<String, Object> doc = find("documents", "id", p.get("id"));
            if (doc == null) return error("内容不存在");
            return ok(entity(doc));
        });

        route("sys_help/selectList", p -> {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("list", table("helps"));
            return ok(data);
        });

        route("proposal/createProposal", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            if (blank(p.get("content"))) return error("请输入内容");
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("id", nextId("proposals"));
            row.put("userId", u.get("id"));
            row.put("content", p.get("content"));
            table("proposals").add(row);
            return ok(null);
        });

        route("im/getCustomerService", p -> ok(Collections.singletonMap("toUserId", "service")));

        // Upload policy for the OSS host this server also plays (BackendServer.oss)
        route("file/getAliOssPolicy", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            String policy = Base64.getEncoder().encodeToString(("{\"user\":" + text(u.get("id")) + "}").getBytes(StandardCharsets.UTF_8));
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("host", running().baseUrl() + "oss");
            data.put("dir", "upload/" + text(u.get("id")) + "/");
            data.put("accessId", "stand-in");
            data.put("policy", policy);
            data.put("signature", Integer.toHexString(policy.hashCode()));
            return ok(data);
        });
    }
}
