// Stands in for the shop's HTTP server (ShopNC-style mobile/index.php): log-in, members, addresses, favourites, funds.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static shopserver.ShopData.num;
import static shopserver.ShopData.s;

/** act=login, logout, member_index, member_address, member_favorites(_store), member_message, member_fund, member_distribution. */
final class MemberApi {
    private MemberApi() {
    }

    private static JsonObject session(ShopData d, JsonObject user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        d.sessions.put(key, s(user, "member_id"));
        JsonObject datas = new JsonObject();
        datas.addProperty("username", s(user, "member_name"));
        datas.addProperty("userid", s(user, "member_id"));
        datas.addProperty("key", key);
        return ShopServer.ok(datas);
    }

    private static JsonObject message(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    /** login/index: username + password -> a new key. */
    static JsonObject login(Req r) throws ApiError {
        if (r.p("username").isEmpty() || r.p("password").isEmpty()) throw new ApiError("用户名和密码不能为空");
        JsonObject user = ShopData.find(r.d.users, "member_name", r.p("username"));
        if (user == null) throw new ApiError("用户不存在");
        if (!s(user, "password").equals(r.p("password"))) throw new ApiError("用户名或密码错误");
        return session(r.d, user);
    }

    /** login/register: stores a new member and logs it in. */
    static JsonObject register(Req r) throws ApiError {
        String name = r.p("username");
        if (name.isEmpty()) throw new ApiError("用户名不能为空");
        if (r.p("password").isEmpty()) throw new ApiError("密码不能为空");
        if (!r.p("password").equals(r.p("password_confirm"))) throw new ApiError("两次输入的密码不一致");
        if (ShopData.find(r.d.users, "member_name", name) != null) throw new ApiError("用户名已存在");
        JsonObject user = new JsonObject();
        user.addProperty("member_id", ShopData.nextId(r.d.users, "member_id"));
        user.addProperty("member_name", name);
        user.addProperty("password", r.p("password"));
        user.addProperty("member_truename", "");
        user.addProperty("member_mobile", "");
        user.addProperty("level", "1");
        user.addProperty("level_name", "普通会员");
        user.addProperty("member_points", "0");
        user.addProperty("balance", "0.00");
        user.addProperty("inviter_id", "");
        user.addProperty("member_time", String.valueOf(ShopData.now()));
        r.d.users.add(user);
        return session(r.d, user);
    }

    /** logout/index: ends the key. */
    static JsonObject logout(Req r) throws ApiError {
        r.member();
        r.d.sessions.remove(r.p("key"));
        return ShopServer.ok(message("message", "退出成功"));
    }

    /** member_index/index: member_info (with the first address) and point. */
    static JsonObject memberInfo(Req r) throws ApiError {
        JsonObject u = r.member();
        JsonObject info = r.d.memberView(u);
        String trueName = s(u, "member_truename");
        info.addProperty("seller_name", trueName.isEmpty() ? s(u, "member_name") : trueName);
        info.addProperty("available_predeposit", s(u, "balance"));
        List<JsonObject> addresses = r.d.addressesOf(u);
        if (!addresses.isEmpty()) {
            info.add("address_info", ShopData.copy(addresses.get(0), "address_id", "true_name", "area_info", "address", "mob_phone"));
        }
        JsonObject datas = new JsonObject();
        datas.add("member_info", info);
        datas.addProperty("point", s(u, "member_points"));
        return ShopServer.ok(datas);
    }

    /** member_index/update_info: the true name. */
    static JsonObject updateInfo(Req r) throws ApiError {
        JsonObject u = r.member();
        if (r.p("member_truename").isEmpty()) throw new ApiError("真实姓名不能为空");
        u.addProperty("member_truename", r.p("member_truename"));
        return ShopServer.ok(message("member_truename", r.p("member_truename")));
    }

    /** member_index/change_password: checks the current password, stores the new one. */
    static JsonObject changePassword(Req r) throws ApiError {
        JsonObject u = r.member();
        if (!s(u, "password").equals(r.p("password_old"))) throw new ApiError("原密码错误");
        if (r.p("password").isEmpty()) throw new ApiError("新密码不能为空");
        if (!r.p("password").equals(r.p("password_confirm"))) throw new ApiError("两次输入的密码不一致");
        u.addProperty("password", r.p("password"));
        JsonObject datas = message("code", 1);
        datas.addProperty("message", "密码修改成功");
        return ShopServer.ok(datas);
    }

    /** member_address/address_list: the default address first. */
    static JsonObject addressList(Req r) throws ApiError {
        JsonArray list = new JsonArray();
        for (JsonObject a : r.d.addressesOf(r.member())) {
            list.add(ShopData.copy(a, "address_id", "true_name", "area_info", "address", "mob_phone", "is_default"));
        }
        JsonObject datas = new JsonObject();
        datas.add("address_list", list);
        return ShopServer.ok(datas);
    }

    private static void checkAddress(Req r) throws ApiError {
        if (r.p("true_name").isEmpty()) throw new ApiError("请填写收货人姓名");
        if (r.p("area_info").isEmpty()) throw new ApiError("请选择所在地区");
        if (r.p("mob_phone").isEmpty()) throw new ApiError("请填写手机号码");
    }

    private static void setDefault(Req r, JsonObject member, JsonObject address) {
        for (JsonObject a : ShopData.all(r.d.addresses, "member_id", s(member, "member_id"))) {
            a.addProperty("is_default", a == address ? "1" : "0");
        }
    }

    /** member_address/address_add: answers the new address_id. */
    static JsonObject addressAdd(Req r) throws ApiError {
        JsonObject u = r.member();
        checkAddress(r);
        JsonObject a = new JsonObject();
        String id = ShopData.nextId(r.d.addresses, "address_id");
        a.addProperty("address_id", id);
        a.addProperty("member_id", s(u, "member_id"));
        for (String k : new String[]{"true_name", "area_info", "address", "mob_phone"}) a.addProperty(k, r.p(k));
        a.addProperty("is_default", "0");
        r.d.addresses.add(a);
        if (r.p("is_default").equals("1")) setDefault(r, u, a);
        return ShopServer.ok(message("address_id", Integer.parseInt(id)));
    }

    /** member_address/address_edit: the member's own address only; answers message 1. */
    static JsonObject addressEdit(Req r) throws ApiError {
        JsonObject u = r.member();
        JsonObject a = ShopData.find(r.d.addresses, "address_id", r.p("address_id"));
        if (a == null || !s(a, "member_id").equals(s(u, "member_id"))) throw new ApiError("地址不存在");
        checkAddress(r);
        for (String k : new String[]{"true_name", "area_info", "address", "mob_phone"}) a.addProperty(k, r.p(k));
        return ShopServer.ok(message("message", 1));
    }

    private static JsonObject findFavorite(List<JsonObject> table, JsonObject member, String key, String id) {
        for (JsonObject f : ShopData.all(table, "member_id", s(member, "member_id"))) {
            if (s(f, key).equals(id)) return f;
        }
        return null;
    }

    /** member_favorites/favorites_add: datas is an empty array on success. */
    static JsonObject favoritesAdd(Req r) throws ApiError {
        JsonObject u = r.member();
        JsonObject g = r.d.goods(r.p("goods_id"));
        if (g == null) throw new ApiError("商品不存在");
        if (findFavorite(r.d.favorites, u, "goods_id", s(g, "goods_id")) != null) throw new ApiError("您已经收藏了该商品");
        JsonObject f = new JsonObject();
        f.addProperty("member_id", s(u, "member_id"));
        f.addProperty("goods_id", s(g, "goods_id"));
        r.d.favorites.add(f);
        return ShopServer.ok(new JsonArray());
    }

    /** member_favorites/favorites_del: is_del 1. */
    static JsonObject favoritesDel(Req r) throws ApiError {
        JsonObject f = findFavorite(r.d.favorites, r.member(), "goods_id", r.p("goods_id"));
        if (f == null) throw new ApiError("收藏不存在");
        r.d.favorites.remove(f);
        return ShopServer.ok(message("is_del", "1"));
    }

    /** member_favorites/favorites_list: the member's favourite goods, paged. */
    static JsonObject favoritesList(Req r) throws ApiError {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject f : ShopData.all(r.d.favorites, "member_id", s(r.member(), "member_id"))) {
            JsonObject g = r.d.goods(s(f, "goods_id"));
            if (g != null) goods.add(g);
        }
        JsonObject datas = new JsonObject();
        JsonObject top = new JsonObject();
        datas.add("favorites_list", r.d.goodsItems(ShopData.page(goods, r.intP("curpage", 1), r.intP("page", 10), datas, top)));
        return ShopServer.ok(datas, top);
    }

