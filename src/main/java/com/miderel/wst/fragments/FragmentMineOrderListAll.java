/*
 * Lists the user's orders for one state type, either as ordinary orders or as reserve orders.
 * inflateView first reads state_type and flag from the fragment arguments. doProcess then picks an
 * adapter and sends the matching request, and MyHandler parses the reply with the matching
 * ParseUtils helper and adds the entities to that adapter. Every branch uses the same flag test,
 * so request, parser and adapter always agree.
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

import butterknife.BindView;

import com.miderel.wst.BaseFragment;
import com.miderel.wst.R;
import com.miderel.wst.adapters.OrderListAdapter;
import com.miderel.wst.adapters.ReserveOrderListAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.OrderEntity;
import com.miderel.wst.eintities.ReserveEntity;
import com.miderel.wst.utils.ParseUtils;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.views.ShowAllListView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public class FragmentMineOrderListAll extends BaseFragment {
    private String mStateType;
    private WstApi api;
    private boolean isTop;
    private OrderListAdapter orderListAdapter;
    private ReserveOrderListAdapter reserveOrderListAdapter;
    @BindView(R.id.lv_content)
    ShowAllListView lvContent;
    private String flag;


    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation so that mStateType and flag are set before doProcess and the
        // handler read them.
        before();
        return    inflater.inflate(R.layout.fragment_order_list_all, null);
    }

    private void before() {
       // Arguments must have been set here; state_type is logged and also passed to both adapters
       // and both requests.
       Bundle bundle=getArguments();
       String state_type=bundle.getString("state_type");
        Log.i("state_type",state_type);
        flag=  bundle.getString("flag");
       mStateType=state_type;
    }


    @Override
    public void findAllViews(View rootView) {
        api=new WstApi(mContext,new MyHandler(this));
    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {
        reserveOrderListAdapter =new ReserveOrderListAdapter(mStateType);
        orderListAdapter=new OrderListAdapter(mStateType);
        // Any flag other than Flag.RESERVE_STRING_TAG, including null or empty, counts as ordinary
        // orders; for example, a null flag attaches orderListAdapter. Both adapters are built
        // either way.
        if(TextUtils.isEmpty(flag)||!flag.equals(Flag.RESERVE_STRING_TAG) ){
            lvContent.setAdapter(orderListAdapter);
        }else {
            lvContent.setAdapter(reserveOrderListAdapter);
        }
        updateData();
    }
    /**
     * Can be called again to re-request the current state type; the results come back through
     * MyHandler and go to the chosen adapter's addData.
     */
    public void updateData(){
        Log.i("mStateType",mStateType);
        if(TextUtils.isEmpty(flag)||!flag.equals(Flag.RESERVE_STRING_TAG) ) {
            api.mineOrderListRequest(SharePererenceUtils.getLoginKey(mContext),mStateType);
        }else {
            api.mineReserveOrderListRequest(SharePererenceUtils.getLoginKey(mContext),mStateType);
        }

    }

    private class MyHandler extends Handler {
        public final WeakReference<Fragment> mFragment;

        public MyHandler(FragmentMineOrderListAll fragment) {
            this.mFragment = new WeakReference<Fragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            // If the fragment has been collected, the reply is ignored.
            FragmentMineOrderListAll mFragmentMineOrderListAll = (FragmentMineOrderListAll) mFragment.get();
            super.handleMessage(msg);
            if (mFragmentMineOrderListAll != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        // Repeats the flag test from updateData, so a reserve reply goes to the
                        // reserve parser and the reserve adapter.
                        if(TextUtils.isEmpty(flag)||!flag.equals(Flag.RESERVE_STRING_TAG) ) {
                            // The parser hands back the entity list through this callback instead
                            // of as a return value.
                            ParseUtils.helpOrderParse(responseObj, new ParseUtils.OnOrderSuccessListener() {
                                @Override
                                public void success(List<OrderEntity> orderEntities) {

                                    orderListAdapter.addData(orderEntities);

                                  Log.i("info","size2="+orderEntities.size());

                                }
                            });
                        }else {
                            ParseUtils.helpReserveOrderParse(responseObj, new ParseUtils.OnOrderSuccessListener1() {
                                @Override
                                public void success(List<ReserveEntity> orderEntities) {

                                    reserveOrderListAdapter.addData(orderEntities);


                                }
                            });
                        }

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



}
