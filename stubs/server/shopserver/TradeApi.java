// Stands in for the shop's HTTP server (ShopNC-style mobile/index.php): cart, buying, bookings and orders.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopData.money;
import static shopserver.ShopData.num;
import static shopserver.ShopData.s;

/** act=member_cart, member_buy, member_vr_buy, member_order, member_vr_order. */
final class TradeApi {
    private TradeApi() {
    }

    private static final Map<String, String> ORDER_STATES = new LinkedHashMap<>();
    private static final Map<String, String> BOOKING_STATES = new LinkedHashMap<>();

    static {
        ORDER_STATES.put("state_new", "待付款");
        ORDER_STATES.put("state_send", "待收货");
        ORDER_STATES.put("state_notakes", "待使用");
        ORDER_STATES.put("state_noeval", "待评价");
        ORDER_STATES.put("state_cancel", "已取消");
        BOOKING_STATES.put("state_new", "待付款");
        BOOKING_STATES.put("state_pay", "待使用");
        BOOKING_STATES.put("state_ok", "已完成");
        BOOKING_STATES.put("state_cancel", "已取消");
    }

    private static int storage(JsonObject g) {
        return (int) num(s(g, "goods_storage"));
    }

    private static JsonObject cartLine(Req r, JsonObject member, String cartId) throws ApiError {
        JsonObject c = ShopData.find(r.d.cart, "cart_id", cartId);
        if (c == null || !s(c, "member_id").equals(s(member, "member_id"))) throw new ApiError("购物车商品不存在");
        return c;
    }

