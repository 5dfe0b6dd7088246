/*
 * Shows the signed-in member's profile on the "mine" screen and opens the screen behind each
 * entry. doProcess checks the stored login key: with no key it resets the header to its empty
 * state, and with a key WstApi requests the member data. The reply comes back through MyHandler,
 * which parses it into fields and then writes them to the views and to shared preferences. onClick
 * first runs before(), which sends a user with no login key to LoginActivity. onActivityResult
 * then refreshes the data after a matching login result, or clears the header after a matching
 * result from the information screen.
 */
package com.miderel.wst.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.miderel.wst.BaseFragment;
import com.miderel.wst.R;
import com.miderel.wst.activities.CashActivity;
import com.miderel.wst.activities.DistributionCenterActivity;
import com.miderel.wst.activities.LoginActivity;
import com.miderel.wst.activities.MineCollectionsActivity;
import com.miderel.wst.activities.MineInformationActivity;
import com.miderel.wst.activities.MineMessagesActivity;
import com.miderel.wst.activities.MineOrderListActivity;
import com.miderel.wst.activities.ShopCarListActivity;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.utils.CircleTransform;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class FragmentMine extends BaseFragment {

    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.iv_vip)ImageView ivVip;
    @BindView(R.id.tv_vip_level) TextView tvVipLevel;
    @BindView(R.id.points)TextView points;
    @BindView(R.id.ll_money)LinearLayout llMoney;
    @BindView(R.id.write_pen)ImageView writePen;
    @BindView(R.id.head_icon) ImageView headIcon;

    @BindView(R.id.ll_mine_order) LinearLayout llMineOrder;
    @BindView(R.id.ll_mine_reserve_order) LinearLayout llMineReserveOrder;
    @BindView(R.id.ll_mine_information) LinearLayout llMineInformation;
    @BindView(R.id.ll_mine_distributor_center) LinearLayout llMineDistributorCenter;
    @BindView(R.id.ll_mine_message) LinearLayout llMineMessage;
    @BindView(R.id.ll_mine_collection) LinearLayout llMineCollection;
    @BindView(R.id.ll_mine_shop_car) LinearLayout llMineShopCar;
    @BindView(R.id.ll_mine_with_draw) LinearLayout llMineWithDraw;

    /**
     * These profile fields are filled by parseData and read by setValue and onClick. Each keeps
     * the value from the last response that carried it.
     */
    private  String  seller_name;
    private String level;
    private String level_name;
    private String member_id;
    private String member_name;
    private String member_avatar;

    private WstApi api;


    /**
     * Kept only so parseData can read address_id from it; it is null when the response had no
     * address_info.
     */
    private JSONObject address_info;
    private String address_id;


    @BindView(R.id.wait_for_pay)TextView waitForPay;
    @BindView(R.id.wait_for_gain)TextView waitForGain;
    @BindView(R.id.wait_for_comment)TextView waitForComment;
    @BindView(R.id.wait_for_use)TextView waitForUse;


    /**
     * Holds the raw "point" string from the response; it is empty when the key is missing.
     */
    private String point;

    /**
     * Receives WstApi's results on the looper of the thread that created it, the thread that
     * called findAllViews, so the view updates in handleMessage run there.
     */
    private class MyHandler extends Handler {
            /**
             * A weak reference, so a pending message does not keep the fragment alive; once the
             * fragment has been collected, get() returns null and the message is ignored.
             */
            public final WeakReference<Fragment> mFragment;

            public MyHandler(FragmentMine fragment) {
                mFragment = new WeakReference<Fragment>(fragment);
            }
        @Override
        public void handleMessage(Message msg) {
            FragmentMine fragment = (FragmentMine) mFragment.get();
            super.handleMessage(msg);
            if (null != fragment) {
                // 200: response JSON, 400: error message
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        // For RESULT_OK, msg.obj must be a JSONObject; for RESULT_FAIL, its
                        // toString() is shown as the toast text.
                        JSONObject responseObj = (JSONObject) msg.obj;
                        // parseData must run before setValue, because setValue only reads the
                        // fields that parseData has just filled.
                        parseData(responseObj);
                        setValue();
                        break;
                    case ResultConstants.RESULT_FAIL:
                        showToast(msg.obj.toString());
                        break;
                }
            }
    }
}

    /**
     * Reverses the three GONE settings that clearInfo makes; parseData calls it only when the
     * response contains member_info.
     */
    public void showInfo(){
        writePen.setVisibility(View.VISIBLE);
        llMoney.setVisibility(View.VISIBLE);
        ivVip.setVisibility(View.VISIBLE);
    }


    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout parameters from the XML are not
        // applied against a container.
        return inflater.inflate(R.layout.fragment_mine,null);
    }

    @Override
    public void findAllViews(View rootView) {
        // The api is created here because doProcess and updateInfo both send requests through it,
        // and it must exist before either runs.
        api = new WstApi(mContext,new MyHandler(this));
    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {
        /*判断用户是否登录*/
        String loginKey = SharePererenceUtils.getLoginKey(mContext);
        // isEmpty is true for both null and "", so a missing key and a blank stored key both reset
        // the header to the logged-out state.
        if (TextUtils.isEmpty(loginKey)){
            clearInfo();
        }else {
            api.vipInfoRequest(loginKey);
        }
    }


    /**
     * Expects the response to contain a "datas" object; member_info and address_info inside it are
     * optional.
     */
    private void parseData(JSONObject responseObj) {
        //解析出」datas」标签中的JSONObject对象
        JSONObject datas = responseObj.optJSONObject("datas");
        JSONObject member_info = datas.optJSONObject("member_info");
        // optString returns "" for a missing key, so points would then show an empty text rather
        // than the "0" that clearInfo sets.
        point = datas.optString("point");
        if (member_info != null){

            address_info = member_info.optJSONObject("address_info");
            if (address_info != null){
                // If a later response has no address_info, address_id keeps its earlier value and
                // setValue saves that value again.
                address_id = address_info.optString("address_id");
            }
            member_id = member_info.optString("member_id");
            member_name = member_info.optString("member_name");
            member_avatar = member_info.optString("member_avatar");
            seller_name = member_info.optString("seller_name");
            level_name = member_info.optString("level_name");
            level = member_info.optString("level");
            // The header extras appear only when member data is present; without it they keep
            // whatever visibility they had.
            showInfo();
        }

    }

    private void setValue() {

        // Loads the avatar URL scaled to 60x60 and cropped by CircleTransform, with RGB_565
        // halving memory per pixel. The head_icon drawable is shown while loading and if the load
        // fails.
        Picasso.with(mContext).load(member_avatar)
                .placeholder(R.drawable.head_icon)
                .config(Bitmap.Config.RGB_565)
                .resize(60, 60)
                .transform(new CircleTransform())
                .error(R.drawable.head_icon)
                .into(headIcon);
        tvPhone.setText(member_name);
        tvVipLevel.setText(level_name);
        points.setText(point);
        Log.i("info","===address_id======="+address_id);
        // The address id is saved only when non-empty, so a response without one never overwrites
        // an id already stored.
        if (!TextUtils.isEmpty(address_id)){
            SharePererenceUtils.setAddressID(mContext,address_id);
        }

        Log.i("seller_name",""+seller_name);
        // The displayed member_name and seller_name are also saved to preferences on every
        // successful response, even if they are "".
        SharePererenceUtils.setLoginPhone(mContext,member_name);
        SharePererenceUtils.setLoginUserName(mContext,seller_name);

    }

    /**
     * head_icon, tv_phone, iv_vip and tv_vip_level are bound here but have no case below; a click
     * on them only runs the login check.
     */
    @OnClick({R.id.head_icon, R.id.tv_phone, R.id.write_pen, R.id.iv_vip, R.id.tv_vip_level, R.id.ll_mine_order,
            R.id.wait_for_pay, R.id.wait_for_gain, R.id.wait_for_use, R.id.wait_for_comment,
            R.id.ll_mine_information, R.id.ll_mine_distributor_center, R.id.ll_mine_message,
            R.id.ll_mine_collection, R.id.ll_mine_shop_car, R.id.ll_mine_with_draw, R.id.ll_mine_reserve_order})
    public void onClick(View view) {
        // When the user is not logged in, before() has already opened the login screen, and no
        // other screen is started.
        boolean login = before();
        if (login){
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.write_pen:
                    intent.setClass(mContext, MineInformationActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_mine_order:
                    intent.setClass(mContext,MineOrderListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.wait_for_pay:
                case R.id.wait_for_gain:
                case R.id.wait_for_use:
                case R.id.wait_for_comment:
                    intent.setClass(mContext,MineOrderListActivity.class);
                    // Each wait_for_* entry passes its own label text as "position", so the order
                    // list depends on the exact text in those TextViews.
                    intent.putExtra("position", ((TextView) view).getText().toString());
                    startActivity(intent);
                    break;
                case R.id.ll_mine_reserve_order:
                    intent.setClass(mContext,MineOrderListActivity.class);
                    intent.putExtra("flag", Flag.RESERVE_STRING_TAG);
                    startActivity(intent);
                    break;
                case R.id.ll_mine_information:
                    intent.setClass(mContext, MineInformationActivity.class);
                    // Request code 101 is matched in onActivityResult, where a result code of 101
                    // clears the header.
                    startActivityForResult(intent, 101);
                    break;
                case R.id.ll_mine_distributor_center:
                    // The avatar URL from the last response is passed along; it is null if no
                    // profile has been loaded yet.
                    intent.putExtra("member_avatar",member_avatar);
                    intent.setClass(mContext, DistributionCenterActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_mine_message:
                    intent.setClass(mContext,MineMessagesActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_mine_collection:
                    intent.setClass(mContext,MineCollectionsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_mine_shop_car:
                    intent.setClass(mContext,ShopCarListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_mine_with_draw:
                    intent.setClass(mContext,CashActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Returns true when a login key is stored. Otherwise it starts LoginActivity with request code
     * 100 and returns false.
     */
    private boolean before() {
        boolean login = true;
        String loginKey = SharePererenceUtils.getLoginKey(mContext);
        /*判断用户是否登录*/
        if (TextUtils.isEmpty(loginKey)){
            login = false;
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent,100 );
        }
        return login;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must be 100; a login screen that returns any
        // other code leaves the header unchanged.
        if (resultCode ==  100 && requestCode == 100){
            updateInfo();
        }
        // Only a 101 result from the information screen resets the header; other results from that
        // screen do nothing here.
        if (resultCode ==  101 && requestCode == 101){
            clearInfo();
        }


    }

    /**
     * Sends a new member-data request; the reply goes through MyHandler just as in doProcess.
     */
    public void updateInfo() {
        api.vipInfoRequest(SharePererenceUtils.getLoginKey(mContext));
    }

    /**
     * Puts the header back to its logged-out look. The stored profile fields and preferences are
     * left as they are.
     */
    private void clearInfo() {
        tvPhone.setText("");
        tvVipLevel.setText("");
        // Points are reset to "0", not emptied like the name and level.
        points.setText("0");
        writePen.setVisibility(View.GONE);
        llMoney.setVisibility(View.GONE);
        ivVip.setVisibility(View.GONE);
        headIcon.setImageResource(R.drawable.head_icon);
    }


}
