/*
 * Shows the discovery page: on start it requests all search categories and lists them, and its top
 * bar offers back and phone actions. findAllViews builds the WstApi with a MyHandler,
 * setAllListeners creates and attaches the SearchAdapter, and doProcess sends the request, so the
 * adapter exists before any reply. On success MyHandler turns datas.class_list into a list with
 * one map per key and appends it to the adapter; on failure it shows the server's text.
 */
package com.miderel.wst.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseFragment;
import com.miderel.wst.R;
import com.miderel.wst.adapters.SearchAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.utils.Util;
import com.miderel.wst.views.ShowAllListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现
 */
public class FragmentFaXian extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    TextView tvSearch;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.lv_content)
    ShowAllListView lvContent;
    private WstApi api;
    private SearchAdapter searchAdapter;

    @OnClick(value = {R.id.iv_back, R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.iv_phone:
                Util.CallService(mContext);
                break;
        }
    }


    /**
     * Each key of class_list becomes its own one-entry map. Example: {"1":[a],"2":[b,c]} gives two
     * maps, {"1":[a]} and {"2":[b,c]}. Returns null when datas has no class_list object.
     */
    private List<HashMap<String, JSONArray>> parseData(JSONObject responseObj) {
        List<HashMap<String, JSONArray>> dataList = new ArrayList<>();
        JSONObject datas = responseObj.optJSONObject("datas");
        JSONObject class_list = datas.optJSONObject("class_list");
        if (class_list==null){
            dataList=null;
        }else {

            Iterator<String> keys = class_list.keys();
            while(keys.hasNext()){
                // A fresh map for each key keeps every category separate in the list.
                HashMap<String ,JSONArray > dataMap = new HashMap<>();
                //sort_id
                String next = keys.next();
                // optJSONArray gives null when the value is not an array, and that null is stored
                // under the key.
                JSONArray jsonArray = class_list.optJSONArray(next);
                dataMap.put(next,jsonArray);
                dataList.add(dataMap);
            }
        }
        return dataList;
    }


    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faxian, null);
    }

    @Override
    public void findAllViews(View rootView) {
        api = new WstApi(mContext, new MyHandler(this));
    }


    @Override
    public void setAllListeners() {
        // Created before doProcess sends the request, so MyHandler always has an adapter to add
        // results to.
        searchAdapter = new SearchAdapter();
        lvContent.setAdapter(searchAdapter);
        lvContent.setFocusable(false);
    }

    @Override
    public void doProcess() {
        api.searchAllRequest();
    }

    private class MyHandler extends Handler {
        public final WeakReference<Fragment> mFragment;

        public MyHandler(FragmentFaXian fragment) {
            mFragment = new WeakReference<Fragment>(fragment);

        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored once the weakly held fragment is gone.
            FragmentFaXian f = (FragmentFaXian) mFragment.get();
            super.handleMessage(msg);
            if (f != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        List<HashMap<String, JSONArray>> dataList = FragmentFaXian.this.parseData(responseObj);
                        // dataList is null when the response had no class_list.
                        FragmentFaXian.this.searchAdapter.addData(dataList);
                        break;
                    case ResultConstants.RESULT_FAIL:
                        FragmentFaXian.this.showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }

    }
}
