// Stands in for the shop's HTTP server (ShopNC-style mobile/index.php): home, banners, categories, goods lists and details.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.ShopData.num;
import static shopserver.ShopData.s;

/** act=index, goods_class, goods, store. */
final class CatalogApi {
    private CatalogApi() {
    }

    private static final Comparator<JsonObject> BY_SALES =
            Comparator.comparingDouble((JsonObject g) -> num(s(g, "goods_salenum"))).reversed();

    /** index/index: datas is an array of blocks (adv_list, home3 ..., goods). */
    static JsonObject home(Req r) {
        ShopData d = r.d;
        JsonArray blocks = new JsonArray();
        JsonArray banner = new JsonArray();
        for (JsonObject b : ShopData.all(d.banners, "type", "home")) {
            banner.add(item(d.img("banner_" + s(b, "adv_id")), "goods", s(b, "data"), s(b, "adv_title")));
        }
        blocks.add(block("adv_list", null, banner));
        JsonArray icons = new JsonArray();
        for (JsonObject i : d.icons) {
            icons.add(item(d.img("icon_" + s(i, "data")), s(i, "type"), s(i, "data"), s(i, "title")));
        }
        blocks.add(block("home3", "小图标列表", icons));
        List<JsonObject> farm = new ArrayList<>();
        for (String id : new String[]{"1136", "1073", "1074"}) farm.add(ShopData.find(d.cats, "gc_id", id));
        blocks.add(block("home3", "WP农场", catItems(d, farm)));
        blocks.add(block("home3", "WP生活", catItems(d, d.children("1071"))));
        blocks.add(block("home3", "WP预订", catItems(d, d.children("1072"))));
        List<JsonObject> discover = new ArrayList<>(d.children("1136"));
        discover.addAll(d.children("1071"));
        blocks.add(block("home3", "发现精彩", catItems(d, discover)));
        List<JsonObject> liked = select(d, new String[]{"1136", "1071"}, "", "", "");
        liked.sort(BY_SALES);
        List<JsonObject> page = ShopData.page(liked, r.intP("curpage", 1), 10, new JsonObject(), new JsonObject());
        blocks.add(block("goods", "猜你喜欢", d.goodsItems(page)));
        return ShopServer.ok(blocks);
    }

    private static JsonObject item(String image, String type, String data, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("image", image);
        o.addProperty("type", type);
        o.addProperty("data", data);
        o.addProperty("title", title);
        return o;
    }

    private static JsonArray catItems(ShopData d, List<JsonObject> cats) {
        JsonArray arr = new JsonArray();
        for (JsonObject c : cats) {
            arr.add(item(d.img("cate_" + s(c, "gc_id")), "goods", s(c, "gc_id"), s(c, "gc_name")));
        }
        return arr;
    }

    private static JsonObject block(String name, String title, JsonArray items) {
        JsonObject inner = new JsonObject();
        if (title != null) inner.addProperty("title", title);
        inner.add("item", items);
        JsonObject o = new JsonObject();
        o.add(name, inner);
        return o;
    }

    /** index/banner: adv_list of the given type. */
    static JsonObject banner(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject b : ShopData.all(r.d.banners, "type", r.p("type"))) {
            JsonObject o = ShopData.copy(b, "adv_id", "adv_title");
            o.addProperty("adv_img", r.d.img("banner_" + s(b, "adv_id")));
            o.addProperty("adv_type", "goods");
            o.addProperty("adv_data", s(b, "data"));
            list.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.add("adv_list", list);
        return ShopServer.ok(datas);
    }

    private static JsonArray tree(ShopData d, String rootId) {
        JsonArray arr = new JsonArray();
        for (JsonObject c : d.children(rootId)) arr.add(d.catNode(c, true));
        return arr;
    }

    /** goods_class/life: class_lists = life categories with their children. */
    static JsonObject lifeClass(Req r) {
        JsonObject datas = new JsonObject();
        datas.add("class_lists", tree(r.d, "1071"));
        return ShopServer.ok(datas);
    }

    /** goods_class/reserve: class_list = booking categories with children; nav_class = all second-level ones. */
    static JsonObject reserveClass(Req r) {
        JsonObject datas = new JsonObject();
        datas.add("class_list", tree(r.d, "1072"));
        JsonArray nav = new JsonArray();
        for (JsonObject c : r.d.children("1072")) {
            for (JsonObject k : r.d.children(s(c, "gc_id"))) nav.add(r.d.catNode(k, false));
        }
        datas.add("nav_class", nav);
        return ShopServer.ok(datas);
    }

