/*
 * Shows an order confirmation screen with store groups, an order total and a receiver address. The
 * store groups and the total come from a JSON string passed in the launching Intent, and the
 * address is refreshed from the server. bindView sets the layout and parses the "response" extra
 * into fields and storeList. doProcess then needs the api created in setAllListeners and the
 * values parsed in bindView: it fills the views, chooses between the address panel and the
 * add-address panel from the saved address id, and requests the address list. The reply arrives in
 * MyHandler, which shows the first address. onActivityResult sends the request again after the
 * address screen returns.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.OrderStoreAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.AddressEntity;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.utils.Util;
import com.miderel.wst.views.ShowAllListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.true_name)
    TextView trueName;
    @BindView(R.id.mob_phone)
    TextView mobPhone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.change_receive_address)
    TextView changeReceiveAddress;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;
    @BindView(R.id.lv_content)
    ShowAllListView lvContent;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    /**
     * These four values come from the Intent response. They stay null when no response was parsed,
     * and setValue skips any that are empty.
     */
    private String true_name;
    private String area_info;
    private String mob_phone;
    private String order_amount;
    /**
     * The list is created in the constructor, so the adapter in doProcess always gets a non-null
     * list, which is empty when no response extra was passed.
     */
    private List<JSONObject> storeList;
    private String addressID;
    private WstApi api;
    private boolean NoAddress;
    private boolean nonAddress;

    public OrderActivity() {
        storeList = new ArrayList<>();
    }

    /**
     * Seven ids are routed here, and each case below picks its action by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_address, R.id.iv_phone, R.id.change_receive_address, R.id.ll_add_address, R.id.btn_ensure})
    public void onClick(View view) {
        // Only the ll_address and change_receive_address cases use this intent. The other cases
        // ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                // Result code 1 tells the launching activity that this screen was left through
                // back, which onBackPressed also does.
                setResult(1);
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.ll_address:
                intent.putExtra("isFromOrder", true);
                intent.setClass(this,ChangeReceiverAddressActivity.class);
                Log.i("info","-----ll_address----------");
                // Request code 404 is passed, but onActivityResult does not check it and always
                // fetches the address list again.
                startActivityForResult(intent, 404);
                break;
            case R.id.iv_phone:
                Util.CallService(this);
                break;
            case R.id.change_receive_address:
                intent.setClass(this, ChangeReceiverAddressActivity.class);
                intent.putExtra("isFromOrder", true);
                // Unlike ll_address, this path also passes action "address_add" to the address
                // screen.
                intent.putExtra("action", "address_add");
                Log.i("info","-----change_receive_address----------");
                startActivityForResult(intent, 404);
                break;
        }
    }

    /**
     * Uses only the first entry. An empty list leaves the panels as doProcess set them. If at
     * least one address exists, the address panel is shown even when no address id is saved. An
     * empty field keeps the text that is already on screen.
     */
    private void setDownloadValue(List<AddressEntity> addressEntities) {
        if (addressEntities.size() != 0) {
            AddressEntity addressEntity = addressEntities.get(0);
            String true_name = addressEntity.getTrue_name();
            String mob_phone = addressEntity.getMob_phone();
            String area_info = addressEntity.getArea_info();
            showAddress();
            if (!TextUtils.isEmpty(true_name)) {
                trueName.setText(true_name);
            }
            if (!TextUtils.isEmpty(mob_phone)) {
                mobPhone.setText(mob_phone);
            }
            if (!TextUtils.isEmpty(area_info)) {
                address.setText(area_info);
            }
        }
    }

    /**
     * The response is expected to have the shape
     * {"datas":{"address_info":{...},"store_cart_list":{key:{...},...},"order_amount":...}}. Only
     * the JSONObject constructor can throw here, so a malformed string is logged and leaves every
     * field unchanged.
     */
    private void parseIntentData(String response) {
        try {
            JSONObject dataObj = new JSONObject(response).optJSONObject("datas");
            JSONObject address_info = dataObj.optJSONObject("address_info");
            if (null != address_info) {
                // optString returns "" for a missing key, so a partial address_info leaves an
                // empty string that setValue skips.
                true_name = address_info.optString("true_name");
                area_info = address_info.optString("area_info");
                mob_phone = address_info.optString("mob_phone");
                Log.i("area_info", "" + area_info);
                Log.i("area_info", "" + mob_phone);
                Log.i("area_info", "" + true_name);
            }
            if (null == address_info) {
                nonAddress = true;
            }
            JSONObject store_cart_list = dataObj.optJSONObject("store_cart_list");
            if (null != store_cart_list) {
                // The keys are dropped and each store object is appended in the order that keys()
                // returns. For example, two stores give two entries in storeList.
                Iterator<String> keys = store_cart_list.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject storeObj = store_cart_list.optJSONObject(key);
                    storeList.add(storeObj);
                }
            }
            // The amount is kept as a string and shown as it is. A missing key gives "".
            order_amount = dataObj.optString("order_amount");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing "datas" object or a missing "address_list" array gives an empty list instead of
     * null, so setDownloadValue can just check the size. Gson maps each item to an AddressEntity
     * by field name, and the order is kept: three items give three entities.
     */
    private List<AddressEntity> parseAddress(JSONObject responseObj) {
        JSONObject datas = responseObj.optJSONObject("datas");
        JSONArray address_list = datas == null ? null : datas.optJSONArray("address_list");
        if (address_list == null) address_list = new JSONArray();
        Log.i("info", "lenth=" + address_list.length());
        Log.i("info", "null=" + (address_list == null));
        List<AddressEntity> addressEntities = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; i < address_list.length(); i++) {
            JSONObject itemObj = address_list.optJSONObject(i);
            AddressEntity addressEntity = gson.fromJson(itemObj.toString(), AddressEntity.class);
            addressEntities.add(addressEntity);
        }
        return addressEntities;
    }

    @Override
    public void bindView() {
        setContentView(R.layout.activity_order);
        // Parsing runs right after the layout is set, so the fields and storeList are filled
        // before doProcess reads them.
        before();
    }

    private void before() {
        // An absent or empty extra skips parsing, so storeList stays empty and the text fields
        // stay null.
        String response = getIntent().getStringExtra("response");
        if (!TextUtils.isEmpty(response)) {
            Log.i("response", response);
            parseIntentData(response);
        }
    }

    private void setValue() {
        if (!TextUtils.isEmpty(true_name)) {
            trueName.setText(true_name);
        }
        if (!TextUtils.isEmpty(mob_phone)) {
            mobPhone.setText(mob_phone);
        }
        if (!TextUtils.isEmpty(area_info)) {
            address.setText(area_info);
        }
    }

    @Override
    public void findAllViews() {

    }

    @Override
    public void setAllListeners() {
        // The handler holds the activity only through a WeakReference. Both doProcess and
        // onActivityResult need api to exist.
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void doProcess() {
        setValue();
        lvContent.setAdapter(new OrderStoreAdapter(storeList));
        tvTotalMoney.setText("" + order_amount);
        // The saved address id only sets which panel shows first. A non-empty server reply can
        // later switch to the address panel through setDownloadValue.
        addressID = SharePererenceUtils.getAddressID(this);
        Log.i("addressID", "addressID" + addressID);
        if (!TextUtils.isEmpty(addressID)) {
            showAddress();
        } else {
            hideAddress();
        }
        // The login key from shared preferences identifies the user to the address-list request,
        // and the reply is sent to MyHandler.
        api.addressListRequest(SharePererenceUtils.getLoginKey(this));
    }

    /**
     * The address panel and the add-address panel are exclusive: showAddress and hideAddress
     * always set one to VISIBLE and the other to GONE.
     */
    public void showAddress() {
        llAddress.setVisibility(View.VISIBLE);
        llAddAddress.setVisibility(View.GONE);
    }

    public void hideAddress() {
        llAddress.setVisibility(View.GONE);
        llAddAddress.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressed() {
        // The system back key returns the same result code as the back icon.
        setResult(1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("info", "==onActivityResult==========");
        // The request is sent for every request code and every result code, including a cancelled
        // return, so the shown address always follows the server.
        api.addressListRequest(SharePererenceUtils.getLoginKey(this));
    }

    /**
     * Receives the replies from WstApi on the handler's thread. On success msg.obj is expected to
     * be a JSONObject, and on failure its text is shown as a toast.
     */
    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(OrderActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // get returns null once the activity has been collected. The check below then drops
            // the message, and it also drops messages that arrive while the activity is finishing.
            OrderActivity activity = (OrderActivity) mActivity.get();
            super.handleMessage(msg);
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        List<AddressEntity> addressEntities = parseAddress(responseObj);
                        setDownloadValue(addressEntities);
                        break;
                    case ResultConstants.RESULT_FAIL:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }

}
