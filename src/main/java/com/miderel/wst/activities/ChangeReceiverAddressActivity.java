/*
 * Lets the user either add a new delivery address or edit the stored one, depending on an "action"
 * extra that is read right after the content view is set. Tapping the address row opens a region
 * picker, and its province, city and district come back through onActivityResult. The confirm
 * button validates the four fields and sends an add or change request through WstApi. Replies
 * arrive as messages to MyHandler, which parses the JSON, shows a toast, and on success sets
 * result code 404 for add or 403 for change and finishes. isAdd decides the title, the request and
 * how the reply is handled.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ChangeReceiverAddressActivity extends BaseActivity {
    private WstApi api;
    /**
     * True only when the launching intent carries action "address_add"; otherwise the screen edits
     * the address whose id is kept in shared preferences.
     */
    private boolean isAdd;
    /**
     * Set by parseData when a change reply reports success, and reset on the success path.
     */
    private boolean isChangeOK = false;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_contact_person)
    EditText etContactPerson;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_receiver_address)
    TextView etReceiverAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_change_recevier_address);
        before();

    }

    private void before() {
        String action = getIntent().getStringExtra("action");
        if (action != null && action.equals("address_add")) {
            isAdd = true;
        }
    }

    @Override
    public void findAllViews() {


    }

    @Override
    public void setAllListeners() {
        // The handler wraps this activity so that api replies come back as messages to MyHandler.
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void doProcess() {
        if (isAdd) {
            tvTitle.setText("添加收货地址");
        } else {
            tvTitle.setText("修改收货地址");
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.btn_ensure, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.ll_address:
                // Request code 10000 is matched again in onActivityResult to pick up the chosen
                // region.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 10000);
                break;
            case R.id.btn_ensure:
                beforeChange();
                break;
        }
    }

    private void beforeChange() {
        String person = etContactPerson.getText().toString();
        String phone = etContactPhone.getText().toString();
        String receiveAddress = etReceiverAddress.getText().toString();
        String detailAddress = etDetailAddress.getText().toString();

        // The checks run in field order and stop at the first failure, so only one toast appears;
        // for example, an empty name together with a bad phone number reports only the name.
        if (TextUtils.isEmpty(person)) {
            showToast("请输入联系人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系人手机号");
        } else if (!isPhone(phone)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(receiveAddress)) {
            showToast("请输入收货地址");
        } else if (TextUtils.isEmpty(detailAddress)) {
            showToast("请输入详细地址");
        } else {
            if (isAdd) {
                Log.i("here", "here=====isAdd=====");
                api.addAddressRequest(SharePererenceUtils.getLoginKey(this), "" + person, receiveAddress, detailAddress, phone, "1");
            } else {
                // In change mode, the record is identified by the address id kept in shared
                // preferences.
                api.changeReceiverAddressRequest(SharePererenceUtils.getLoginKey(this), SharePererenceUtils.getAddressID(this), person, receiveAddress, detailAddress, phone);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String district = data.getStringExtra("district");
            // The parts are joined without separators, so the extras "A", "B" and "C" show as
            // "ABC".
            etReceiverAddress.setText(province + city + district);
        }
    }

    /**
     * Because this is an inner class, it reads isAdd and isChangeOK and calls showToast on the
     * enclosing activity directly.
     */
    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(ChangeReceiverAddressActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChangeReceiverAddressActivity activity = (ChangeReceiverAddressActivity) mActivity.get();
            super.handleMessage(msg);
            if (mActivity != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        // In change mode, a failed reply only shows a toast and breaks, which
                        // leaves the form open for another try.
                        if (!isAdd) {
                            parseData(responseObj);
                            if (isChangeOK) {
                                showToast("修改成功");
                            } else {
                                showToast("修改失败");
                                break;
                            }
                            isChangeOK = false;
                            // Result codes 403 (changed) and 404 (added) tell the caller which
                            // action finished.
                            setResult(403);
                            finish();
                        }
                        if (isAdd) {
                            // parseAdd stores the new address_id in shared preferences, which is
                            // the same id the change request reads later.
                            parseAdd(responseObj);
                            showToast("添加地址成功");
                            setResult(404);
                            finish();
                            isAdd = false;
                        }

                        break;
                    case ResultConstants.RESULT_FAIL:
                        // For a failure, the message object is shown through its toString text.
                        showToast(msg.obj.toString());
                        break;
                }
            }

        }
    }

    private void parseAdd(JSONObject responseObj) {
        // optInt yields 0 when address_id is absent, so "0" is stored in that case.
        int address_id = responseObj.optJSONObject("datas").optInt("address_id");
        SharePererenceUtils.setAddressID(this, "" + address_id);
    }

    private void parseData(JSONObject responseObj) {
        // A change counts as successful only when datas.message is exactly 1; a missing value
        // reads as 0 and counts as a failure.
        int message = responseObj.optJSONObject("datas").optInt("message");
        if (message == 1) {
            isChangeOK = true;
        }
    }

    private boolean isPhone(String phoneNumber) {
        // Accepts exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits.
        // matches() requires the whole string to fit, so "13812345678" passes while "12812345678"
        // and "138123456789" fail.
        String regExp = "[1][34578]\\d{9}";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }
}
