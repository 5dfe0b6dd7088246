/*
 * Turns epoch timestamps into formatted date strings or day-of-month numbers, and turns server
 * JSON responses into lists of goods, banner items, order groups and reserve orders. Each async
 * helper starts a new thread whose only job is to post the parsing work back to the shared static
 * handler. As a result, both the parsing and the listener callback run on that handler's thread,
 * not on the new thread. The parse helpers expect a "datas" object in each response and read their
 * list from there.
 */
package com.miderel.wst.utils;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.miderel.wst.eintities.GoodEntity;
import com.miderel.wst.eintities.ItemEntity;
import com.miderel.wst.eintities.OrderEntity;
import com.miderel.wst.eintities.ReserveEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseUtils {
    /**
     * Created when the class is initialized, so it is bound to the Looper of whichever thread
     * first touches ParseUtils. A no-argument Handler throws if that thread has no Looper.
     */
    public static Handler handler = new Handler();

    /**
     * Returns null instead of throwing when the pattern is null or invalid, because the exception
     * is caught and dateString keeps its initial value. The two log lines only record the current
     * time and the input.
     */
    public static String getDate(long timeMillis, String pattern) {
        String dateString = null;
        try {
            long now = System.currentTimeMillis();
            Log.i("lllll", now + "");
            Log.i("timemllion", timeMillis + "");
            Date date = new Date(timeMillis);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            dateString = sdf.format(date);
            System.out.println(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * A 13-character string is read as milliseconds and any other length as seconds, which are
     * scaled by 1000. For example, "1500" becomes 1,500,000 ms. A null timestamp throws on
     * length() before either conversion runs.
     */
    public static String timestamp2Date(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date;
        // The millisecond branch goes through toLong, which yields 0 for unparsable text, while
        // the seconds branch goes through toInt, which throws on unparsable text.
        if (timestamp.length() == 13) {
            date = sdf.format(new Date(toLong(timestamp)));
        } else {
            date = sdf.format(new Date(toInt(timestamp) * 1000L));
        }
        return date;
    }

    /**
     * Any parse failure, including null input, is swallowed, so the result is 0 rather than an
     * exception.
     */
    public static long toLong(String obj) {
        long l = 0L;
        try {
            l = Long.parseLong(obj);
        } catch (Exception e) {
        }
        return (l);
    }

    /**
     * Uses the same milliseconds-or-seconds rule as timestamp2Date, then returns only the day
     * field of the yyyy-MM-dd text.
     */
    public static int getDayofMonth(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date;
        if (timestamp.length() == 13) {
            date = sdf.format(new Date(toLong(timestamp)));
        } else {
            date = sdf.format(new Date(toInt(timestamp) * 1000L));
        }
        // The third field after splitting on "-" is the two-digit day, so a formatted value ending
        // in "-07" yields 7.
        String str = date.split("-")[2];
        return Integer.valueOf(str);
    }

    /**
     * Returns a long. Null gives 0, but non-numeric text throws NumberFormatException from
     * Long.valueOf.
     */
    public static long toInt(String obj) {
        if (obj == null)
            return 0;
        return (Long.valueOf(obj));
    }

    /**
     * Receives one goods list per call. helpHomeParse may invoke it several times, once per floor.
     */
    public interface HandleDate {
        void handleData(ArrayList<GoodEntity> goodEntities);
    }

    /**
     * 首页楼层渲染
     *
     * @param json
     * @param handleDate
     */
    public static void helpHomeParse(JSONArray json, HandleDate handleDate) {
        // The background thread does no parsing itself; it only posts the loop below to the shared
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Everything inside this Runnable, including every handleData call, runs on the
                // handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < json.length(); i++) {
                            // An element with no "goods" object passes null to parseGoods, so the
                            // listener still gets a call, but with an empty list.
                            JSONObject goodsObj = json.optJSONObject(i).optJSONObject("goods");

                            if (handleDate != null) {
                                handleDate.handleData(parseGoods(goodsObj));
                            }
                        }

                    }
                });
            }
        }).start();

    }

    /**
     * Null input gives an empty list. A non-null object must carry an "item" array, because its
     * length is read without a null check.
     */
    private static ArrayList<GoodEntity> parseGoods(JSONObject goodsObj) {

        ArrayList<GoodEntity> goodEntities = new ArrayList<GoodEntity>();
        if (goodsObj != null) {
            Log.i("goodsObj", "======goodsObj=======" + goodsObj.toString());
            String title = goodsObj.optString("title");
            // Each element of this array becomes one GoodEntity, and the list keeps the array's
            // order.
            JSONArray goodsItemArr = goodsObj.optJSONArray("item");

            for (int j = 0; j < goodsItemArr.length(); j++) {

                GoodEntity goodEntity = new GoodEntity();

                // optString returns an empty string for a missing key, so absent fields are stored
                // as "" rather than null.
                String goods_id = goodsItemArr.optJSONObject(j).optString("goods_id");
                String goods_name = goodsItemArr.optJSONObject(j).optString("goods_name");
                String goods_promotion_price = goodsItemArr.optJSONObject(j).optString("goods_promotion_price");
                String goods_price = goodsItemArr.optJSONObject(j).optString("goods_price");
                String goods_image = goodsItemArr.optJSONObject(j).optString("goods_image");
                String goods_salenum = goodsItemArr.optJSONObject(j).optString("goods_salenum");
                String goods_image_url = goodsItemArr.optJSONObject(j).optString("goods_image_url");
                goodEntity.setGoods_id(goods_id);
                goodEntity.setGoods_name(goods_name);
                goodEntity.setGoods_promotion_price(goods_promotion_price);
                goodEntity.setGoods_price(goods_price);
                goodEntity.setGoods_image(goods_image);
                goodEntity.setGoods_salenum(goods_salenum);
                goodEntity.setGoods_image_url(goods_image_url);
                goodEntities.add(goodEntity);
            }

        }
        return goodEntities;

    }

    /**
     * Receives the parsed banner items from parseBanner.
     */
    public interface OnSuccessListener {
        void success(List<ItemEntity> entities);
    }

    /**
     * @param object
     * @param listener 解析banner数据
     *                 {"code":200,"datas":{"adv_list":{"item":[{"adv_id" :"广告ID","adv_title":"广告标识","adv_code":"功能代号",
     *                 "adv_intr":"备注","adv_img":"广告图片路径"},...]}}}
     */
    public static void parseBanner(JSONObject object, OnSuccessListener listener) {
        // Runs synchronously on the caller's thread and copies only adv_id and adv_img into each
        // ItemEntity.
        List<ItemEntity> mItems = new ArrayList<>();
        JSONObject datasObj = object.optJSONObject("datas");
        JSONArray adv_list = datasObj.optJSONArray("adv_list");
        // Accepts "adv_list" either as a plain array or, as in the documented shape, as an object
        // whose "item" field holds the array.
        if (adv_list == null && datasObj.optJSONObject("adv_list") != null) {
            adv_list = datasObj.optJSONObject("adv_list").optJSONArray("item");
        }
        if (adv_list != null) {
            int len = adv_list.length();
            for (int i = 0; i < len; i++) {
                ItemEntity entity = new ItemEntity();
                JSONObject adObj = adv_list.optJSONObject(i);
                String adv_id = adObj.optString("adv_id");
                String adv_img = adObj.optString("adv_img");
                entity.setAdv_id(adv_id);
                entity.setAdv_img(adv_img);
                mItems.add(entity);
            }
            // The listener is called only when some array was found, even if it is empty. If
            // neither shape is present, no callback happens at all.
            if (listener != null) {
                listener.success(mItems);
            }
        }
    }

    /**
     * Receives the order groups built by parseData.
     */
    public interface OnOrderSuccessListener {
        void success(List<OrderEntity> orderEntities);
    }

    /**
     * Receives the reserve orders built by parseReserveData. The list may be null.
     */
    public interface OnOrderSuccessListener1 {
        void success(List<ReserveEntity> reserveEntities);
    }

    /**
     * "order_group_list" is a JSON object, not an array. Each of its values is one group, which is
     * deserialized whole by Gson. A missing object gives an empty list.
     */
    private static List<OrderEntity> parseData(JSONObject object) {

        JSONObject datasObj = object.optJSONObject("datas");
        JSONObject orderList = datasObj.optJSONObject("order_group_list");
        List<OrderEntity> entities = new ArrayList<>();
        if (orderList != null) {
            Gson gson = new Gson();
            // The result follows the iteration order of the JSONObject's keys rather than any
            // field inside the groups.
            Iterator<String> keys = orderList.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                JSONObject storeItem = orderList.optJSONObject(next);
                // Gson maps the group's JSON fields onto OrderEntity by name, and fields it cannot
                // match are left at their defaults.
                OrderEntity orderEntity = gson.fromJson(storeItem.toString(), OrderEntity.class);
                entities.add(orderEntity);
            }
        }
        return entities;
    }

    /**
     * Requires "order_list" to be present, because its length is read without a null check.
     */
    private static List<ReserveEntity> parseReserveData(JSONObject object) {

        JSONObject datasObj = object.optJSONObject("datas");
        JSONArray orderList = datasObj.optJSONArray("order_list");
        List<ReserveEntity> entities = new ArrayList<>();
        // An empty array yields null rather than an empty list, so listeners must check for null.
        if (orderList.length()==0) {
            entities=null;
        }else{
            Gson gson = new Gson();
            for (int i = 0; i < orderList.length(); i++) {
                ReserveEntity orderEntity = gson.fromJson(orderList.optJSONObject(i).toString(), ReserveEntity.class);
                entities.add(orderEntity);
            }
        }
        return entities;
    }

    /**
     * Parsing happens only when a listener is set, and it runs on the handler's thread right
     * before the callback.
     */
    public static void helpOrderParse(final JSONObject object, final OnOrderSuccessListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            List<OrderEntity> orderEntities = parseData(object);
                            listener.success(orderEntities);
                        }
                    }
                });


            }
        }).start();
    }

    /**
     * Follows the same thread-then-post pattern as helpOrderParse. The listener may receive null
     * when the server's order_list is empty.
     */
    public static void helpReserveOrderParse(final JSONObject object, final OnOrderSuccessListener1 listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            List<ReserveEntity> reserveEntities = parseReserveData(object);
                            listener.success(reserveEntities);
                        }
                    }
                });


            }
        }).start();
    }

    /**
     * 搜索商品
     *
     * @param responseObj
     */
    public static void parseSearchGoods(final JSONObject responseObj, final HandleDate handleDate) {

        // The new thread only posts. Gson parsing of the goods list and the handleData call both
        // run on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (handleDate != null) {
                            handleDate.handleData(getGoodEntities(responseObj));
                        }
                    }
                });


            }
        }).start();

    }

    /**
     * A null response or a missing "goods_list" gives an empty list. A non-null response must
     * contain "datas", or optJSONObject returns null and the chained call throws.
     */
    private static ArrayList<GoodEntity> getGoodEntities(JSONObject responseObj) {
        ArrayList<GoodEntity> goodList = new ArrayList<GoodEntity>();
        if (responseObj != null) {
            // Unlike parseGoods, every field is filled by Gson from the matching JSON names rather
            // than copied one by one.
            JSONArray goods_list = responseObj.optJSONObject("datas").optJSONArray("goods_list");
            if (goods_list != null) {
                Log.i("goods_list", goods_list.toString());
                Gson gson = new Gson();
                for (int i = 0; i < goods_list.length(); i++) {
                    JSONObject goodsObj = goods_list.optJSONObject(i);
                    GoodEntity goodEntity = gson.fromJson(goodsObj.toString(), GoodEntity.class);
                    goodList.add(goodEntity);
                }
            }
        }
        return goodList;
    }

}