    /** member_cart/cart_add: goods_id ("id" or "id|n") and quantity; the same goods again raises the quantity. */
    static JsonObject cartAdd(Req r) throws ApiError {
        JsonObject u = r.member();
        JsonObject g = r.d.goods(r.p("goods_id"));
        if (g == null) throw new ApiError("商品不存在");
        if (s(g, "is_virtual").equals("1")) throw new ApiError("该商品请直接预订");
        int quantity = r.intP("quantity", 1);
        if (quantity < 1) throw new ApiError("购买数量不正确");
        JsonObject line = null;
        for (JsonObject c : ShopData.all(r.d.cart, "member_id", s(u, "member_id"))) {
            if (s(c, "goods_id").equals(s(g, "goods_id"))) line = c;
        }
        int total = quantity + (line == null ? 0 : (int) num(s(line, "goods_num")));
        if (total > storage(g)) throw new ApiError("库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cart_id", ShopData.nextId(r.d.cart, "cart_id"));
            line.addProperty("member_id", s(u, "member_id"));
            line.addProperty("goods_id", s(g, "goods_id"));
            r.d.cart.add(line);
        }
        line.addProperty("goods_num", String.valueOf(total));
        return ShopServer.ok(ShopData.copy(line, "cart_id", "goods_id", "goods_num"));
    }

    /** member_cart/cart_list: lines grouped by store, with sum and cart_count. */
    static JsonObject cartList(Req r) throws ApiError {
        Map<String, JsonObject> byStore = new LinkedHashMap<>();
        double sum = 0;
        int count = 0;
        for (JsonObject c : ShopData.all(r.d.cart, "member_id", s(r.member(), "member_id"))) {
            JsonObject g = r.d.goods(s(c, "goods_id"));
            JsonObject store = ShopData.find(r.d.stores, "store_id", s(g, "store_id"));
            JsonObject group = byStore.get(s(store, "store_id"));
            if (group == null) {
                group = ShopData.copy(store, "store_id", "store_name");
                group.add("goods", new JsonArray());
                byStore.put(s(store, "store_id"), group);
            }
            JsonObject item = ShopData.copy(g, "goods_id", "goods_name", "goods_price", "goods_storage");
            item.addProperty("cart_id", s(c, "cart_id"));
            item.addProperty("goods_num", s(c, "goods_num"));
            item.addProperty("goods_commonid", s(g, "goods_id"));
            item.addProperty("goods_image_url", r.d.img("goods_" + s(g, "goods_id")));
            double lineSum = num(s(g, "goods_price")) * num(s(c, "goods_num"));
            item.addProperty("goods_sum", money(lineSum));
            group.getAsJsonArray("goods").add(item);
            sum += lineSum;
            count++;
        }
        JsonArray list = new JsonArray();
        for (JsonObject group : byStore.values()) list.add(group);
        JsonObject datas = new JsonObject();
        datas.add("cart_list", list);
        datas.addProperty("sum", money(sum));
        datas.addProperty("cart_count", count);
        return ShopServer.ok(datas);
    }

    /** member_cart/cart_edit_quantity: 1..storage. */
    static JsonObject cartEditQuantity(Req r) throws ApiError {
        JsonObject c = cartLine(r, r.member(), r.p("cart_id"));
        JsonObject g = r.d.goods(s(c, "goods_id"));
        int quantity = r.intP("quantity", 0);
        if (quantity < 1 || quantity > storage(g)) throw new ApiError("购买数量须在1到" + storage(g) + "之间");
        c.addProperty("goods_num", String.valueOf(quantity));
        JsonObject datas = new JsonObject();
        datas.addProperty("quantity", String.valueOf(quantity));
        datas.addProperty("goods_price", s(g, "goods_price"));
        datas.addProperty("total_price", money(quantity * num(s(g, "goods_price"))));
        return ShopServer.ok(datas);
    }

    /** member_cart/cart_del: is_del 1. */
    static JsonObject cartDel(Req r) throws ApiError {
        r.d.cart.remove(cartLine(r, r.member(), r.p("cart_id")));
        JsonObject datas = new JsonObject();
        datas.addProperty("is_del", "1");
        return ShopServer.ok(datas);
    }

    /**
     * member_buy/buy_step1: cart_id "cart_id|n,..." with ifcart=1 (the cart's stored quantities count, as the cart
     * screen saves each change), or "goods_id|n"; answers address_info,
     * store_cart_list (per store: goods_list, freight = the highest goods freight, store_goods_total) and order_amount.
     */
    static JsonObject buyStep1(Req r) throws ApiError {
        JsonObject u = r.member();
        boolean fromCart = r.p("ifcart").equals("1");
        Map<String, JsonObject> byStore = new LinkedHashMap<>();
        if (r.p("cart_id").isEmpty()) throw new ApiError("请选择要购买的商品");
        for (String part : r.p("cart_id").split(",")) {
            String[] idNum = part.split("\\|");
            JsonObject line = fromCart ? cartLine(r, u, idNum[0].trim()) : null;
            JsonObject g = r.d.goods(fromCart ? s(line, "goods_id") : idNum[0].trim());
            if (g == null) throw new ApiError("商品不存在");
            int n;
            try {
                n = fromCart ? (int) num(s(line, "goods_num")) : (int) num(idNum.length > 1 ? idNum[1] : "");
            } catch (NumberFormatException e) {
                n = 0;
            }
            if (n < 1) throw new ApiError("购买数量不正确");
            if (n > storage(g)) throw new ApiError(s(g, "goods_name") + "库存不足");
            JsonObject store = ShopData.find(r.d.stores, "store_id", s(g, "store_id"));
            JsonObject group = byStore.get(s(store, "store_id"));
            if (group == null) {
                group = ShopData.copy(store, "store_id", "store_name");
                group.add("goods_list", new JsonArray());
                byStore.put(s(store, "store_id"), group);
            }
            JsonObject item = ShopData.copy(g, "goods_id", "goods_name", "goods_price", "goods_storage");
            item.addProperty("cart_id", fromCart ? s(line, "cart_id") : "");
            item.addProperty("goods_num", String.valueOf(n));
            item.addProperty("goods_image_url", r.d.img("goods_" + s(g, "goods_id")));
            item.addProperty("goods_freight", money(num(s(g, "goods_freight"))));
            item.addProperty("goods_total", money(n * num(s(g, "goods_price"))));
            group.getAsJsonArray("goods_list").add(item);
        }
        JsonObject stores = new JsonObject();
        double amount = 0;
        for (JsonObject group : byStore.values()) {
            double total = 0;
            double freight = 0;
            for (JsonElement e : group.getAsJsonArray("goods_list")) {
                total += num(s(e.getAsJsonObject(), "goods_total"));
                freight = Math.max(freight, num(s(e.getAsJsonObject(), "goods_freight")));
            }
            group.addProperty("store_goods_total", money(total));
            group.addProperty("freight", money(freight));
            amount += total + freight;
            stores.add(s(group, "store_id"), group);
        }
        JsonObject datas = new JsonObject();
        List<JsonObject> addresses = r.d.addressesOf(u);
        if (!addresses.isEmpty()) {
            datas.add("address_info", ShopData.copy(addresses.get(0), "address_id", "true_name", "area_info", "address", "mob_phone"));
        }
        datas.add("store_cart_list", stores);
        datas.addProperty("order_amount", money(amount));
        return ShopServer.ok(datas);
    }

    /** member_vr_buy/buy_step2: records a booking (state_new) and answers pay_info. */
    static JsonObject reserveStep2(Req r) throws ApiError {
        JsonObject u = r.member();
        JsonObject g = r.d.goods(r.p("goods_id"));
        if (g == null || !s(g, "is_virtual").equals("1")) throw new ApiError("预订商品不存在");
        int n = r.intP("quantity", 0);
        int limit = (int) num(s(g, "virtual_limit"));
        if (n < 1 || n > limit) throw new ApiError("预订人数须在1到" + limit + "之间");
        if (n > storage(g)) throw new ApiError("库存不足");
        String date;
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
            in.setLenient(false);
            date = new SimpleDateFormat("yyyy-MM-dd").format(in.parse(r.p("reserve_date")));
        } catch (ParseException e) {
            throw new ApiError("请选择正确的预订日期");
        }
        if (r.p("true_name").isEmpty()) throw new ApiError("请输入姓名");
        if (r.p("buyer_phone").isEmpty()) throw new ApiError("请输入手机号码");
        JsonObject b = new JsonObject();
        String id = ShopData.nextId(r.d.bookings, "order_id");
        b.addProperty("order_id", id);
        b.addProperty("order_sn", String.valueOf(9000000000000100L + Long.parseLong(id)));
        b.addProperty("member_id", s(u, "member_id"));
        b.addProperty("goods_id", s(g, "goods_id"));
        b.addProperty("goods_num", String.valueOf(n));
        b.addProperty("state", "state_new");
        b.addProperty("reserve_date", date);
        b.addProperty("buyer_phone", r.p("buyer_phone"));
        b.addProperty("true_name", r.p("true_name"));
        b.addProperty("add_time", String.valueOf(ShopData.now()));
        r.d.bookings.add(b);
        JsonObject pay = ShopData.copy(b, "order_id", "order_sn", "reserve_date");
        pay.addProperty("goods_name", s(g, "goods_name"));
        pay.addProperty("order_amount", money(n * num(s(g, "goods_price"))));
        JsonObject datas = ShopData.copy(b, "order_id", "order_sn");
        datas.add("pay_info", pay);
        return ShopServer.ok(datas);
    }

    private static List<JsonObject> byState(List<JsonObject> table, JsonObject member, String state) {
        List<JsonObject> list = ShopData.all(table, "member_id", s(member, "member_id"));
        if (!state.isEmpty()) list.removeIf(o -> !s(o, "state").equals(state));
        list.sort(Comparator.comparingDouble((JsonObject o) -> num(s(o, "add_time"))).reversed());
        return list;
    }

    /** member_order/order_list: order_group_list keyed by order_id, each with one order_list object. */
    static JsonObject orderList(Req r) throws ApiError {
        JsonObject groups = new JsonObject();
        for (JsonObject o : byState(r.d.orders, r.member(), r.p("state_type"))) {
            JsonObject store = ShopData.find(r.d.stores, "store_id", s(o, "store_id"));
            JsonArray goods = new JsonArray();
            double amount = 0;
            double freight = 0;
            int nums = 0;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = r.d.goods(e.getAsJsonArray().get(0).getAsString());
                int n = e.getAsJsonArray().get(1).getAsInt();
                JsonObject item = ShopData.copy(g, "goods_id", "goods_name", "goods_price");
                item.addProperty("goods_num", String.valueOf(n));
                item.addProperty("goods_pay_price", money(n * num(s(g, "goods_price"))));
                item.addProperty("goods_image_url", r.d.img("goods_" + s(g, "goods_id")));
                goods.add(item);
                amount += n * num(s(g, "goods_price"));
                freight = Math.max(freight, num(s(g, "goods_freight")));
                nums += n;
            }
            JsonObject order = ShopData.copy(o, "order_id", "order_sn", "store_id", "add_time");
            order.addProperty("store_name", s(store, "store_name"));
            order.addProperty("order_state", s(o, "state"));
            order.addProperty("state_desc", ORDER_STATES.get(s(o, "state")));
            order.addProperty("goods_amount", money(amount));
            order.addProperty("shipping_fee", money(freight));
            order.addProperty("order_amount", money(amount + freight));
            order.add("extend_order_goods", goods);
            JsonObject group = ShopData.copy(o, "pay_sn", "add_time");
            group.addProperty("goods_nums", String.valueOf(nums));
            group.add("order_list", order);
            groups.add(s(o, "order_id"), group);
        }
        JsonObject datas = new JsonObject();
        datas.add("order_group_list", groups);
        return ShopServer.ok(datas);
    }

    /** member_vr_order/order_list: the member's bookings as an order_list array. */
    static JsonObject reserveOrderList(Req r) throws ApiError {
        JsonArray list = new JsonArray();
        for (JsonObject b : byState(r.d.bookings, r.member(), r.p("state_type"))) {
            JsonObject g = r.d.goods(s(b, "goods_id"));
            JsonObject o = ShopData.copy(b, "order_id", "order_sn", "goods_id", "goods_num", "reserve_date",
                    "buyer_phone", "true_name", "add_time");
            o.addProperty("goods_name", s(g, "goods_name"));
            o.addProperty("goods_price", s(g, "goods_price"));
            o.addProperty("goods_image_url", r.d.img("goods_" + s(g, "goods_id")));
            o.addProperty("store_id", s(g, "store_id"));
            o.addProperty("store_name", s(ShopData.find(r.d.stores, "store_id", s(g, "store_id")), "store_name"));
            o.addProperty("order_state", s(b, "state"));
            o.addProperty("order_state_text", BOOKING_STATES.get(s(b, "state")));
            o.addProperty("order_amount", money(num(s(b, "goods_num")) * num(s(g, "goods_price"))));
            list.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.add("order_list", list);
        return ShopServer.ok(datas);
    }
}
