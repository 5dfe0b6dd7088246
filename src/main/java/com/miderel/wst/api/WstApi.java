/*
 * Builds and queues Volley string requests for the shop server and turns each reply into a Message
 * for the handler given at construction. Every public method is a one-line call to send with an
 * act, an op, GET or POST, and alternating name/value strings. send composes the URL and puts the
 * pairs either in the query or in the form body. On a response it posts RESULT_OK with the data or
 * RESULT_FAIL with an error string; network errors go to the inherited errorListener instead.
 */
package com.miderel.wst.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.miderel.wst.BaseApi;
import com.miderel.wst.constants.Constant;
import com.miderel.wst.constants.ResultConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The shop's mobile API (mobile/index.php?act=..&op=..): each method sends one request and answers the handler.
 */
public class WstApi extends BaseApi {
    /**
     * Volley method codes, used both to send the request and to decide where parameters go.
     */
    private static final int GET = Request.Method.GET;
    private static final int POST = Request.Method.POST;
    /**
     * Sent as the page parameter by the paged list calls; homeDataRequest sends only curpage.
     */
    private static final String PAGE_SIZE = "10";

    public WstApi(Context context, Handler handler) {
        super(context, handler);
    }

    /** Sends act/op with the name/value pairs (query for GET, form for POST); datasOnly answers the datas array. */
    private void send(int method, String act, String op, final boolean datasOnly, String... pairs) {
        StringBuilder sb = new StringBuilder(Constant.server());
        sb.append("?act=").append(act).append("&op=").append(op);
        final Map<String, String> params = new HashMap<>();
        // Pairs are read two at a time. A trailing name with no value is dropped, and a null value
        // becomes an empty string.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            String value = pairs[i + 1] == null ? "" : pairs[i + 1];
            if (method == GET) {
                // Only the value is percent-encoded; names are appended as given. A keyword a b
                // goes out as keyword=a%20b.
                sb.append('&').append(pairs[i]).append('=').append(Uri.encode(value));
            } else {
                // POST pairs go into the map that getParams returns, which Volley writes as the
                // form body; a repeated name keeps its last value.
                params.put(pairs[i], value);
            }
        }
        // Also stored in the inherited url field, which holds the last request built rather than
        // the one answered next.
        url = sb.toString();
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Starts as a failure, so any path that does not reach the success branch sends
                // RESULT_FAIL; obtainMessage also sets the handler as the target.
                Message msg = mHandler.obtainMessage(ResultConstants.RESULT_FAIL);
                try {
                    JSONObject obj = new JSONObject(response);
                    // The reply's code field is compared with the same constant used for msg.what;
                    // a missing code reads as 0 through optInt.
                    if (obj.optInt("code") == ResultConstants.RESULT_OK) {
                        msg.what = ResultConstants.RESULT_OK;
                        // With datasOnly, the handler gets only the datas array, or null if datas
                        // is not an array. Otherwise it gets the whole reply object.
                        msg.obj = datasOnly ? obj.optJSONArray("datas") : obj;
                    } else {
                        JSONObject datas = obj.optJSONObject("datas");
                        // The error text is datas.error when datas is an object, otherwise datas
                        // read as a string; a reply without datas gives an empty string.
                        msg.obj = datas == null ? obj.optString("datas") : datas.optString("error");
                    }
                } catch (JSONException e) {
                    // Non-JSON replies, such as an HTML error page, still reach the handler as a
                    // failure carrying this fixed text.
                    msg.obj = "数据解析失败";
                }
                mHandler.sendMessage(msg);
            }
        }, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // Turns off Volley's response cache, so each call reaches the server.
        request.setShouldCache(false);
        // Queued through the inherited requestManager; send returns before any reply arrives.
        requestManager.addRequest(request);
    }

    public void loginRequest(String username, String password) {
        // Credentials go as POST form fields, not in the URL, together with client=android.
        send(POST, "login", "index", false, "username", username, "password", password, "client", "android");
    }

    public void registerRequest(String username, String password, String password_confirm) {
        send(POST, "login", "register", false, "username", username, "password", password,
                "password_confirm", password_confirm, "client", "android");
    }

    public void mineLogOutRequest(String key, String username) {
        send(POST, "logout", "index", false, "key", key, "username", username, "client", "android");
    }

    public void homeDataRequest(String curpage) {
        // The only call with datasOnly true, so its handler receives a JSONArray rather than the
        // full reply object.
        send(GET, "index", "index", true, "curpage", curpage);
    }

    public void getBannerRequest(String type) {
        send(GET, "index", "banner", false, "type", type);
    }

    public void jingXuanDataRequest(String key, String curpage) {
        send(GET, "goods", "recommend_list", false, "key", key, "curpage", curpage, "page", PAGE_SIZE);
    }

    public void lifeDataRequest() {
        send(GET, "goods_class", "life", false);
    }

    public void reserveDataRequest() {
        send(GET, "goods_class", "reserve", false);
    }

    public void searchAllRequest() {
        send(GET, "goods_class", "search_all", false);
    }

    public void farmDataRequest(int curpage) {
        // The int page number becomes text by string concatenation; 3 becomes curpage=3.
        send(GET, "goods", "farm_list", false, "curpage", "" + curpage, "page", PAGE_SIZE);
    }

    public void farmMerListRequest(String keyword) {
        // Same op as farmDataRequest, but sends only keyword, with no curpage or page.
        send(GET, "goods", "farm_list", false, "keyword", keyword);
    }

    public void lifeMerListRequest(String keyword) {
        send(GET, "goods", "life_list", false, "keyword", keyword);
    }

    public void reserveMerListRequest(String keyword) {
        send(GET, "goods", "reserve_list", false, "keyword", keyword);
    }

    public void reserveListDataRequest(String gc_id, String sort, String type, String order, String curpage,
                                       String price_from, String price_to) {
        // Filters left null are still sent, as empty values such as price_from=, because send
        // turns null into an empty string.
        send(GET, "goods", "reserve_list", false, "gc_id", gc_id, "sort", sort, "type", type, "order", order,
                "curpage", curpage, "page", PAGE_SIZE, "price_from", price_from, "price_to", price_to);
    }

    public void townDataRequest(String curpage, String keyword, String gc_id, String order, String sort) {
        send(GET, "goods", "town_list", false, "curpage", curpage, "keyword", keyword, "gc_id", gc_id,
                "order", order, "sort", sort, "page", PAGE_SIZE);
    }

    public void goodsListRequest(String curpage, String type, String gc_id, String order, String sort,
                                 String price_from, String price_to) {
        send(GET, "goods", "goods_list", false, "curpage", curpage, "type", type, "gc_id", gc_id,
                "order", order, "sort", sort, "page", PAGE_SIZE, "price_from", price_from, "price_to", price_to);
    }

    public void educationDataRequest(String curpage, String keyword, String gc_id) {
        send(GET, "goods", "education_list", false, "curpage", curpage, "keyword", keyword, "gc_id", gc_id,
                "page", PAGE_SIZE);
    }

    public void merchandiseDetailDataRequest(String goods_id, String key) {
        send(GET, "goods", "goods_detail", false, "goods_id", goods_id, "key", key);
    }

    public void townDetailDataRequest(String goods_id, String key) {
        send(GET, "goods", "town_detail", false, "goods_id", goods_id, "key", key);
    }

    public void storeInfoRequest(String store_id, String key) {
        send(GET, "store", "store_info", false, "store_id", store_id, "key", key);
    }

    public void addLikeRequest(String key, String goods_id) {
        send(POST, "member_favorites", "favorites_add", false, "key", key, "goods_id", goods_id);
    }

    public void deleteFavoritesGoodRequest(String key, String goods_id) {
        send(POST, "member_favorites", "favorites_del", false, "key", key, "goods_id", goods_id);
    }

    public void favoritesListRequest(String key) {
        send(POST, "member_favorites", "favorites_list", false, "key", key);
    }

    public void favoriteStoreAddRequest(String key, String store_id) {
        send(POST, "member_favorites_store", "favorites_add", false, "key", key, "store_id", store_id);
    }

    public void favoriteStoreCancelRequest(String key, String store_id) {
        send(POST, "member_favorites_store", "favorites_del", false, "key", key, "store_id", store_id);
    }

    public void addShopCarRequest(String goods_id, int quantity, String key) {
        // The quantity int becomes form text the same way, so 2 becomes quantity=2.
        send(POST, "member_cart", "cart_add", false, "goods_id", goods_id, "quantity", "" + quantity, "key", key);
    }

    public void myShopCarListRequest(String key) {
        send(POST, "member_cart", "cart_list", false, "key", key);
    }

    public void modificationCarListRequest(String key, String quantity, String cart_id) {
        send(POST, "member_cart", "cart_edit_quantity", false, "key", key, "quantity", quantity, "cart_id", cart_id);
    }

    public void deleteCarListRequest(String key, String cart_id) {
        send(POST, "member_cart", "cart_del", false, "key", key, "cart_id", cart_id);
    }

    public void buyRequest(String key, String cart_id, String ifcart) {
        send(POST, "member_buy", "buy_step1", false, "key", key, "cart_id", cart_id, "ifcart", ifcart);
    }

    /**
     * The date is sent as reserve_date and the phone as buyer_phone; the parameter names differ
     * from the Java ones.
     */
    public void reserveStepSecondRequest(String goods_id, String quantity, String key, String date, String phone,
                                         String true_name) {
        send(POST, "member_vr_buy", "buy_step2", false, "goods_id", goods_id, "quantity", quantity, "key", key,
                "reserve_date", date, "buyer_phone", phone, "true_name", true_name);
    }

    public void vipInfoRequest(String key) {
        send(POST, "member_index", "index", false, "key", key);
    }

    public void mineInformationUpdate(String key, String true_name) {
        // The true_name argument goes out as member_truename.
        send(POST, "member_index", "update_info", false, "key", key, "member_truename", true_name);
    }

    public void newPasswordRequest(String key, String password_old, String password, String password_confirm) {
        send(POST, "member_index", "change_password", false, "key", key, "password_old", password_old,
                "password", password, "password_confirm", password_confirm);
    }

    public void addressListRequest(String key) {
        send(POST, "member_address", "address_list", false, "key", key);
    }

    public void addAddressRequest(String key, String true_name, String area_info, String address, String mob_phone,
                                  String is_default) {
        send(POST, "member_address", "address_add", false, "key", key, "true_name", true_name, "area_info", area_info,
                "address", address, "mob_phone", mob_phone, "is_default", is_default);
    }

    public void changeReceiverAddressRequest(String key, String address_id, String true_name, String area_info,
                                             String address, String mob_phone) {
        send(POST, "member_address", "address_edit", false, "key", key, "address_id", address_id,
                "true_name", true_name, "area_info", area_info, "address", address, "mob_phone", mob_phone);
    }

    public void mineOrderListRequest(String key, String state_type) {
        send(POST, "member_order", "order_list", false, "key", key, "state_type", state_type);
    }

    public void mineReserveOrderListRequest(String key, String state_type) {
        send(POST, "member_vr_order", "order_list", false, "key", key, "state_type", state_type);
    }

    public void mineMessageRequest(String key) {
        send(POST, "member_message", "message_list", false, "key", key);
    }

    public void mineAssetRequest(String key) {
        send(POST, "member_fund", "predeposit", false, "key", key);
    }

    public void mineDrawWithCashRequest(String key, String amount, String bank_name, String bank_no, String bank_user,
                                        String mobile, String remark) {
        // Every argument except key, mobile and remark is sent under a pdc_-prefixed name.
        send(POST, "member_fund", "pd_cash_add", false, "key", key, "pdc_amount", amount, "pdc_bank_name", bank_name,
                "pdc_bank_no", bank_no, "pdc_bank_user", bank_user, "mobile", mobile, "remark", remark);
    }

    public void minePdcashlistRequest(String key, int curpage) {
        // curpage is an int here, unlike most list calls, and is converted to text.
        send(POST, "member_fund", "pdcashlist", false, "key", key, "curpage", "" + curpage, "page", PAGE_SIZE);
    }

    public void minedistributionCenterRequest(String key) {
        send(POST, "member_distribution", "index", false, "key", key);
    }

    public void minedistributionListCenterRequest(String key, String type) {
        send(POST, "member_distribution", "member_list", false, "key", key, "type", type);
    }
}