    /** goods_class/search_all: class_list = {farm:[..], life:[..], reserve:[..]}. */
    static JsonObject searchAllClass(Req r) {
        JsonObject classList = new JsonObject();
        String[][] areas = {{"farm", "1136"}, {"life", "1071"}, {"reserve", "1072"}};
        for (String[] a : areas) {
            JsonArray arr = new JsonArray();
            for (JsonObject c : r.d.children(a[1])) arr.add(ShopData.copy(c, "gc_id", "gc_name"));
            classList.add(a[0], arr);
        }
        JsonObject datas = new JsonObject();
        datas.add("class_list", classList);
        return ShopServer.ok(datas);
    }

    /** Goods in the categories (with everything below them), matching keyword and price range. */
    private static List<JsonObject> select(ShopData d, String[] roots, String keyword, String priceFrom, String priceTo) {
        Set<String> gcIds = new HashSet<>();
        for (String root : roots) gcIds.addAll(d.subtree(root));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : d.goods) {
            double price = num(s(g, "goods_price"));
            if (!gcIds.contains(s(g, "gc_id"))) continue;
            if (!keyword.isEmpty() && !s(g, "goods_name").toLowerCase().contains(keyword.toLowerCase())) continue;
            if (!priceFrom.isEmpty() && price < num(priceFrom)) continue;
            if (!priceTo.isEmpty() && price > num(priceTo)) continue;
            out.add(g);
        }
        return out;
    }

    /**
     * goods/*_list: gc_id (default: the list's own categories), keyword, price_from/price_to,
     * sort (1 sales, 3 price, else seed order), order (1 ascending, else descending), curpage, page.
     */
    static JsonObject goodsList(Req r, String... defaultRoots) {
        String gcId = r.p("gc_id");
        List<JsonObject> list = select(r.d, gcId.isEmpty() ? defaultRoots : new String[]{gcId},
                r.p("keyword"), r.p("price_from"), r.p("price_to"));
        boolean asc = r.p("order").equals("1");
        if (r.p("sort").equals("1")) {
            list.sort(asc ? BY_SALES.reversed() : BY_SALES);
        } else if (r.p("sort").equals("3")) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> num(s(g, "goods_price")));
            list.sort(asc ? byPrice : byPrice.reversed());
        }
        return pagedGoods(r, list);
    }

    /** goods/recommend_list: farm and life goods, best sellers first. */
    static JsonObject recommendList(Req r) {
        List<JsonObject> list = select(r.d, new String[]{"1136", "1071"}, "", "", "");
        list.sort(BY_SALES);
        return pagedGoods(r, list);
    }

    private static JsonObject pagedGoods(Req r, List<JsonObject> list) {
        JsonObject datas = new JsonObject();
        JsonObject top = new JsonObject();
        List<JsonObject> page = ShopData.page(list, r.intP("curpage", 1), r.intP("page", 10), datas, top);
        datas.add("goods_list", r.d.goodsItems(page));
        return ShopServer.ok(datas, top);
    }

    /** goods/goods_detail and goods/town_detail. */
    static JsonObject goodsDetail(Req r) throws ApiError {
        ShopData d = r.d;
        JsonObject g = d.goods(r.p("goods_id"));
        if (g == null) throw new ApiError("商品不存在");
        String id = s(g, "goods_id");
        JsonObject store = ShopData.find(d.stores, "store_id", s(g, "store_id"));
        JsonObject info = d.goodsItem(g);
        info.addProperty("goods_shuoming", s(g, "goods_shuoming").isEmpty() ? s(g, "goods_jingle") : s(g, "goods_shuoming"));
        info.addProperty("goods_url", d.base + "/mobile/index.php?act=wsdlm&op=show_goods&goods_id=" + id);
        info.addProperty("goods_freight", s(g, "goods_freight").isEmpty() ? "0.00" : s(g, "goods_freight"));
        info.addProperty("virtual_limit", s(g, "virtual_limit").isEmpty() ? "0" : s(g, "virtual_limit"));
        Set<String> facility = new HashSet<>();
        for (String f : s(g, "facility").split(",")) facility.add(f.trim());
        for (String f : new String[]{"majiang", "ktv", "diaoyu", "wifi", "shaokao"}) {
            info.addProperty(f, facility.contains(f) ? "1" : "0");
        }
        JsonObject specName = new JsonObject();
        JsonObject specValue = new JsonObject();
        JsonObject spec = g.has("spec") ? g.getAsJsonObject("spec") : new JsonObject();
        int specId = 0;
        int valueId = 0;
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
            specId++;
            specName.addProperty(String.valueOf(specId), e.getKey());
            JsonObject values = new JsonObject();
            for (JsonElement v : e.getValue().getAsJsonArray()) {
                values.addProperty(String.valueOf(++valueId), v.getAsString());
            }
            specValue.add(String.valueOf(specId), values);
        }
        info.add("spec_name", specName);
        info.add("spec_value", specValue);
        JsonObject attr = new JsonObject();
        JsonObject attrs = g.has("attr") ? g.getAsJsonObject("attr") : new JsonObject();
        int attrId = 0;
        for (Map.Entry<String, JsonElement> e : attrs.entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("name", e.getKey());
            a.addProperty("value", e.getValue().getAsString());
            attr.add(String.valueOf(++attrId), a);
        }
        info.add("goods_attr", attr);

        JsonArray commend = new JsonArray();
        for (JsonObject other : ShopData.all(d.goods, "gc_id", s(g, "gc_id"))) {
            if (!s(other, "goods_id").equals(id) && commend.size() < 4) commend.add(d.goodsItem(other));
        }
        JsonArray evals = new JsonArray();
        for (JsonObject e : ShopData.all(d.reviews, "goods_id", id)) {
            JsonObject o = ShopData.copy(e, "geval_id", "geval_scores", "geval_content", "geval_addtime", "geval_image");
            o.addProperty("geval_goodsid", id);
            o.addProperty("geval_goodsname", s(g, "goods_name"));
            o.addProperty("geval_frommembername", s(ShopData.find(d.users, "member_id", s(e, "member_id")), "member_name"));
            evals.add(o);
        }
        JsonObject hair = new JsonObject();
        double freight = num(s(g, "goods_freight"));
        hair.addProperty("content", freight > 0 ? "运费：¥" + ShopData.money(freight) : "免运费");
        hair.addProperty("area_name", s(store, "area_name"));

        JsonObject datas = new JsonObject();
        datas.add("goods_info", info);
        datas.addProperty("goods_image", d.img("goods_" + id));
        datas.add("goods_commend_list", commend);
        datas.add("goods_eval_list", evals);
        datas.addProperty("is_favorate", d.isFavorite(r.memberOrNull(), id));
        datas.add("store_info", ShopData.copy(store, "store_id", "store_name", "live_store_tel", "area_name"));
        datas.add("goods_hair_info", hair);
        return ShopServer.ok(datas);
    }

    /** store/store_info: the store, whether the member keeps it as a favourite, and its best-selling goods. */
    static JsonObject storeInfo(Req r) throws ApiError {
        ShopData d = r.d;
        JsonObject store = ShopData.find(d.stores, "store_id", r.p("store_id"));
        if (store == null) throw new ApiError("店铺不存在");
        String id = s(store, "store_id");
        List<JsonObject> goods = ShopData.all(d.goods, "store_id", id);
        JsonObject info = ShopData.copy(store, "store_id", "store_name", "store_description", "live_store_tel",
                "live_store_address", "area_name");
        info.addProperty("live_store_addres", s(store, "live_store_address"));
        info.addProperty("goods_count", String.valueOf(goods.size()));
        info.addProperty("store_avatar", d.img("store_" + id));
        info.addProperty("store_collect", String.valueOf(ShopData.all(d.storeFavorites, "store_id", id).size()));
        JsonObject member = r.memberOrNull();
        boolean fav = false;
        if (member != null) {
            for (JsonObject f : ShopData.all(d.storeFavorites, "member_id", s(member, "member_id"))) {
                fav |= s(f, "store_id").equals(id);
            }
        }
        info.addProperty("is_favorate", fav);
        goods.sort(BY_SALES);
        JsonObject datas = new JsonObject();
        datas.add("store_info", info);
        datas.add("rec_goods_list", d.goodsItems(goods.subList(0, Math.min(6, goods.size()))));
        return ShopServer.ok(datas);
    }
}