    /** member_favorites_store/favorites_add: is_add 1. */
    static JsonObject storeFavoritesAdd(Req r) throws ApiError {
        JsonObject u = r.member();
        if (ShopData.find(r.d.stores, "store_id", r.p("store_id")) == null) throw new ApiError("店铺不存在");
        if (findFavorite(r.d.storeFavorites, u, "store_id", r.p("store_id")) != null) throw new ApiError("您已经收藏了该店铺");
        JsonObject f = new JsonObject();
        f.addProperty("member_id", s(u, "member_id"));
        f.addProperty("store_id", r.p("store_id"));
        r.d.storeFavorites.add(f);
        return ShopServer.ok(message("is_add", "1"));
    }

    /** member_favorites_store/favorites_del: is_del 1. */
    static JsonObject storeFavoritesDel(Req r) throws ApiError {
        JsonObject f = findFavorite(r.d.storeFavorites, r.member(), "store_id", r.p("store_id"));
        if (f == null) throw new ApiError("收藏不存在");
        r.d.storeFavorites.remove(f);
        return ShopServer.ok(message("is_del", "1"));
    }

    /** member_message/message_list: newest first. */
    static JsonObject messageList(Req r) throws ApiError {
        List<JsonObject> list = ShopData.all(r.d.messages, "member_id", s(r.member(), "member_id"));
        list.sort(Comparator.comparingDouble((JsonObject m) -> num(s(m, "message_time"))).reversed());
        JsonArray arr = new JsonArray();
        for (JsonObject m : list) {
            arr.add(ShopData.copy(m, "message_id", "from_member_name", "message_title", "message_body", "message_time", "message_open"));
        }
        JsonObject datas = new JsonObject();
        datas.add("message_array", arr);
        return ShopServer.ok(datas);
    }

