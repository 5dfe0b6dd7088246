// Stands in for the shop's HTTP server (ShopNC-style mobile/index.php): its in-memory data, seeded from shop_seed.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** The shop's tables (lists of JSON records) plus the log-in sessions, and the shared record views. */
final class ShopData {
    final String base;
    final List<JsonObject> users, stores, cats, goods, reviews, addresses, favorites, storeFavorites, cart, orders,
            bookings, messages, cash, banners, icons, articles;
    /** login key -> member_id */
    final Map<String, String> sessions = new HashMap<>();

    ShopData(String base) {
        this.base = base;
        JsonObject seed;
        try (InputStream in = ShopData.class.getClassLoader().getResourceAsStream("shop_seed.json")) {
            if (in == null) throw new IllegalStateException("shop_seed.json not on the classpath");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = table(seed, "users");
        stores = table(seed, "stores");
        cats = table(seed, "categories");
        goods = table(seed, "goods");
        reviews = table(seed, "reviews");
        addresses = table(seed, "addresses");
        favorites = table(seed, "favorites");
        storeFavorites = table(seed, "store_favorites");
        cart = table(seed, "cart");
        orders = table(seed, "orders");
        bookings = table(seed, "bookings");
        messages = table(seed, "messages");
        cash = table(seed, "cash");
        banners = table(seed, "banners");
        icons = table(seed, "home_icons");
        articles = table(seed, "articles");
    }

    private static List<JsonObject> table(JsonObject seed, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    // ---- small helpers ----

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (s(o, key).equals(value)) return o;
        }
        return null;
    }

    static List<JsonObject> all(List<JsonObject> list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (s(o, key).equals(value)) out.add(o);
        }
        return out;
    }

    static String nextId(List<JsonObject> list, String key) {
        long max = 0;
        for (JsonObject o : list) max = Math.max(max, (long) num(s(o, key)));
        return String.valueOf(max + 1);
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(from, k));
        return o;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    // ---- categories ----

    List<JsonObject> children(String gcId) {
        return all(cats, "parent_id", gcId);
    }

    /** The category and all categories below it. */
    Set<String> subtree(String gcId) {
        Set<String> ids = new HashSet<>();
        ids.add(gcId);
        for (JsonObject c : children(gcId)) ids.addAll(subtree(s(c, "gc_id")));
        return ids;
    }

    /** {gc_id, gc_name, color, pic} and, when asked, child[] one level down. */
    JsonObject catNode(JsonObject c, boolean withChild) {
        JsonObject o = copy(c, "gc_id", "gc_name", "color");
        o.addProperty("pic", img("cate_" + s(c, "gc_id")));
        if (withChild) {
            JsonArray child = new JsonArray();
            for (JsonObject k : children(s(c, "gc_id"))) child.add(catNode(k, false));
            o.add("child", child);
        }
        return o;
    }

    // ---- goods ----

    JsonObject goods(String goodsId) {
        int bar = goodsId.indexOf('|');
        return find(goods, "goods_id", bar < 0 ? goodsId : goodsId.substring(0, bar));
    }

    /** The goods-list entry (GoodEntity keys). */
    JsonObject goodsItem(JsonObject g) {
        JsonObject o = copy(g, "goods_id", "goods_name", "goods_jingle", "gc_id", "store_id", "goods_price",
                "goods_marketprice", "goods_salenum", "goods_storage", "is_virtual");
        o.addProperty("gc_name", s(find(cats, "gc_id", s(g, "gc_id")), "gc_name"));
        o.addProperty("store_name", s(find(stores, "store_id", s(g, "store_id")), "store_name"));
        o.addProperty("goods_promotion_price", s(g, "goods_price"));
        o.addProperty("goods_image", "goods_" + s(g, "goods_id") + ".png");
        o.addProperty("goods_image_url", img("goods_" + s(g, "goods_id")));
        o.addProperty("evaluation_count", String.valueOf(all(reviews, "goods_id", s(g, "goods_id")).size()));
        return o;
    }

    JsonArray goodsItems(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject g : list) arr.add(goodsItem(g));
        return arr;
    }

    boolean isFavorite(JsonObject member, String goodsId) {
        if (member == null) return false;
        for (JsonObject f : all(favorites, "member_id", s(member, "member_id"))) {
            if (s(f, "goods_id").equals(goodsId)) return true;
        }
        return false;
    }

    // ---- members ----

    JsonObject memberView(JsonObject u) {
        JsonObject o = copy(u, "member_id", "member_name", "member_truename", "member_mobile", "level", "level_name",
                "member_points", "member_time");
        o.addProperty("member_avatar", img("avatar_" + s(u, "member_id")));
        return o;
    }

    /** The member's addresses, the default one first. */
    List<JsonObject> addressesOf(JsonObject member) {
        List<JsonObject> list = all(addresses, "member_id", s(member, "member_id"));
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonObject a : list) if (s(a, "is_default").equals("1")) sorted.add(a);
        for (JsonObject a : list) if (!s(a, "is_default").equals("1")) sorted.add(a);
        return sorted;
    }

    /** Members invited by any of the given members. */
    List<JsonObject> invitedBy(List<JsonObject> inviters) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : inviters) out.addAll(all(users, "inviter_id", s(i, "member_id")));
        return out;
    }

    /** {hasmore, page_total} for a page of the list; returns the page's records. */
    static <T> List<T> page(List<T> list, int curpage, int size, JsonObject datas, JsonObject top) {
        if (curpage < 1) curpage = 1;
        if (size < 1) size = 10;
        int total = (list.size() + size - 1) / size;
        boolean more = curpage < total;
        for (JsonObject o : new JsonObject[]{datas, top}) {
            o.addProperty("hasmore", more);
            o.addProperty("page_total", total);
        }
        int from = Math.min(list.size(), (curpage - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }
}
