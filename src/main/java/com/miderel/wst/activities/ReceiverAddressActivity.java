/*
 * Shows the user's receiver address together with a button to add or change it, and opens
 * ChangeReceiverAddressActivity for that. bindView sets the layout and reads the isFromOrder flag.
 * findAllViews creates the WstApi with a MyHandler, and doProcess uses it, so doProcess needs
 * findAllViews to have run first. doProcess chooses the panel visibility and the button label from
 * the saved address id and requests the address list. MyHandler shows the first address returned.
 * While isFromOrder is set, it also sets result 405 and clears the flag. onActivityResult requests
 * the list again only for result codes 404 and 403.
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
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.AddressEntity;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiverAddressActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.true_name)
    TextView trueName;
    @BindView(R.id.mob_phone)
    TextView mobPhone;
    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.change_receive_address)
    TextView changeReceiveAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    private WstApi api;
    private String addressID;
    /**
     * Set from the launching Intent and set again when the address screen returns 403. The first
     * successful reply after that turns it into result 405 and resets it.
     */
    private boolean isFromOrder;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_receiver_address);
        before();
    }
    private void before() {
        isFromOrder = getIntent().getBooleanExtra("isFromOrder",false);
    }

    @Override
    public void findAllViews() {
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {
        addressID = SharePererenceUtils.getAddressID(this);
        Log.i("addressID", "addressID" + addressID);
        // With no saved id, the address panel is hidden and the button gets the add label.
        // Otherwise the panel is shown and the button gets the change label.
        if (TextUtils.isEmpty(addressID)) {
            llAddress.setVisibility(View.GONE);
            changeReceiveAddress.setText("添加收货地址");
        } else {
            Log.i("info", "===here===");
            llAddress.setVisibility(View.VISIBLE);
            changeReceiveAddress.setText("修改收货地址");
        }
        // The list is requested in both cases. A non-empty reply fills the panel through
        // setAddress.
        api.addressListRequest(SharePererenceUtils.getLoginKey(this));
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.change_receive_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.change_receive_address:
                Intent intent = new Intent(this, ChangeReceiverAddressActivity.class);
                // The "address_add" action is passed only when no address id is saved. Otherwise
                // the address screen opens with no action.
                if(TextUtils.isEmpty(addressID)){
                    intent.putExtra("action","address_add");
                }
                // Request code 404 is the one that onActivityResult checks.
                startActivityForResult(intent, 404);
                break;
        }
    }

    /**
     * Makes the panel visible even if doProcess hid it, and writes every field directly, including
     * empty values.
     */
    private void setAddress(AddressEntity addressEntity) {
        llAddress.setVisibility(View.VISIBLE);
        String true_name = addressEntity.getTrue_name();
        trueName.setText(true_name);
        String mob_phone = addressEntity.getMob_phone();
        mobPhone.setText(mob_phone);
        String address = addressEntity.getArea_info();
        Log.i("info", "=====address====" + address);
        tvAddress.setText(address);
    }

    /**
     * Returns null when the response has no "address_list", and an empty list when the array is
     * empty. The caller handles both cases.
     */
    private List<AddressEntity> parseAddress(JSONObject responseObj) {
        JSONArray address_list = responseObj.optJSONObject("datas").optJSONArray("address_list");
        List<AddressEntity> addressEntities = null;
        if (null != address_list) {
            addressEntities = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < address_list.length(); i++) {
                JSONObject itemObj = address_list.optJSONObject(i);
                AddressEntity addressEntity = gson.fromJson(itemObj.toString(), AddressEntity.class);
                addressEntities.add(addressEntity);
            }
        }
        return addressEntities;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes 404 and 403 for request 404 show the panel and send a new request. Any
        // other code, such as a cancelled return, changes nothing.
        if (requestCode == 404 && (resultCode == 404 || resultCode == 403)) llAddress.setVisibility(View.VISIBLE);
        if (requestCode == 404 && resultCode == 404) {
            api.addressListRequest(SharePererenceUtils.getLoginKey(this));
        }
        if (requestCode == 404 && resultCode == 403) {
            // Setting the flag here makes the reply to the request below set result 405. For
            // example, a 403 return shows the panel, sets isFromOrder, and sends the request. The
            // success reply then calls setResult(405) and clears the flag.
            isFromOrder = true;
            api.addressListRequest(SharePererenceUtils.getLoginKey(this));
        }
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(ReceiverAddressActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ReceiverAddressActivity activity = (ReceiverAddressActivity) mActivity.get();
            super.handleMessage(msg);
            if (mActivity != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        List<AddressEntity> addressEntities = parseAddress(responseObj);
                        // parseAddress returns null when the response has no address list
                        if (addressEntities != null && addressEntities.size() != 0) {
                            Log.i("info", "========xia xia lai l ====");
                            setAddress(addressEntities.get(0));
                        }
                        // The flag is reset right away, so later replies, such as the one after
                        // another 404 return, do not set the result again.
                        if (isFromOrder) {
                            isFromOrder = false;
                            setResult(405);
                        }
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // On failure, msg.obj holds the message text, which is shown as a toast.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
