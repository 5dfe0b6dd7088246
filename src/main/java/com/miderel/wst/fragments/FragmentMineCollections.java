/*
 * Shows the logged-in user's favorite goods in a pull-to-refresh list. findAllViews builds the API
 * client around a handler, and doProcess attaches the adapter and sends the favorites request with
 * the stored login key. The handler later parses the JSON reply into the shared goodEntities list
 * and hands that list to the adapter. Pulling down or up only runs a timed finish on the layout.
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

import butterknife.BindView;

import com.google.gson.Gson;
import com.miderel.wst.BaseFragment;
import com.miderel.wst.R;
import com.miderel.wst.adapters.ReserveGoodsAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.GoodEntity;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.pulltorefresh.PullableListView;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentMineCollections extends BaseFragment{
    /**
     * Set from the reply's hasmore and page_total fields in parseData; page_total becomes -1 when
     * the field is missing.
     */
    private boolean hasmore;
    private int page_total;
    private Boolean showIcon;
    private WstApi api;
    private ReserveGoodsAdapter reserveGoodsAdapter;
    /**
     * Reused for every reply: it is cleared, refilled by parseData, then passed to the adapter.
     */
    private List<GoodEntity>goodEntities=new ArrayList<>();
    @BindView(R.id.plv_content)
    PullableListView plvContent;
    @BindView(R.id.ptrLayout)
    PullToRefreshLayout ptrLayout;




    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_mine_merchinse_collection, null);
    }

    @Override
    public void findAllViews(View rootView) {
        // Must run before doProcess, which uses api. The handler holds this fragment only through
        // a weak reference, so a late reply for a discarded fragment is ignored.
        api = new WstApi(mContext, new MyHandler(this));



    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {
        // Relies on plvContent and ptrLayout being bound already.
        reserveGoodsAdapter =new  ReserveGoodsAdapter() ;
        plvContent.setAdapter(reserveGoodsAdapter);
        ptrLayout.setPullUpEnable(false);
        ptrLayout.setPullUpEnable(false);
        ptrLayout.setOnPullListener(new MyPullListener());
        // The reply arrives later on MyHandler, not as a return value.
        api.favoritesListRequest(SharePererenceUtils.getLoginKey(mContext));
    }
    /**
     * A reply without a datas object leaves the list and the paging fields untouched. Each
     * favorites_list element is turned into a GoodEntity through its JSON text with Gson and
     * appended in order, so a two-item array yields two entities.
     */
    private void parseData(JSONObject responseObj) {
        JSONObject datas = responseObj.optJSONObject("datas");
        if(datas != null){
            JSONArray favorites_list = datas.optJSONArray("favorites_list");
            hasmore = datas.optBoolean("hasmore");
            page_total = datas.optInt("page_total", -1);
            if(favorites_list != null){
                Gson gson = new Gson();
                int len = favorites_list.length();
                for (int i = 0; i < len; i++) {
                    JSONObject goodItem = favorites_list.optJSONObject(i);
                    GoodEntity goodEntity = gson.fromJson(goodItem.toString(), GoodEntity.class);
                    goodEntities.add(goodEntity);
                }
            }
        }
    }
    public void addData(List<GoodEntity> reserveEntities){
        reserveGoodsAdapter.addData(reserveEntities,false,false);
        Log.i("reserveEntities",""+reserveEntities.size());
    }
    private class MyHandler extends Handler {
        public final WeakReference<Fragment> mFragment;

        public MyHandler(FragmentMineCollections fragment) {
            this.mFragment = new WeakReference<Fragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            // Reads the weak reference first; if the fragment has been collected, the message is
            // dropped.
            FragmentMineCollections mFragmentMineCollections = (FragmentMineCollections) mFragment.get();
            super.handleMessage(msg);
            if (mFragmentMineCollections != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        // Clearing before parsing makes the list hold only this reply's items
                        // instead of piling up items across replies.
                        goodEntities.clear();
                        parseData(responseObj);
                        addData(goodEntities);
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // On failure, msg.obj is shown as the toast text.
                        showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }
    public class MyPullListener implements PullToRefreshLayout.OnPullListener {

        /**
         * Reports SUCCEED to the layout after a 3000 ms delay; no request is sent from here.
         */
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

                }
            }.sendEmptyMessageDelayed(0, 3000);
        }

        /**
         * Runs the same timed finish for load more, through loadmoreFinish; pulling up is disabled
         * in doProcess in any case.
         */
        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    //千万别忘了告诉控件加载完毕了哦！
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);

                }
            }.sendEmptyMessageDelayed(0, 3000);
        }

    }
}
