/*
 * Loads a page of cash-withdrawal records and shows them in a list. findAllViews builds the WstApi
 * with a MyHandler, and doProcess then creates the adapter and calls requestData, so findAllViews
 * must run first. The reply arrives later on MyHandler, which parses it with parseData and appends
 * the entities to cashItemAdapter, or shows the server's failure text. parseData also records the
 * hasmore flag as a side effect.
 */
package com.miderel.wst.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.miderel.wst.BaseFragment;
import com.miderel.wst.R;
import com.miderel.wst.adapters.CashItemAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.PDEntity;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提现记录
 */

public class FragmentCashApplyRecord extends BaseFragment {

    @BindView(R.id.lv_cash_record)
    ListView lvCashRecord;
    private WstApi api;
    /**
     * Page number sent with every request, starting at 1.
     */
    private int mCurpage = 1;
    private CashItemAdapter cashItemAdapter;
    /**
     * Written by parseData from datas.hasmore; optBoolean gives false when the key is missing.
     */
    private boolean hasmore;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cash_record, null);
    }

    @Override
    public void findAllViews(View rootView) {

        api = new WstApi(mContext, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {
        // Created before the request so that MyHandler has an adapter to fill when the reply
        // arrives.
        cashItemAdapter = new CashItemAdapter();
        lvCashRecord.setAdapter(cashItemAdapter);

        requestData();
    }

    /**
     * Sends the saved login key and mCurpage; nothing is returned here, and the result comes back
     * as a message to MyHandler.
     */
    public void requestData() {
        //获取提现记录数据

        api.minePdcashlistRequest(SharePererenceUtils.getLoginKey(mContext), mCurpage);
        Log.i("bbbb", "requestData");
    }

    /**
     * Builds one PDEntity per element of datas.list, and returns null rather than an empty list
     * when list is missing or is not an array. Example: a list of three objects gives a result of
     * size 3.
     */
    private ArrayList<PDEntity> parseData(JSONObject responseObj) {
        ArrayList<PDEntity> pdEntityList = new ArrayList<>();
        JSONObject datas = responseObj.optJSONObject("datas");
        JSONArray list = datas.optJSONArray("list");
        hasmore = datas.optBoolean("hasmore");

        if (list == null) {
            pdEntityList = null;
        } else {
            Gson gson = new Gson();
            for (int i = 0; i < list.length(); i++) {
                // Each element is turned back into JSON text so that Gson can map its keys onto
                // PDEntity.
                PDEntity pdEntity = gson.fromJson(list.optJSONObject(i).toString(), PDEntity.class);
                pdEntityList.add(pdEntity);
            }
        }
        return pdEntityList;
    }

    private void setValue() {

    }

    private class MyHandler extends Handler {
        public final WeakReference<Fragment> mFragment;

        public MyHandler(FragmentCashApplyRecord fragment) {
            mFragment = new WeakReference<Fragment>(fragment);

        }

        @Override
        public void handleMessage(Message msg) {
            // Reads the weak reference first; once the fragment has been collected, the message is
            // dropped.
            FragmentCashApplyRecord f = (FragmentCashApplyRecord) mFragment.get();
            super.handleMessage(msg);
            if (f != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        ArrayList<PDEntity> entities = FragmentCashApplyRecord.this.parseData(responseObj);
                        if (entities != null) Log.i("bbbb", "pdEntities" + entities.size());
                        FragmentCashApplyRecord.this.cashItemAdapter.addData(entities);
                        FragmentCashApplyRecord.this.setValue();
                        break;
                    case ResultConstants.RESULT_FAIL:
                        FragmentCashApplyRecord.this.showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }

    }
}