    /** member_fund/predeposit: the balance. */
    static JsonObject predeposit(Req r) throws ApiError {
        JsonObject datas = message("balance", s(r.member(), "balance"));
        datas.addProperty("available_predeposit", s(r.member(), "balance"));
        return ShopServer.ok(datas);
    }

    /** member_fund/pd_cash_add: a withdrawal no larger than the balance; lowers the balance. */
    static JsonObject cashAdd(Req r) throws ApiError {
        JsonObject u = r.member();
        double amount = num(r.p("pdc_amount"));
        if (amount <= 0) throw new ApiError("请输入正确的提现金额");
        if (r.p("pdc_bank_name").isEmpty() || r.p("pdc_bank_no").isEmpty() || r.p("pdc_bank_user").isEmpty()) {
            throw new ApiError("请填写完整的收款信息");
        }
        double balance = num(s(u, "balance"));
        if (amount > balance + 1e-9) throw new ApiError("提现金额不能大于可用余额");
        JsonObject c = new JsonObject();
        String id = ShopData.nextId(r.d.cash, "pdc_id");
        c.addProperty("pdc_id", id);
        c.addProperty("pdc_sn", String.valueOf(6000000000000100L + Long.parseLong(id)));
        c.addProperty("member_id", s(u, "member_id"));
        c.addProperty("pdc_amount", ShopData.money(amount));
        for (String k : new String[]{"pdc_bank_name", "pdc_bank_no", "pdc_bank_user"}) c.addProperty(k, r.p(k));
        c.addProperty("pdc_add_time", String.valueOf(ShopData.now()));
        c.addProperty("pdc_payment_state", "0");
        r.d.cash.add(c);
        u.addProperty("balance", ShopData.money(balance - amount));
        JsonObject datas = ShopData.copy(c, "pdc_id", "pdc_sn", "pdc_amount");
        datas.addProperty("balance", s(u, "balance"));
        return ShopServer.ok(datas);
    }

    /** member_fund/pdcashlist: withdrawal records, newest first, paged. */
    static JsonObject cashList(Req r) throws ApiError {
        List<JsonObject> list = ShopData.all(r.d.cash, "member_id", s(r.member(), "member_id"));
        Collections.reverse(list);
        JsonObject datas = new JsonObject();
        JsonObject top = new JsonObject();
        JsonArray arr = new JsonArray();
        for (JsonObject c : ShopData.page(list, r.intP("curpage", 1), r.intP("page", 10), datas, top)) {
            JsonObject o = ShopData.copy(c, "pdc_id", "pdc_sn", "pdc_amount", "pdc_bank_name", "pdc_add_time", "pdc_payment_state");
            o.addProperty("pdc_payment_state_text", s(c, "pdc_payment_state").equals("1") ? "已支付" : "审核中");
            arr.add(o);
        }
        datas.add("list", arr);
        return ShopServer.ok(datas, top);
    }

    private static List<List<JsonObject>> levels(ShopData d, JsonObject u) {
        List<List<JsonObject>> levels = new ArrayList<>();
        List<JsonObject> current = Collections.singletonList(u);
        for (int i = 0; i < 3; i++) {
            current = d.invitedBy(current);
            levels.add(current);
        }
        return levels;
    }

    /** member_distribution/index: my_info and the invited-member counts per level. */
    static JsonObject distribution(Req r) throws ApiError {
        JsonObject u = r.member();
        List<List<JsonObject>> levels = levels(r.d, u);
        JsonObject my = r.d.memberView(u);
        JsonObject mymember = new JsonObject();
        int all = 0;
        for (int i = 0; i < 3; i++) {
            mymember.addProperty("inviter_" + (i + 1), levels.get(i).size());
            all += levels.get(i).size();
        }
        mymember.addProperty("all", all);
        JsonObject datas = new JsonObject();
        datas.add("my_info", my);
        datas.add("mymember", mymember);
        return ShopServer.ok(datas);
    }

    /** member_distribution/member_list: datas is the array of members on level one/two/three. */
    static JsonObject distributionMembers(Req r) throws ApiError {
        int level = Arrays.asList("one", "two", "three").indexOf(r.p("type"));
        JsonObject u = r.member();
        if (level < 0) throw new ApiError("参数错误");
        JsonArray arr = new JsonArray();
        for (JsonObject m : levels(r.d, u).get(level)) arr.add(r.d.memberView(m));
        return ShopServer.ok(arr);
    }
}
