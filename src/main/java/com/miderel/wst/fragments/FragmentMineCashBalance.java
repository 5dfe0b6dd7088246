/*
 * Shows the member's asset balance. Each request goes through WstApi with the stored login key,
 * and the reply arrives in MyHandler, which reads the balance out of the response and writes it to
 * the TextView. The request is sent when the listeners step runs and again on every onResume, so
 * the figure is reloaded whenever the fragment comes back to the foreground.
 */
package com.miderel.wst.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.miderel.wst.BaseFragment;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class FragmentMineCashBalance extends BaseFragment {

    @BindView(R.id.balance) TextView balance;
    private WstApi api;
    private String balanceMoney;

    /**
     * Holds the fragment weakly, so a reply that arrives after the fragment is collected is
     * dropped.
     */
    private class MyHandler extends Handler {
        public final WeakReference<Fragment> mFragment;

        public MyHandler(FragmentMineCashBalance fragment) {
            mFragment = new WeakReference<Fragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            FragmentMineCashBalance fragment = (FragmentMineCashBalance) mFragment.get();
            super.handleMessage(msg);
            if (null != fragment) {
                // 200: response JSON, 400: error message
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        // parseData must run before setValue, because setValue shows the
                        // balanceMoney that parseData stores.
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



    private void setValue() {
        // optString gives "" for a missing balance, and this check then keeps the text already on
        // screen.
        if (!TextUtils.isEmpty(balanceMoney)){
            balance.setText(balanceMoney);
        }
    }

    private void parseData(JSONObject responseObj){
        JSONObject datas = responseObj.optJSONObject("datas");
        // Expects a "datas" object in the response and reads "balance" from it as a string.
        balanceMoney = datas.optString("balance");
    }
    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_cash_balance,null);
    }

    @Override
    public void findAllViews(View rootView) {
        // The api must exist before setAllListeners, because requestData uses it.
        api = new WstApi(mContext,new MyHandler(this));
    }

    @Override
    public void setAllListeners() {
        // Sends the first balance request; onResume requests it again later.
        requestData();
    }

    @Override
    public void doProcess() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("info","onResume");
        requestData();
    }

    /**
     * Uses the stored login key as it is; the result comes back through MyHandler.
     */
    public void requestData() {
        api.mineAssetRequest(SharePererenceUtils.getLoginKey(mContext));
    }
}
